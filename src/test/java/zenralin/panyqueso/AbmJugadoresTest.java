/*
 * Drives the player list screen the way a user would, under Robolectric. Each test starts from a
 * new process and database, opens the screen from the main menu and adds Ana and Beto through the
 * New dialog. It then checks both what the list shows and what DatabaseManager stored. The helpers
 * share the screen and its ListView; listed and row let the main looper run first, so the list has
 * laid out its rows before they are read.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.entidades.PersonaLocalVisitanteDao;

@RunWith(RobolectricTestRunner.class)
public class AbmJugadoresTest {

    private AbmJugadores screen;
    private ListView list;

    /**
     * Ana is added at spinner index 2 with four quality and two physical stars, and Beto at index
     * 1 with no stars; the tests below expect these to be stored as defensor 4 2 and arquero 0 0.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        MainActivity main = AppTestSupport.launch();
        shadowOf(main).clickMenuItem(R.id.main_jugadores);
        // follow builds the screen from the intent the main menu started, so setUp fails here if
        // that menu item opens another screen.
        screen = AppTestSupport.follow(main, AbmJugadores.class);
        list = screen.findViewById(R.id.lista_jugadores);
        addPlayer("Ana", 2, R.id.estrella_4, R.id.estrella_2_fisico);
        addPlayer("Beto", 1, 0, 0);
    }

    /** Menu Nuevo, then the dialog: name, spinner index, one quality and one physical star. */
    private void addPlayer(String name, int position, int qualityStar, int physicalStar) {
        shadowOf(screen).clickMenuItem(R.id.menu_nuevo);
        fill(AppTestSupport.latestDialog(), name, position, qualityStar, physicalStar);
    }

    private void fill(Dialog dialog, String name, int position, int qualityStar, int physicalStar) {
        ((EditText) dialog.findViewById(R.id.edtNombre)).setText(name);
        ((Spinner) dialog.findViewById(R.id.spPos)).setSelection(position);
        // A star id of 0 means no click, so that rating keeps what the dialog already holds: zero
        // for a new player, or the stored value when editing.
        if (qualityStar != 0) {
            dialog.findViewById(qualityStar).performClick();
        }
        if (physicalStar != 0) {
            dialog.findViewById(physicalStar).performClick();
        }
        // OK is clicked only after every field is set, since it is the click that saves the
        // player.
        dialog.findViewById(R.id.dialog_generico_okcancel_ok).performClick();
    }

    /**
     * Looks the player up by name among all stored rows, returning null when none matches; the
     * tests keep names unique.
     */
    private PersonaDao stored(String name) {
        for (PersonaDao persona : AppTestSupport.manager().getAllPersona()) {
            if (persona.getNombre().equals(name)) {
                return persona;
            }
        }
        return null;
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        AppTestSupport.idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Index 1 of a row's visible texts is the player's name, as the expected lists show.
            names.add(AppTestSupport.texts(AppTestSupport.row(list, i)).get(1));
        }
        return names;
    }

    @Test
    public void addsPlayersMarkedAsPlaying() {
        assertEquals(List.of("Ana", "Beto"), listed());
        assertTrue(((CheckBox) AppTestSupport.row(list, 0).findViewById(R.id.cbJuega)).isChecked());
        PersonaDao ana = stored("Ana");
        assertEquals(screen.getString(R.string.defensor), ana.getPosicion());
        assertEquals(4, ana.getPuntajeCualidad());
        assertEquals(2, ana.getPuntajeFisico());
        assertTrue(ana.isSeleccionado());
        assertEquals(screen.getString(R.string.arquero), stored("Beto").getPosicion());
        assertEquals(0, stored("Beto").getPuntajeCualidad());
        assertEquals(0, stored("Beto").getPuntajeFisico());
    }

    @Test
    public void emptyNameAddsNothingAndMarksTheFieldRequired() {
        shadowOf(screen).clickMenuItem(R.id.menu_nuevo);
        Dialog dialog = AppTestSupport.latestDialog();
        EditText name = dialog.findViewById(R.id.edtNombre);
        dialog.findViewById(R.id.dialog_generico_okcancel_ok).performClick();
        // With the name left empty, OK puts the required error on the field and stores nothing, so
        // the count stays at the two players from setUp.
        assertEquals(screen.getString(R.string.requerido), name.getError().toString());
        assertEquals(2, AppTestSupport.manager().getAllPersona().size());
    }

    @Test
    public void editsAPlayerFromItsRow() {
        AppTestSupport.row(list, 0).findViewById(R.id.ImageButtonAdapter_edit).performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        assertEquals("Ana", ((EditText) dialog.findViewById(R.id.edtNombre)).getText().toString());
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.spPos)).getSelectedItemPosition());
        // Editing saves the same player again: position 3 and five quality stars replace the old
        // values, the physical rating stays 2 because no physical star is clicked, and the count
        // stays 2.
        fill(dialog, "Ana", 3, R.id.estrella_5, 0);
        PersonaDao ana = stored("Ana");
        assertEquals(screen.getString(R.string.volante), ana.getPosicion());
        assertEquals(5, ana.getPuntajeCualidad());
        assertEquals(2, ana.getPuntajeFisico());
        assertEquals(2, AppTestSupport.manager().getAllPersona().size());
    }

    @Test
    public void uncheckingAPlayerStoresHimAsNotPlaying() {
        // Unticking Beto's box at row 1 stores him as not playing, which leaves only Ana among the
        // selected players.
        AppTestSupport.row(list, 1).findViewById(R.id.cbJuega).performClick();
        assertFalse(stored("Beto").isSeleccionado());
        assertEquals(1, AppTestSupport.manager().getAllPersonaSeleccionas().size());
    }

    @Test
    public void deletingAfterConfirmingHidesThePlayerAndClearsTheTeams() {
        // A team row is stored for Ana first, so the test can see that deleting her empties the
        // team table.
        int anaId = stored("Ana").getId();
        PersonaLocalVisitanteDao side = new PersonaLocalVisitanteDao();
        side.setIdPersona(anaId);
        AppTestSupport.manager().addOrUpdatePersonaEquipo(side);

        AppTestSupport.row(list, 0).findViewById(R.id.ImageButtonAdapter_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, AppTestSupport.manager().getAllPersona().size());

        AppTestSupport.row(list, 0).findViewById(R.id.ImageButtonAdapter_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, Ana is gone from the list, yet her row can still be read by id; the
        // team row stored above is gone too.
        assertEquals(List.of("Beto"), listed());
        assertNotNull(AppTestSupport.manager().getPersonDaoById(anaId));
        assertTrue(AppTestSupport.manager().getAllPersonaEquipo().isEmpty());

        // Beto is now at index 0, so the same clicks delete him and leave the list empty.
        AppTestSupport.row(list, 0).findViewById(R.id.ImageButtonAdapter_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of(), listed());
    }
}
