/*
 * ORMLite entity for table puntaje: one row pairing a player id with a double score. The generated
 * id has no accessor.
 */
package zenralin.panyqueso.entidades;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "puntaje")
public class Puntajes {

	@DatabaseField(generatedId=true, allowGeneratedIdInsert=true, id=false)
	int id;
	
	@DatabaseField
	int id_jugador;
	
	@DatabaseField
	double puntaje;

	public int getId_jugador() {
		return id_jugador;
	}

	public void setId_jugador(int id_jugador) {
		this.id_jugador = id_jugador;
	}

	public double getPuntaje() {
		return puntaje;
	}

	public void setPuntaje(double puntaje) {
		this.puntaje = puntaje;
	}
	
	
}
