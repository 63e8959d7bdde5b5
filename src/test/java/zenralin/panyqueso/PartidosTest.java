/*
 * Exercises the saved-match flow through MainActivity, with four midfielders already stored and
 * teams drawn from the drawer's first item. save() presses the floating button, names the match in
 * its dialog and confirms. The manager's PersonasPartidos rows then hold one row per player per
 * saved match, which savedNames folds into distinct match names. Drawer item 3 lists saved matches
 * in a dialog where picking one redraws its teams, and the share menu item builds a chooser around
 * a plain-text message.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenralin.panyqueso.entidades.PersonasPartidosDao;

/** Saving the drawn teams, listing and rebuilding saved matches, and sharing the teams. */
@RunWith(RobolectricTestRunner.class)
public class PartidosTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        // Players exist before launch, so the first draw already has four names to split into two
        // pairs.
        for (String name : new String[] {"Ana", "Beto", "Carla", "Dario"}) {
            AppTestSupport.addPlayer(name, R.string.volante);
        }
        main = AppTestSupport.launch();
        // Item 0 draws the teams that save() and the share tests work on.
        AppTestSupport.pickDrawerItem(main, 0);
    }

    private void save(String name) {
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = AppTestSupport.latestDialog();
        ((EditText) dialog.findViewById(R.id.edtNombrePartido)).setText(name);
        dialog.findViewById(R.id.dialog_guardar).performClick();
    }

    private static Set<String> savedNames() {
        Set<String> names = new TreeSet<>();
        // Each saved match has one row per player, so the TreeSet keeps one sorted copy of each
        // name.
        for (PersonasPartidosDao row : AppTestSupport.manager().getAllPersonasPartidos()) {
            names.add(row.getNombrePartido());
        }
        return names;
    }

    @Test
    public void savesTheTeamsUnderANameOrTheDate() {
        save("Jueves");
        assertEquals(Set.of("Jueves"), savedNames());
        // Four players give four rows for the one match.
        assertEquals(4, AppTestSupport.manager().getAllPersonasPartidos().size());

        save("");
        // An empty name still saves another four rows, named by the time of saving: two digits,
        // two digits, four digits, then a time to the second.
        assertEquals(8, AppTestSupport.manager().getAllPersonasPartidos().size());
        String dated = savedNames().stream().filter(name -> !name.equals("Jueves")).findFirst().get();
        assertTrue(dated, dated.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void listsSavedMatchesOnceAndRebuildsOne() {
        save("Jueves");
        save("");
        // The roster changes after saving, with one player dropped and Eva added, which shows that
        // rebuilding uses the stored rows rather than the current players.
        AppTestSupport.manager().deletePersonaPorID(AppTestSupport.manager().getAllPersona().get(0).getId());
        AppTestSupport.addPlayer("Eva", R.string.volante);

        AppTestSupport.pickDrawerItem(main, 3);
        Dialog dialog = AppTestSupport.latestDialog();
        ListView matches = dialog.findViewById(R.id.listViewPartidos);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < matches.getAdapter().getCount(); i++) {
            listed.add((String) matches.getAdapter().getItem(i));
        }
        // There are eight rows but only two entries, because the list shows each match name once.
        assertEquals(2, listed.size());
        assertEquals(savedNames(), new TreeSet<>(listed));

        shadowOf(matches).performItemClick(listed.indexOf("Jueves"));
        List<String> drawn = AppTestSupport.texts(main.findViewById(R.id.linearEquipoLocal));
        drawn.addAll(AppTestSupport.texts(main.findViewById(R.id.linearEquipoVisitante)));
        // The rebuilt teams hold the four saved players and not Eva, even though one of them has
        // since been deleted.
        assertEquals(List.of("Ana", "Beto", "Carla", "Dario"), drawn.stream().sorted().toList());
        // Rebuilding also writes the split back to the manager as two local and two visiting
        // players.
        assertEquals(2, AppTestSupport.manager().getAllPersonaEquipoLocal().size());
        assertEquals(2, AppTestSupport.manager().getAllPersonaEquipoVisitante().size());
    }

    @Test
    public void rebuildsASavedMatchWithItsOwnTeams() {
        // Dropping to three players makes the split uneven, so restoring must keep each player on
        // the side and in the position where it was saved.
        AppTestSupport.manager().deletePersonaPorID(AppTestSupport.manager().getAllPersona().get(0).getId());
        AppTestSupport.pickDrawerItem(main, 2);
        List<String> local = AppTestSupport.texts(main.findViewById(R.id.linearEquipoLocal));
        List<String> visiting = AppTestSupport.texts(main.findViewById(R.id.linearEquipoVisitante));
        save("Impar");

        AppTestSupport.pickDrawerItem(main, 3);
        // Only one match is saved in this test, so row 0 is Impar.
        shadowOf((ListView) AppTestSupport.latestDialog().findViewById(R.id.listViewPartidos)).performItemClick(0);
        assertEquals(local, AppTestSupport.texts(main.findViewById(R.id.linearEquipoLocal)));
        assertEquals(visiting, AppTestSupport.texts(main.findViewById(R.id.linearEquipoVisitante)));
    }

    @Test
    public void sharesTheTeamsAsTextThroughAChooser() {
        shadowOf(main).clickMenuItem(R.id.main_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share item wraps a plain-text ACTION_SEND aimed at the com.whatsapp package inside a
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        String[] lines = text.split("\n");
        assertEquals(main.getString(R.string.datos_del_partido), lines[0]);
        // The local heading must come after the first line and before the visiting heading, which
        // splits the text into two sections.
        int local = text.indexOf(main.getString(R.string.equipo_local));
        int visiting = text.indexOf(main.getString(R.string.equipo_visitante));
        assertTrue(text, 0 < local && local < visiting);
        for (String name : AppTestSupport.texts(main.findViewById(R.id.linearEquipoLocal))) {
            // Searching for the name with a newline on each side requires it to sit on its own
            // line, and its offset must fall inside the local section.
            int at = text.indexOf("\n" + name + "\n");
            assertTrue(text, local < at && at < visiting);
        }
        for (String name : AppTestSupport.texts(main.findViewById(R.id.linearEquipoVisitante))) {
            assertTrue(text, text.indexOf("\n" + name + "\n") > visiting);
        }
    }

    @Test
    public void oneAgainstOneSharesNothingNotEvenTheTeamsSharedBefore() {
        shadowOf(main).clickMenuItem(R.id.main_share);
        // With four players the share item does start an activity, so the null below means
        // something more than sharing never working.
        assertTrue(shadowOf(main).getNextStartedActivity() != null);
        for (int i = 0; i < 2; i++) {
            // Removing two of the four players leaves one per side.
            AppTestSupport.manager().deletePersonaPorID(AppTestSupport.manager().getAllPersona().get(0).getId());
        }
        // Redrawing with two players is what stops sharing, and the teams shared earlier are not
        // sent again.
        AppTestSupport.pickDrawerItem(main, 0);
        shadowOf(main).clickMenuItem(R.id.main_share);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
