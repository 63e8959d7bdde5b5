/*
 * Opens the app's SQLite database through OrmLite, builds the tables for seven entity classes when
 * the database file is first created, and hands out one DAO per entity. Callers construct the
 * helper with a Context and then ask for DAOs through the getters. Each getter builds its DAO on
 * the first call and returns the same instance afterwards. reCreateTable lets callers empty three
 * of the tables, chosen by a string key, by dropping and rebuilding them.
 */
package zenralin.panyqueso.persistencia;

import zenralin.panyqueso.entidades.DetalleReporteError;
import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.entidades.PersonaLocalVisitanteDao;
import zenralin.panyqueso.entidades.PersonasPartidosDao;
import zenralin.panyqueso.entidades.Puntajes;
import zenralin.panyqueso.entidades.PuntajesPromedio;
import zenralin.panyqueso.entidades.ReporteError;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataSQLiteHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * Name of the file Android stores the database under; changing it makes the helper open a
	 * different, empty database.
	 */
	public static final String DATABASE_NAME = "zenralin_pan.db";
    /**
     * Passed to the superclass, which compares it with the version stored in the file to decide
     * whether onCreate or onUpgrade runs on open.
     */
    private static final int DATABASE_VERSION = 3;
    
    /**
     * Each DAO field starts null and is filled by its getter on first use, then reused by later
     * calls.
     */
    private Dao<DetalleReporteError, Integer> detalleReporteErrorDao;
    private Dao<ReporteError, Integer> reporteErrorDao;
    private Dao<PersonaDao, Integer> personaDao;
    private Dao<Puntajes, Integer> puntajeDao;
    private Dao<PuntajesPromedio, Integer> puntajePromedioDao;
    private  Dao<PersonaLocalVisitanteDao, Integer> personaEquipoDao;
    private  Dao<PersonasPartidosDao, Integer> personasPartidosDao;
    
    
    public DataSQLiteHelper(Context context) {
		
		// The null argument selects the default cursor factory.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);		
	}

	
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource conections) {
		// Runs only when the database file does not exist yet. A failure on any table is logged
		// and rethrown unchecked, so opening the database fails instead of continuing with some
		// tables missing.
		try {
	          TableUtils.createTable(connectionSource, DetalleReporteError.class);
	          TableUtils.createTable(connectionSource, ReporteError.class);
	          TableUtils.createTable(connectionSource, Puntajes.class);	          
	          TableUtils.createTable(connectionSource, PuntajesPromedio.class);
	          TableUtils.createTable(connectionSource, PersonaDao.class);
	          TableUtils.createTable(connectionSource, PersonaLocalVisitanteDao.class);
	          TableUtils.createTable(connectionSource, PersonasPartidosDao.class);
	          	          
	        } catch (Exception e) {
	            Log.e(DataSQLiteHelper.class.getName(), "Can't create database", e);
	            throw new RuntimeException(e);
	        }		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		
	}
	
	public Dao<DetalleReporteError, Integer> getDetalleReporteErrorDao() {
	    // If getDao throws, the trace is printed and the field stays null. This call then returns
	    // null, and the next call tries again, so callers must handle a null result. The other
	    // getters follow the same pattern.
	    if (null == detalleReporteErrorDao) {
	        try {
	        	detalleReporteErrorDao = getDao(DetalleReporteError.class);
	        } catch (SQLException e) {
	            e.printStackTrace();
	        }
	    }
	    return detalleReporteErrorDao;
	}
	
	public Dao<ReporteError, Integer> getReporteErrorDao() {
	    if (null == reporteErrorDao) {
	        try {
	        	reporteErrorDao = getDao(ReporteError.class);
	        } catch (SQLException e) {
	            e.printStackTrace();
	        }
	    }
	    return reporteErrorDao;
	}
	
	public Dao<PersonaDao, Integer> getPersonaDao() {
		if (null == personaDao) {
			try {
				personaDao = getDao(PersonaDao.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return personaDao;
	}
	
	public Dao<Puntajes, Integer> getPuntajeDao(){
		if (puntajeDao == null){
			try {
				puntajeDao = getDao(Puntajes.class);
			} catch (SQLException e) {
				 e.printStackTrace();
			}
		}
		
		return puntajeDao;
	}
	
	public Dao<PuntajesPromedio, Integer> getPuntajePromedioDao(){
		if (puntajePromedioDao == null){
			try {
				puntajePromedioDao = getDao(PuntajesPromedio.class);
			} catch (SQLException e) {
				 e.printStackTrace();
			}
		}
		
		return puntajePromedioDao;
	}

	
	public Dao<PersonaLocalVisitanteDao, Integer> getPersonaEquipoDao() {
		if (personaEquipoDao == null){
			try {
				personaEquipoDao = getDao(PersonaLocalVisitanteDao.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return personaEquipoDao;
	}
	
	public Dao<PersonasPartidosDao, Integer> getPersonaPartidosDao() {
		if (personasPartidosDao == null){
			try {
				personasPartidosDao = getDao(PersonasPartidosDao.class);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return personasPartidosDao;
	}
	
	
	
	@Override
	public void close() {		
		// Delegates to OrmLite, which releases the connection source held by the helper.
		super.close();
	}
	
	//Elimina y creada de nuevo la tabla.
	public void reCreateTable(String nombreTabla){
		// Only the keys "personaEquipo", "personaPartidos" and "puntajePromedio" do anything. Any
		// other name, including null, matches no branch because equals is called on the literal.
		try {
			if ("personaEquipo".equals(nombreTabla)){
	          // The true flag makes dropTable ignore errors such as the table not existing, so the
	          // create step still runs. Every row in the table is lost.
	          TableUtils.dropTable(connectionSource, PersonaLocalVisitanteDao.class, true);
	          TableUtils.createTable(connectionSource, PersonaLocalVisitanteDao.class);
			}
			
			else if("personaPartidos".equals(nombreTabla)){
		          TableUtils.dropTable(connectionSource, PersonasPartidosDao.class, true);
		          TableUtils.createTable(connectionSource, PersonasPartidosDao.class);
			}
			
			else if("puntajePromedio".equals(nombreTabla)){
				TableUtils.dropTable(connectionSource, PuntajesPromedio.class, true);
				TableUtils.createTable(connectionSource, PuntajesPromedio.class);
			}
	          
	        } catch (Exception e) {
	        }
	}
}
