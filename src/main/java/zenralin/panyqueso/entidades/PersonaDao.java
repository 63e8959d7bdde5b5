package zenralin.panyqueso.entidades;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "persona")
public class PersonaDao {

	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, id = false)
	private int id;
	
	@DatabaseField
	private String nombre;
	
	/**
	 * The text of the position spinner's selected item, compared with the position strings.
	 */
	@DatabaseField
	private String posicion;
	
	/**
	 * Quality and physical ratings, 0 to 5 stars.
	 */
	@DatabaseField
	private int puntajeCualidad;
	
	@DatabaseField
	private int puntajeFisico;
	
	/**
	 * Whether the player plays in the next teams.
	 */
	@DatabaseField
	private boolean seleccionado;
	
	/**
	 * Soft-delete flag, 0 for new rows and 1 once deleted.
	 */
	@DatabaseField
	private int isDeleted=0;

	
	public int getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPosicion() {
		return posicion;
	}

	public void setPosicion(String posicion) {
		this.posicion = posicion;
	}

	public int getPuntajeCualidad() {
		return puntajeCualidad;
	}

	public void setPuntajeCualidad(int puntajeCualidad) {
		this.puntajeCualidad = puntajeCualidad;
	}

	public int getPuntajeFisico() {
		return puntajeFisico;
	}

	public void setPuntajeFisico(int puntajeFisico) {
		this.puntajeFisico = puntajeFisico;
	}

	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

}
