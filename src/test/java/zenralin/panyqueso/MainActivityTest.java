/*
 * Tests the main screen, launched through the launcher's intent, with each case starting from a
 * new process and database. Players are stored directly through DatabaseManager before launch, and
 * the drawer items then draw the teams. The tests use item 0 for a plain split, item 1 for a split
 * by positions and item 2 for a split by scores. They read the outcome from the two team layouts,
 * the save button, the Snackbar and the team table.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenralin.panyqueso.clases.Constantes;
import zenralin.panyqueso.clases.Util;
import zenralin.panyqueso.entidades.PersonaDao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    /**
     * Returns the visible texts under one team's layout, one for each player drawn there.
     */
    private static List<String> drawn(MainActivity main, int team) {
        return AppTestSupport.texts(main.findViewById(team));
    }

    private static void addPlayers(int count) {
        for (int i = 1; i <= count; i++) {
            AppTestSupport.addPlayer("J" + i, R.string.volante);
        }
    }

    @Test
    public void startsWithMenuDrawerOfFourModesBannerHolderAndHiddenSaveButton() {
        MainActivity main = AppTestSupport.launch();
        assertEquals("Pan y Queso", main.getTitle().toString());
        Menu menu = new PopupMenu(main, null).getMenu();
        assertTrue(main.onCreateOptionsMenu(menu));
        assertEquals(7, menu.size());
        assertNotNull(menu.findItem(R.id.main_share));
        LinearLayout banner = main.findViewById(R.id.adsHolder);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        ListView drawer = main.findViewById(R.id.list_drawer);
        // The drawer has four items, the fourth being saved teams, and the save button stays
        // hidden until teams are drawn.
        assertEquals(4, drawer.getAdapter().getCount());
        assertEquals(main.getString(R.string.equipos_guardados), main.mNavItems.get(3).getTextoItem());
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());
        assertNotNull(main.getSupportActionBar());
    }

    @Test
    public void backKeyLeavesTheMainScreen() {
        MainActivity main = AppTestSupport.launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeButtonAndEquiposOpenAndCloseTheDrawer() {
        MainActivity main = AppTestSupport.launch();
        shadowOf(main).clickMenuItem(android.R.id.home);
        // frames draws the screen for a second, so the drawer's opening animation has ended before
        // its state is read.
        AppTestSupport.frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));
        shadowOf(main).clickMenuItem(R.id.main_equipos);
        AppTestSupport.frames(main);
        // isDrawerVisible turns false only once the closing has fully ended, which the frames
        // above let happen.
        assertFalse(main.drawerLayout.isDrawerVisible(Gravity.LEFT));
    }

    @Test
    public void teamsWithoutPositionsSplitThePlayersInTwo() {
        addPlayers(4);
        MainActivity main = AppTestSupport.launch();
        // In the plain split, item 0, four playing players are split two and two, and the save
        // button appears.
        AppTestSupport.pickDrawerItem(main, 0);
        assertEquals(2, drawn(main, R.id.linearEquipoLocal).size());
        assertEquals(2, drawn(main, R.id.linearEquipoVisitante).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());

        // Quick match stores the drawn teams, one team row for each of the four players, and
        // confirms it in a Snackbar.
        shadowOf(main).clickMenuItem(R.id.main_partido_rapido);
        assertEquals(main.getString(R.string.armado_equipo), AppTestSupport.snackbar(main));
        assertEquals(4, AppTestSupport.manager().getAllPersonaEquipo().size());
    }

    @Test
    public void twentyTwoPlayersAreTheMostThatPlay() {
        addPlayers(22);
        MainActivity main = AppTestSupport.launch();
        // The score split puts twenty-two playing players eleven a side.
        AppTestSupport.pickDrawerItem(main, 2);
        assertEquals(11, drawn(main, R.id.linearEquipoLocal).size());
        assertEquals(11, drawn(main, R.id.linearEquipoVisitante).size());

        // A twenty-third playing player is refused with a message, and the team table is left
        // empty.
        AppTestSupport.addPlayer("J23", R.string.volante);
        AppTestSupport.pickDrawerItem(main, 2);
        assertEquals(main.getString(R.string.no_se_admite_mas_de_22_jugadores_activos_), AppTestSupport.snackbar(main));
        assertTrue(AppTestSupport.manager().getAllPersonaEquipo().isEmpty());
    }

    @Test
    public void noPlayingPlayersGiveAMessage() {
        MainActivity main = AppTestSupport.launch();
        // With no players stored, drawing shows a message and the save button stays hidden.
        AppTestSupport.pickDrawerItem(main, 2);
        assertEquals(main.getString(R.string.no_ha_ingresado_o_seleccionado_los_jugadores_que_participaran_),
                AppTestSupport.snackbar(main));
        assertEquals(View.GONE, main.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void teamsByPositionDrawEachSideFromItsGoalkeeper() {
        AppTestSupport.addPlayer("Arq1", R.string.arquero);
        AppTestSupport.addPlayer("Arq2", R.string.arquero);
        AppTestSupport.addPlayer("Def1", R.string.defensor);
        AppTestSupport.addPlayer("Def2", R.string.defensor);
        AppTestSupport.addPlayer("Vol", R.string.volante);
        AppTestSupport.addPlayer("Del", R.string.delantero);
        MainActivity main = AppTestSupport.launch();
        // The split is random, and drawn only when each side has one goalkeeper.
        for (int i = 0; i < 50 && main.findViewById(R.id.fab).getVisibility() != View.VISIBLE; i++) {
            AppTestSupport.pickDrawerItem(main, 1);
        }

        // The first child of the field layout holds one text, a goalkeeper's name, and the last
        // view on the visiting side is the other goalkeeper.
        LinearLayout field = main.findViewById(R.id.linearMenu);
        List<String> header = AppTestSupport.texts(field.getChildAt(0));
        LinearLayout visiting = main.findViewById(R.id.linearEquipoVisitante);
        String lastVisiting = ((TextView) visiting.getChildAt(visiting.getChildCount() - 1)).getText().toString();
        assertEquals(1, header.size());
        assertTrue(header.get(0).startsWith("Arq"));
        assertTrue(lastVisiting.startsWith("Arq"));
        // The field holds seven visible texts in all, one more than the six players.
        assertEquals(6, AppTestSupport.texts(field).size() - 1);
    }

    @Test
    public void positionModeNeedsTwoGoalkeepersADefenderAndAnAttacker() {
        MainActivity main = AppTestSupport.launch();
        String message = main.getString(R.string.hay_jugadores_sin_posiciones_de_campo_ingresada_);
        // Each case below adds players to the stored ones or deletes some, launches a new main
        // screen and expects the same position message from item 1.
        PersonaDao[] cases = {
                AppTestSupport.addPlayer("Def", R.string.defensor),
                AppTestSupport.addPlayer("Vol", R.string.volante)};
        AppTestSupport.pickDrawerItem(main, 1);
        // With only Def and Vol stored, there is no goalkeeper.
        assertEquals("no goalkeeper", message, AppTestSupport.snackbar(main));

        AppTestSupport.manager().deletePersonaPorID(cases[0].getId());
        AppTestSupport.addPlayer("Arq1", R.string.arquero);
        AppTestSupport.addPlayer("Arq2", R.string.arquero);
        main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 1);
        // Vol, Arq1 and Arq2 give two goalkeepers but no defender.
        assertEquals("no defender", message, AppTestSupport.snackbar(main));

        AppTestSupport.manager().deletePersonaPorID(cases[1].getId());
        AppTestSupport.addPlayer("Def2", R.string.defensor);
        main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 1);
        // Arq1, Arq2 and Def2 leave nobody in midfield or attack.
        assertEquals("no midfielder or forward", message, AppTestSupport.snackbar(main));

        AppTestSupport.addPlayer("Del", R.string.delantero);
        AppTestSupport.addPlayer("Arq3", R.string.arquero);
        main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 1);
        // A third goalkeeper, Arq3, is refused as well, even with a defender and a forward
        // present.
        assertEquals("three goalkeepers", message, AppTestSupport.snackbar(main));

        // By scores the best and the third play on the visiting side: both goalkeepers here.
        AppTestSupport.manager().deletePersonaPorID(AppTestSupport.manager().getAllPersona().get(4).getId());
        // The test takes getAllPersona to list players in the order they were added, so index 4 is
        // Arq3 and these scores go to Arq1, Arq2, Def2 and Del, ranking them Arq1 10, Def2 9, Arq2
        // 8, Del 7.
        double[] scores = {10, 8, 9, 7};
        for (int i = 0; i < scores.length; i++) {
            AppTestSupport.addScore(AppTestSupport.manager().getAllPersona().get(i), scores[i]);
        }
        main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 1);
        AppTestSupport.pickDrawerItem(main, 2);
        assertEquals("goalkeepers on one side", message, AppTestSupport.snackbar(main));
    }

    @Test
    public void teamsByQualityAndPhysiqueAlternateFromTheBest() {
        // With both preference keys set to the check value, the plain split in item 0 goes by
        // quality and physical stars.
        Util.guardarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD, Constantes.KEY_CHECK_SELECCION, RuntimeEnvironment.getApplication());
        Util.guardarPreferencia(Constantes.KEY_SELECCION_PORFISICO, Constantes.KEY_CHECK_SELECCION, RuntimeEnvironment.getApplication());
        for (int stars = 0; stars <= 5; stars++) {
            PersonaDao persona = AppTestSupport.addPlayer("J" + stars, R.string.volante);
            persona.setPuntajeCualidad(stars);
            persona.setPuntajeFisico(stars);
            AppTestSupport.manager().addOrUpdatePersona(persona);
        }
        MainActivity main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 0);
        // Players J0 to J5 have that many stars in both ratings. Starting from the best, J5 goes
        // local, J4 visiting, J3 local and so on, so the local side gets the odd numbers. The
        // lists are sorted because the order on screen is not checked.
        assertEquals(List.of("J1", "J3", "J5"), drawn(main, R.id.linearEquipoLocal).stream().sorted().toList());
        assertEquals(List.of("J0", "J2", "J4"), drawn(main, R.id.linearEquipoVisitante).stream().sorted().toList());
    }

    @Test
    public void teamsByScoresAlternateFromTheBestAndShowTheAverageOnTap() {
        String[] names = {"Ana", "Beto", "Carla", "Dario"};
        // These scores give averages of Ana 9.5, Beto 8, Carla 7 and Dario 6.
        double[][] scores = {{9, 10}, {8}, {7}, {6}};
        for (int i = 0; i < names.length; i++) {
            PersonaDao persona = AppTestSupport.addPlayer(names[i], R.string.volante);
            for (double score : scores[i]) {
                AppTestSupport.addScore(persona, score);
            }
        }
        MainActivity main = AppTestSupport.launch();
        AppTestSupport.pickDrawerItem(main, 2);
        // Ranked by average, Ana and Carla, first and third, land on the visiting side, and Beto
        // and Dario on the local one.
        assertEquals(List.of("Ana", "Carla"), drawn(main, R.id.linearEquipoVisitante).stream().sorted().toList());
        assertEquals(List.of("Beto", "Dario"), drawn(main, R.id.linearEquipoLocal).stream().sorted().toList());

        // Tapping a drawn name shows that player's average in a Snackbar: Ana's 9 and 10 give 9.5.
        AppTestSupport.find(main.findViewById(R.id.linearEquipoVisitante), "Ana").performClick();
        assertEquals("Ana - Puntaje:9.5", AppTestSupport.snackbar(main));
    }
}
