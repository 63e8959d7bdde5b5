/*
 * Wraps an ORMLite SQLite helper in one shared instance, which init creates from a Context and
 * getInstance hands out. Each data method gets one DAO from the helper, builds a query or write,
 * and handles the exceptions it catches by printing the stack trace. Callers therefore see
 * database errors only as empty lists, zero averages, null results or writes that did not happen.
 * People, their team assignments, match rosters, scores, average scores and error reports each
 * have their own group of methods. People and match-roster rows are soft-deleted by setting
 * isDeleted to 1, and their list queries keep only rows where isDeleted is 0.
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
import android.content.Intent;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    /**
     * Stays null until init runs, so getInstance returns null if it is called before init.
     */
    private static DatabaseManager instance;
    private Intent intentBro;
    /**
     * Built once in the constructor; every DAO and every table re-creation in this class goes
     * through it.
     */
    private DataSQLiteHelper helper;

    private static final String TAG = DatabaseManager.class.getSimpleName();

    /**
     * Only the first call creates the instance; a Context passed on any later call is ignored.
     */
    public static void init(Context context){
        if (null == instance){
            instance = new DatabaseManager(context);
        }
    }

    public static DatabaseManager getInstance(){
        return instance;
    }

    private DatabaseManager(Context ctx){
        helper = new DataSQLiteHelper(ctx);
    }

    private DataSQLiteHelper getHelper(){
        return helper;
    }

    /**
     * createOrUpdate inserts the row when its id is not yet stored and otherwise updates it; a
     * failure is printed and then dropped.
     */
    public void addOrUpdatePersonaEquipo(PersonaLocalVisitanteDao e){
        try {
            this.getHelper().getPersonaEquipoDao().createOrUpdate(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns every assignment row with no filter; an empty or null result and a SQLException all
     * come back as a new empty list, never null.
     */
    public List<PersonaLocalVisitanteDao> getAllPersonaEquipo(){
        List<PersonaLocalVisitanteDao> list;
        try{
            PreparedQuery<PersonaLocalVisitanteDao> pr = getHelper().getPersonaEquipoDao()
                    .queryBuilder().prepare();
            List<PersonaLocalVisitanteDao> lista = this.getHelper().getPersonaEquipoDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Filters in memory by running one person query for each assignment row. A row is kept when a
     * person with its idPersona also has a posicion equal to pos. A SQLException keeps the rows
     * matched so far.
     */
    public List<PersonaLocalVisitanteDao> getAllPersonaEquipoPorPosicion(String pos){
        List<PersonaLocalVisitanteDao> listaPos = new ArrayList<>();
        try{
            PreparedQuery<PersonaLocalVisitanteDao> pr = getHelper().getPersonaEquipoDao()
                    .queryBuilder().prepare();
            List<PersonaLocalVisitanteDao> lista = this.getHelper().getPersonaEquipoDao().query(pr);
            if(lista != null && lista.size() > 0){
                for(PersonaLocalVisitanteDao personaEquipoDao:lista){
                    // The id and posicion conditions are combined in one where clause, so a person
                    // matches only when both are equal.
                    PreparedQuery<PersonaDao> posicionPQ = getHelper().getPersonaDao()
                            .queryBuilder().where().eq("id", personaEquipoDao.getIdPersona())
                            .and().eq("posicion", pos).prepare();
                    // A match means at least one person row came back for this id and position.
                    if(getHelper().getPersonaDao().query(posicionPQ) != null
                            && getHelper().getPersonaDao().query(posicionPQ).size() > 0){
                        listaPos.add(personaEquipoDao);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listaPos;
    }

    /**
     * Like the position filter above, but the first query already limits rows to idLocalVisitante
     * equal to equipo, so only that group is checked against positions.
     */
    public List<PersonaLocalVisitanteDao> getAllPersonaEquipoPorPosicionYEquipo(String pos, int equipo){
        List<PersonaLocalVisitanteDao> listaPos = new ArrayList<>();
        try{
            PreparedQuery<PersonaLocalVisitanteDao> pr = getHelper().getPersonaEquipoDao()
                    .queryBuilder().where().eq("idLocalVisitante", equipo).prepare();
            List<PersonaLocalVisitanteDao> lista = this.getHelper().getPersonaEquipoDao().query(pr);
            if(lista != null && lista.size() > 0){
                for(PersonaLocalVisitanteDao personaEquipoDao:lista){
                    PreparedQuery<PersonaDao> posicionPQ = getHelper().getPersonaDao()
                            .queryBuilder().where().eq("id", personaEquipoDao.getIdPersona())
                            .and().eq("posicion", pos).prepare();
                    if(getHelper().getPersonaDao().query(posicionPQ) != null
                            && getHelper().getPersonaDao().query(posicionPQ).size() > 0){
                        listaPos.add(personaEquipoDao);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listaPos;
    }

    /**
     * Keeps only rows whose idLocalVisitante is 0; the next method uses 1 instead.
     */
    public List<PersonaLocalVisitanteDao> getAllPersonaEquipoLocal(){
        List<PersonaLocalVisitanteDao> list;
        try{
            PreparedQuery<PersonaLocalVisitanteDao> pr = getHelper().getPersonaEquipoDao()
                    .queryBuilder().where().eq("idLocalVisitante", 0).prepare();
            List<PersonaLocalVisitanteDao> lista = this.getHelper().getPersonaEquipoDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public List<PersonaLocalVisitanteDao> getAllPersonaEquipoVisitante(){
        List<PersonaLocalVisitanteDao> list;
        try{
            PreparedQuery<PersonaLocalVisitanteDao> pr = getHelper().getPersonaEquipoDao()
                    .queryBuilder().where().eq("idLocalVisitante", 1).prepare();
            List<PersonaLocalVisitanteDao> lista = this.getHelper().getPersonaEquipoDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * queryForId returns null when no row has this id, and the catch also gives null, so callers
     * must check for null.
     */
    public PersonaLocalVisitanteDao getPersonaEquipoDaoById(int id){
        PersonaLocalVisitanteDao person;
        try {
            person = getHelper().getPersonaEquipoDao().queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
            person = null;
        }
        return person;
    }

    public void addOrUpdatePuntaje(Puntajes e){
        try {
            this.getHelper().getPuntajeDao().createOrUpdate(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Averages every puntaje row stored for one player. For scores 6, 8 and 10 the sum is 24 and
     * the result is 24 / 3 = 8.0. With no rows, or if the query fails, the result stays 0.
     */
    public double getAllPromedioPorPersona(int idPersona) {
        double d = 0;
        try{
            PreparedQuery<Puntajes> pr = getHelper().getPuntajeDao()
                    .queryBuilder().where().eq("id_jugador",idPersona).prepare();
            List<Puntajes> lista = this.getHelper().getPuntajeDao().query(pr);
            if(lista != null && lista.size() > 0){
                double puntajeAcum = 0;
                for(Puntajes puntajes: lista){
                    puntajeAcum = puntajeAcum + puntajes.getPuntaje();
                }
                // The size is above zero here, so the division cannot be by zero; the accumulator
                // is a double, so the result keeps its fraction.
                d = puntajeAcum/lista.size();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Returns all score rows, highest puntaje first; orderBy with false sorts in descending order.
     */
    public List<Puntajes> getAllPromedioOrderByPromedio() {
        List<Puntajes> list = new ArrayList<>();
        try{
            PreparedQuery<Puntajes> pr = getHelper().getPuntajeDao()
                    .queryBuilder().orderBy("puntaje", false).prepare();
            List<Puntajes> lista = this.getHelper().getPuntajeDao().query(pr);
            if(lista != null && lista.size() > 0){
                return lista;
            }
            list = lista;
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike people and rosters, scores are removed for real: every row for the player is loaded
     * and then deleted as one collection.
     */
    public void deletePuntajePorPersona(int personaId){
        try {
            PreparedQuery<Puntajes> pr = getHelper().getPuntajeDao()
                    .queryBuilder().where().eq("id_jugador",personaId).prepare();
            List<Puntajes> puntajes = getHelper().getPuntajeDao().query(pr);
            getHelper().getPuntajeDao().delete(puntajes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes to the average-score table, which is separate from the plain score table used above.
     */
    public void addOrUpdatePuntajePromedio(PuntajesPromedio e){
        try {
            this.getHelper().getPuntajePromedioDao().createOrUpdate(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same averaging as getAllPromedioPorPersona, applied to the average-score rows, so it gives
     * the mean of the stored averages; with no rows it returns 0.
     */
    public double getAllPromedioPromedioPorPersona(int idPersona) {
        double d = 0;
        try{
            PreparedQuery<PuntajesPromedio> pr = getHelper().getPuntajePromedioDao()
                    .queryBuilder().where().eq("id_jugador",idPersona).prepare();
            List<PuntajesPromedio> lista = this.getHelper().getPuntajePromedioDao().query(pr);
            if(lista != null && lista.size() > 0){
                double puntajeAcum = 0;
                for(PuntajesPromedio puntajes: lista){
                    puntajeAcum = puntajeAcum + puntajes.getPuntaje();
                }
                d = puntajeAcum/lista.size();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Returns all average-score rows, highest puntaje first.
     */
    public List<PuntajesPromedio> getAllPuntajesPromedioOrderByPromedio() {
        List<PuntajesPromedio> list = new ArrayList<>();
        try{
            PreparedQuery<PuntajesPromedio> pr = getHelper().getPuntajePromedioDao()
                    .queryBuilder().orderBy("puntaje", false).prepare();
            List<PuntajesPromedio> lista = this.getHelper().getPuntajePromedioDao().query(pr);
            if(lista != null && lista.size() > 0){
                return lista;
            }
            list = lista;
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public void addOrUpdatePersona(PersonaDao e){
        try {
            this.getHelper().getPersonaDao().createOrUpdate(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides people marked deleted; deletePersonaPorID is what sets that mark.
     */
    public List<PersonaDao> getAllPersona() {
        List<PersonaDao> list;
        try{
            PreparedQuery<PersonaDao> pr = getHelper().getPersonaDao()
                    .queryBuilder().where().eq("isDeleted", 0).prepare();
            List<PersonaDao> lista = this.getHelper().getPersonaDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Keeps people that are both selected and not deleted; the two conditions are joined with and.
     */
    public List<PersonaDao> getAllPersonaSeleccionas(){
        List<PersonaDao> list = new ArrayList<>();
        try {
            PreparedQuery<PersonaDao> pr = getHelper().getPersonaDao()
                    .queryBuilder().where().eq("seleccionado", true).
                            and().eq("isDeleted", 0).prepare();
            List<PersonaDao> lista = this.getHelper().getPersonaDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Selected, non-deleted people sorted by puntajeFisico from highest to lowest.
     */
    public List<PersonaDao> getAllPersonaSeleccionasPorFisicoDesc(){
        List<PersonaDao> list;
        try{
            PreparedQuery<PersonaDao> pr = getHelper().getPersonaDao()
                    .queryBuilder().orderBy("puntajeFisico", false).where()
                                      .eq("isDeleted", 0).and().eq("seleccionado", true).prepare();
            List<PersonaDao> lista = this.getHelper().getPersonaDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Same filter as the previous method, sorted by puntajeCualidad from highest to lowest
     * instead.
     */
    public List<PersonaDao> getAllPersonaSeleccionasPorCalidadDesc(){
        List<PersonaDao> list;
        try{
            PreparedQuery<PersonaDao> pr = getHelper().getPersonaDao()
                    .queryBuilder().orderBy("puntajeCualidad", false).where()
                    .eq("isDeleted", 0).and().eq("seleccionado", true).prepare();
            List<PersonaDao> lista = this.getHelper().getPersonaDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Sorts first by puntajeFisico and then by puntajeCualidad, both descending, so cualidad only
     * breaks ties. Two people with fisico 7 and cualidad 5 and 9 come out with the cualidad 9
     * person first.
     */
    public List<PersonaDao> getAllPersonaSeleccionasPorCalidadFisicoDesc(){
        List<PersonaDao> list;
        try{
            QueryBuilder<PersonaDao, Integer> qb = getHelper().getPersonaDao()
                    .queryBuilder();
            // a second where() call would replace the first condition, so both go in one clause
            qb.where().eq("isDeleted", 0).and().eq("seleccionado", true);
            // orderBy calls add up in the order they are made; swapping these two lines would make
            // cualidad the main sort key.
            qb.orderBy("puntajeFisico", false);
            qb.orderBy("puntajeCualidad", false);

            PreparedQuery<PersonaDao> pr = qb.prepare();
            List<PersonaDao> lista = this.getHelper().getPersonaDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Does not check isDeleted, so a soft-deleted person is still returned by id.
     */
    public PersonaDao getPersonDaoById(int id){
        PersonaDao person;
        try {
            person = getHelper().getPersonaDao().queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
            person = null;
        }
        return person;
    }

    /**
     * Soft delete: the row stays in the table with isDeleted set to 1, and the isDeleted filters
     * in the list queries hide it. If no row has this id, queryForId gives null, the next call
     * throws, and the catch prints the exception without changing anything.
     */
    public void deletePersonaPorID(int personaId){
        try {
            PersonaDao person = getHelper().getPersonaDao().queryForId(personaId);
            person.setIsDeleted(1);
            getHelper().getPersonaDao().update(person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addOrUpdatePersonasPartidos(PersonasPartidosDao e){
        try {
            this.getHelper().getPersonaPartidosDao().createOrUpdate(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns roster rows not marked deleted; each row links one person, by idPersona, to a match
     * name.
     */
    public List<PersonasPartidosDao> getAllPersonasPartidos() {
        List<PersonasPartidosDao> list;
        try{
            PreparedQuery<PersonasPartidosDao> pr = getHelper().getPersonaPartidosDao()
                    .queryBuilder().where().eq("isDeleted", 0).prepare();
            List<PersonasPartidosDao> lista = this.getHelper().getPersonaPartidosDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * distinct together with selectColumns gives one object for each distinct match name among
     * non-deleted rows. Only nombrePartido is loaded, so the other fields of these objects are not
     * read from the database.
     */
    public List<PersonasPartidosDao> getAllPersonasPartidosPorNombre() {
        List<PersonasPartidosDao> list;
        try{
            PreparedQuery<PersonasPartidosDao> pr = getHelper().getPersonaPartidosDao()
                    .queryBuilder().distinct().selectColumns("nombrePartido").where()
                    .eq("isDeleted", 0).prepare();
            List<PersonasPartidosDao> lista = this.getHelper().getPersonaPartidosDao().query(pr);
            if(lista != null && lista.size() > 0){
                list = lista;
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Resolves each non-deleted roster row for the named match to its person. Ids with no person
     * row are skipped. Soft-deleted people are still included, because getPersonDaoById does not
     * check isDeleted.
     */
    public List<PersonaDao> getAllPersonasPartidosPorNombre(String nombre) {
        List<PersonaDao> list = new ArrayList<>();
        try{
            List<PersonasPartidosDao> lista = getHelper().getPersonaPartidosDao()
                    .queryBuilder().where().eq("nombrePartido", nombre).and()
                    .eq("isDeleted", 0).query();
            if(lista != null && lista.size() > 0){
                for(PersonasPartidosDao personaPartidoDao:lista){
                    // This helper catches its own exceptions and returns null on failure, so one
                    // bad lookup skips only that entry.
                    PersonaDao persona = getPersonDaoById(personaPartidoDao.getIdPersona());
                    if(persona != null){
                        list.add(persona);
                    }
                }
            } else {
                list = new ArrayList<>();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    public PersonasPartidosDao getPersonasPartidosDaoById(int id){
        PersonasPartidosDao person;
        try {
            person = getHelper().getPersonaPartidosDao().queryForId(id);
        } catch (Exception e) {
            e.printStackTrace();
            person = null;
        }
        return person;
    }

    /**
     * Soft delete by roster row id; a missing id throws inside the try, so the catch prints it and
     * nothing is updated.
     */
    public void deletePersonasPartidosPorID(int personasPartidosId){
        try {
            PersonasPartidosDao person = getHelper().getPersonaPartidosDao().queryForId(personasPartidosId);
            person.setIsDeleted(1);
            getHelper().getPersonaPartidosDao().update(person);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every roster row for the named match as deleted, one update per row. There is no
     * isDeleted filter here, so rows already marked are written again with the same value.
     */
    public void deletePersonasPartidosPorNombre(String nombre){
        try{
            List<PersonasPartidosDao> lista = getHelper().getPersonaPartidosDao()
                    .queryBuilder().where().eq("nombrePartido", nombre).query();
            if(lista != null && lista.size() > 0){
                for(PersonasPartidosDao personaPartidoDao:lista){
                    personaPartidoDao.setIsDeleted(1);
                    getHelper().getPersonaPartidosDao().update(personaPartidoDao);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table name is passed as a plain string to the helper's reCreateTable; any exception is
     * printed and the call returns normally.
     */
    public void borrarTablaPersonaEquipo(){
        try {
            helper.reCreateTable("personaEquipo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void borrarTablaPersonaPartidos(){
        try {
            helper.reCreateTable("personaPartidos");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void borrarTablaPuntajePromedio(){
        try {
            helper.reCreateTable("puntajePromedio");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses create rather than createOrUpdate, so every call tries to insert a new report row.
     */
    public void agregarReporteError(ReporteError e){
        try {
            this.getHelper().getReporteErrorDao().create(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, if the query throws, so callers must handle null.
     */
    public List<ReporteError> obtenerReportes(){
        List<ReporteError> lista = null;
        try {
            lista = this.getHelper().getReporteErrorDao().queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Removes a report together with its details. The detail rows that point to the report through
     * reporteError_id are deleted first and the report row second, so no detail row is left
     * pointing at a removed report. A failure in either step is printed, and a failure in the
     * first step also skips the second.
     */
    public void borrarReporteErrorPorID(int reporteErrorID){
        try {
            DeleteBuilder db = this.getHelper().getDetalleReporteErrorDao().deleteBuilder();
            db.where().eq("reporteError_id",reporteErrorID);
            this.getHelper().getDetalleReporteErrorDao().delete(db.prepare());
            // The builder is replaced rather than reused, because the first one is bound to the
            // detail table's DAO.
            db = this.getHelper().getReporteErrorDao().deleteBuilder();
            db.where().eq("id",reporteErrorID);
            this.getHelper().getReporteErrorDao().delete(db.prepare());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives null both when no report has this id and when the query throws.
     */
    public ReporteError obtenerReporteErrorPorId(int reporteErrorID){
        ReporteError reporteError = null;
        try {
            reporteError = this.getHelper().getReporteErrorDao().queryForId(reporteErrorID);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return reporteError;
    }

    public void crearDetalleError(DetalleReporteError detalleError){
        try {
            this.getHelper().getDetalleReporteErrorDao().create(detalleError);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns the details whose reporteError_id equals the report's id. A null report makes
     * rep.getId() throw; the catch prints it and the method returns null.
     */
    public List<DetalleReporteError> obtenerListaJDetalleReporteErrorByReporteID(ReporteError rep){
        List<DetalleReporteError> lista = null;
        try {
            // SelectArg passes the id to the query as a bound argument, not as text written into
            // the SQL.
            lista = this.getHelper().getDetalleReporteErrorDao().queryBuilder().where()
                    .eq("reporteError_id", new SelectArg(rep.getId())).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lista;
    }
}
