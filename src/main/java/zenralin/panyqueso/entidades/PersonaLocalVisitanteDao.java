package zenralin.panyqueso.entidades;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A player's side in the current teams.
 */
@DatabaseTable(tableName = "personaEquipo")
public class PersonaLocalVisitanteDao {

	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, id = false)
	private int id;
	
	@DatabaseField
	private int idPersona;
	
	/**
	 * The side: 0 for the local team, 1 for the visiting team. The queries read it as
	 * idLocalVisitante; the screens reach it through getIdEquipo and setIdEquipo.
	 */
	@DatabaseField
	private int idLocalVisitante;

	
	public int getIdPersona() {
		return idPersona;
	}

	public void setIdPersona(int idPersona) {
		this.idPersona = idPersona;
	}

	public int getIdEquipo() {
		return idLocalVisitante;
	}

	public void setIdEquipo(int idEquipo) {
		this.idLocalVisitante = idEquipo;
	}

}
