/*
 * Tests the statistics screen, opened from the main menu, whose list shows each playing player
 * with the average of their scores. setUp stores Ana, Beto and Carla as playing, gives Ana the
 * scores 6, 7 and 8 and Beto the scores 7 and 8, and leaves Carla with none. The list is filled by
 * work that ends off the main thread. The helpers therefore wait for the adapter to appear, or to
 * be replaced, before they read any rows.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zenralin.panyqueso.entidades.PersonaDao;

@RunWith(RobolectricTestRunner.class)
public class HistorialTest {

    private PersonaDao ana;
    private PersonaDao beto;
    private PersonaDao carla;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        ana = AppTestSupport.addPlayer("Ana", R.string.volante);
        beto = AppTestSupport.addPlayer("Beto", R.string.arquero);
        carla = AppTestSupport.addPlayer("Carla", R.string.defensor);
        for (double score : new double[] {6, 7, 8}) {
            AppTestSupport.addScore(ana, score);
        }
        AppTestSupport.addScore(beto, 7);
        AppTestSupport.addScore(beto, 8);
    }

    private static Historial open() throws InterruptedException {
        MainActivity main = AppTestSupport.launch();
        shadowOf(main).clickMenuItem(R.id.main_estadisticas);
        Historial screen = AppTestSupport.follow(main, Historial.class);
        ListView list = screen.findViewById(R.id.lista_jugadores_promedio);
        // The list has no adapter until the first load finishes.
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    /** Each row's name and average, after the list has reloaded. */
    private static List<String> reloaded(Historial screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lista_jugadores_promedio);
        Object shown = list.getAdapter();
        // A reload sets a new adapter, so waiting for one other than the current adapter waits for
        // the reload to end.
        AppTestSupport.waitFor(() -> list.getAdapter() != shown);
        return rows(list);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Joins each row's visible texts with spaces, for example Beto 7.5 for the name
            // followed by the average.
            rows.add(String.join(" ", AppTestSupport.texts(AppTestSupport.row(list, i))));
        }
        return rows;
    }

    @Test
    public void addsAScoreAndDeletesAPlayersScores() throws InterruptedException {
        Historial screen = open();
        ListView list = screen.findViewById(R.id.lista_jugadores_promedio);

        AppTestSupport.row(list, 1).findViewById(R.id.ImageButtonAdapter_add).performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        ((EditText) dialog.findViewById(R.id.edtPuntaje)).setText("9");
        dialog.findViewById(R.id.dialog_guardar_puntaje).performClick();
        // Beto's scores are now 7, 8 and 9, so his average moves from 7.5 to 24 / 3 = 8.0.
        assertEquals("Beto 8.0", reloaded(screen).get(1));

        AppTestSupport.row(list, 1).findViewById(R.id.ImageButtonAdapter_add).performClick();
        // Saving with the field left empty, and then with only a dot, adds no score, so the
        // average stays 8.0.
        AppTestSupport.latestDialog().findViewById(R.id.dialog_guardar_puntaje).performClick();
        assertEquals(8.0, AppTestSupport.manager().getAllPromedioPorPersona(beto.getId()), 0);
        AppTestSupport.row(list, 1).findViewById(R.id.ImageButtonAdapter_add).performClick();
        dialog = AppTestSupport.latestDialog();
        ((EditText) dialog.findViewById(R.id.edtPuntaje)).setText(".");
        dialog.findViewById(R.id.dialog_guardar_puntaje).performClick();
        assertEquals(8.0, AppTestSupport.manager().getAllPromedioPorPersona(beto.getId()), 0);

        AppTestSupport.row(list, 0).findViewById(R.id.ImageButtonAdapter_del).performClick();
        // Deleting Ana's scores shows her at 0.0, the same value Carla shows with no scores at
        // all.
        assertEquals(List.of("Ana 0.0", "Beto 8.0", "Carla 0.0"), reloaded(screen));
    }

    @Test
    public void leavingTheScreenWhileItLoadsClosesTheLoadingDialog() throws InterruptedException {
        MainActivity main = AppTestSupport.launch();
        shadowOf(main).clickMenuItem(R.id.main_estadisticas);
        ActivityController<Historial> screen = Robolectric.buildActivity(Historial.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Dialog loading = AppTestSupport.latestDialog();
        assertTrue(loading.isShowing());
        // The screen is torn down while the load started by setup is still running. The dialog
        // state is read at that moment, and the test waits for the load to finish before it
        // asserts.
        screen.pause().stop().destroy();
        boolean leftShowing = loading.isShowing();
        ListView list = screen.get().findViewById(R.id.lista_jugadores_promedio);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        assertFalse(leftShowing);
    }

    @Test
    public void averageIsTheMeanOfAPlayersScoresToTwoDecimals() throws InterruptedException {
        AppTestSupport.addScore(carla, 8);
        AppTestSupport.addScore(carla, 8);
        AppTestSupport.addScore(carla, 9);
        ListView list = open().findViewById(R.id.lista_jugadores_promedio);
        // Carla's 8, 8 and 9 give 25 / 3 = 8.333..., shown as 8.33; Ana's 21 / 3 gives 7.0 and
        // Beto's 15 / 2 gives 7.5.
        assertEquals(List.of("Ana 7.0", "Beto 7.5", "Carla 8.33"), rows(list));
    }
}
