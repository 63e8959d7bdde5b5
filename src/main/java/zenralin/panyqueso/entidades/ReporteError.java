package zenralin.panyqueso.entidades;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

/**
 * ORMLite entity for table reporteError: an error report with a device number, capture and
 * reception dates, a description and its DetalleReporteError rows. detalletoJSON returns only the
 * details; toJSON returns the report with its details nested inside.
 */
@DatabaseTable(tableName = "reporteError")
public class ReporteError {

	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, id = false)
	private int id;

	@DatabaseField
	private int dispositivoMovil; // Esta seria la entidad DispositivoMovil

	/**
	 * DataType.DATE makes ORMLite store these java.util.Date values in its date column format.
	 */
	@DatabaseField(dataType = DataType.DATE)
	private Date fechaCaptura;

	@DatabaseField(dataType = DataType.DATE)
	private Date fechaRecepcion;

	@DatabaseField
	private String descripcion;

	/**
	 * eager=true makes ORMLite load every detail row whose reporteError points here as soon as the
	 * report is read. An object built by hand leaves this collection null until it is set.
	 */
	@ForeignCollectionField(eager=true)
	private Collection<DetalleReporteError> detalleReporteErrorList;
	
	/*
	 * Fin atributos
	 */

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDispositivoMovil() {
		return dispositivoMovil;
	}

	public void setDispositivoMovil(int dispositivoMovil) {
		this.dispositivoMovil = dispositivoMovil;
	}

	public Date getFechaCaptura() {
		return fechaCaptura;
	}

	public void setFechaCaptura(Date fechaCaptura) {
		this.fechaCaptura = fechaCaptura;
	}

	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	public Collection<DetalleReporteError> getDetalleReporteErrorList() {
		return detalleReporteErrorList;
	}

	public void setDetalleReporteErrorList(
			Collection<DetalleReporteError> detalleReporteErrorList) {
		this.detalleReporteErrorList = detalleReporteErrorList;
	}

	/**
	 * Wraps the details in an array under "DetalleReporteError". If the collection is null the
	 * loop throws NullPointerException; if it is empty the array is empty.
	 */
	public JsonObject detalletoJSON() {
		JsonObject jo = new JsonObject();
		JsonArray joReporteErrorDetalle = new JsonArray();
		for (DetalleReporteError repdetalle : this.getDetalleReporteErrorList()) {
			joReporteErrorDetalle.add(repdetalle.toJson());
		}

		jo.add("DetalleReporteError", joReporteErrorDetalle);
		
		return jo;
	}

	/**
	 * Example: report 7 with two details gives BussID 7 and an array of two objects, each with
	 * BussID 0 and idReporteError 7.
	 */
	public JsonObject toJSON() {
		JsonObject jo = new JsonObject();
		jo.addProperty("BussID", this.getId());
		jo.addProperty("idDispositivoMovil",this.getDispositivoMovil());
		JsonArray joReporteErrorDetalle = new JsonArray();
		for (DetalleReporteError repdetalle : this.getDetalleReporteErrorList()) {
			joReporteErrorDetalle.add(repdetalle.toJson());
		}

		jo.add("DetalleReporteError", joReporteErrorDetalle);
		
		// fechaRecepcion is written as an empty string rather than the field's value, and
		// fechaCaptura is left out of the JSON.
		jo.addProperty("fechaRecepcion","");
		jo.addProperty("descripcion",this.getDescripcion());
		return jo;
	}
	

}
