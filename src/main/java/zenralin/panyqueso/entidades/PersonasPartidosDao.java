/*
 * ORMLite entity for table partidosequipos, linking a person id to a match name and a match date.
 * Rows carry an integer deleted flag that starts at 0.
 */
package zenralin.panyqueso.entidades;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "partidosequipos")
public class PersonasPartidosDao {

	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, id = false)
	private int id;
	
	@DatabaseField
	private String nombrePartido;
	
	/**
	 * A plain int column rather than a foreign field, so ORMLite checks no link to a person row.
	 */
	@DatabaseField
	private int idPersona;
	
	/**
	 * The date is stored as text, so sorting and comparing follow the string format.
	 */
	@DatabaseField
	private String fecha_partido;
	
	/**
	 * Stays 0 until set; the flag is an int, not a boolean.
	 */
	@DatabaseField
	private int isDeleted=0;

	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombrePartido() {
		return nombrePartido;
	}

	public void setNombrePartido(String nombrePartido) {
		this.nombrePartido = nombrePartido;
	}

	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public String getFecha_partido() {
		return fecha_partido;
	}

	public void setFecha_partido(String fecha_partido) {
		this.fecha_partido = fecha_partido;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	

}
