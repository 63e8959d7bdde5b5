/*
 * ORMLite entity for table puntaje_promedio, built like Puntajes: a player id with a double score.
 * ORMLite reads the field annotations whatever their position among the methods.
 */
package zenralin.panyqueso.entidades;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "puntaje_promedio")
public class PuntajesPromedio {

	@DatabaseField(generatedId=true, allowGeneratedIdInsert=true, id=false)
	int id;
	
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


	@DatabaseField
	int id_jugador;
	
	@DatabaseField
	double puntaje;
	
}
