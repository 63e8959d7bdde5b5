/*
 * Checks DatabaseManager's error reports against a new database. Two reports are stored with two
 * details each and read back, both as JSON and by report. One report is then deleted, to show that
 * its details go with it while the other report keeps its own.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenralin.panyqueso.entidades.DetalleReporteError;
import zenralin.panyqueso.entidades.ReporteError;
import zenralin.panyqueso.persistencia.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * The report is stored before its details, so each detail points at a report that already has
     * its id.
     */
    private static ReporteError report(DatabaseManager manager, String description) {
        ReporteError report = new ReporteError();
        report.setDescripcion(description);
        manager.agregarReporteError(report);
        for (String kind : new String[] {"STACK_TRACE", "PHONE_MODEL"}) {
            DetalleReporteError detail = new DetalleReporteError();
            detail.setReporteError(report);
            detail.setTipoDetalle(kind);
            detail.setDescripcion(description + " " + kind);
            manager.crearDetalleError(detail);
        }
        return report;
    }

    @Test
    public void storesReadsAndDeletesErrorReportsWithTheirOwnDetails() throws Exception {
        AppTestSupport.freshProcess();
        DatabaseManager manager = AppTestSupport.manager();
        ReporteError first = report(manager, "uno");
        ReporteError second = report(manager, "dos");
        assertEquals(2, manager.obtenerReportes().size());

        // toJSON nests the details under DetalleReporteError, and each carries idReporteError, the
        // id of the report it belongs to.
        JsonObject json = manager.obtenerReporteErrorPorId(first.getId()).toJSON();
        assertEquals("uno", json.get("descripcion").getAsString());
        JsonArray details = json.getAsJsonArray("DetalleReporteError");
        assertEquals(2, details.size());
        for (int i = 0; i < details.size(); i++) {
            assertEquals(first.getId(), details.get(i).getAsJsonObject().get("idReporteError").getAsInt());
        }
        // Reading by report returns only that report's two details, even though four are stored.
        List<DetalleReporteError> own = manager.obtenerListaJDetalleReporteErrorByReporteID(first);
        assertEquals(2, own.size());
        for (DetalleReporteError detail : own) {
            assertEquals(first.getId(), detail.getReporteError().getId());
        }

        // After the delete, the first report and its two details are gone, while the second report
        // still has its two, read through detalletoJSON.
        manager.borrarReporteErrorPorID(first.getId());
        assertNull(manager.obtenerReporteErrorPorId(first.getId()));
        assertEquals(1, manager.obtenerReportes().size());
        assertEquals(0, manager.obtenerListaJDetalleReporteErrorByReporteID(first).size());
        assertEquals(2, manager.obtenerReporteErrorPorId(second.getId()).detalletoJSON()
                .getAsJsonArray("DetalleReporteError").size());
    }
}
