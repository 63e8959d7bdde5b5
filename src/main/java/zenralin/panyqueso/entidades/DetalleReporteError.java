/*
 * ORMLite entity for table detalleReporteError: one detail row with a type and a description, tied
 * to its parent ReporteError through a required foreign key. toJson turns the row into a Gson
 * object for the parent report's JSON.
 */
package zenralin.panyqueso.entidades;

import com.google.gson.JsonObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "detalleReporteError")
public class DetalleReporteError {

	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, id = false)
	private int id;
	
	@DatabaseField
	private String tipoDetalle;
	
	/**
	 * Stored as the parent's id column; foreignAutoRefresh makes ORMLite load the full parent when
	 * this row is queried.
	 */
	@DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
	private ReporteError reporteError;
	
	@DatabaseField
	private String descripcion;

	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getTipoDetalle() {
		return tipoDetalle;
	}

	public void setTipoDetalle(String tipoDetalle) {
		this.tipoDetalle = tipoDetalle;
	}

	public ReporteError getReporteError() {
		return reporteError;
	}

	public void setReporteError(ReporteError reporteError) {
		this.reporteError = reporteError;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	
	/**
	 * Reads the parent's id, so reporteError must be set or this throws NullPointerException.
	 * BussID and Deleted are always 0 and false.
	 */
	public JsonObject toJson() {
		JsonObject jo = new JsonObject();
		jo.addProperty("BussID", 0);
		jo.addProperty("idReporteError",this.getReporteError().getId());
		jo.addProperty("descripcion",this.getDescripcion());
		jo.addProperty("Deleted",false);
		jo.addProperty("tipoDetalle", this.getTipoDetalle());
		return jo;
	}
	
	
}
