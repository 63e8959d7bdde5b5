/*
 * Drives the app's options screen through Robolectric and checks what it stores and shows. Each
 * test starts from a fresh process and a launched MainActivity, then reaches OptionsActivity
 * through the main menu. openOptions and settings wrap that path, so a test can fill the three
 * match fields and press save or cancel. The stored values are then checked in the reopened form,
 * in the text under the drawn teams and in the shared message. The other tests cover the single
 * form instance, the about screen's rating fallbacks and the help overlay.
 */
package zenralin.panyqueso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zenralin.panyqueso.clases.Util;

/** The options screen, the match settings it keeps, the about screen and the help overlay. */
@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        main = AppTestSupport.launch();
    }

    private OptionsActivity openOptions() {
        // The settings screen is reached through this menu item, and the helper returns the
        // activity that the click starts.
        shadowOf(main).clickMenuItem(R.id.main_configuracion);
        return AppTestSupport.follow(main, OptionsActivity.class);
    }

    private static EditText field(OptionsActivity options, int id) {
        return options.findViewById(id);
    }

    /** Opens Configuracion, types the three settings and presses the button. */
    private OptionsActivity settings(String field, String address, String date, int button) {
        OptionsActivity options = openOptions();
        // Row 0 of the options list opens the match-settings form, and row 1 is the about entry
        // checked in the first test.
        shadowOf((ListView) options.findViewById(R.id.lista_opciones)).performItemClick(0);
        field(options, R.id.configuracion_edittext_nombrecancha).setText(field);
        field(options, R.id.configuracion_edittext_direccion).setText(address);
        field(options, R.id.configuracion_edittext_horariofecha).setText(date);
        options.findViewById(button).performClick();
        // Save and cancel both close the screen, so a reopened OptionsActivity shows what was
        // stored and not the previous form's text.
        assertTrue(options.isFinishing());
        return options;
    }

    @Test
    public void matchSettingsAreKeptAndShownWithTheTeams() {
        ListView list = openOptions().findViewById(R.id.lista_opciones);
        // There are exactly two rows: the settings form at position 0 and the about screen at
        // position 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(main.getString(R.string.sobre_nosotros), list.getAdapter().getItem(1));

        settings("Cancha Norte", "Calle 1 234", "Sabado 20hs", R.id.configuracion_button_guardar);
        // Cancelling with different text must leave the values from the save above untouched,
        // which the reopened form below confirms.
        settings("Otra", "Otra", "Otra", R.id.configuracion_button_cancelar);
        OptionsActivity options = openOptions();
        shadowOf((ListView) options.findViewById(R.id.lista_opciones)).performItemClick(0);
        assertEquals("Cancha Norte", field(options, R.id.configuracion_edittext_nombrecancha).getText().toString());
        assertEquals("Calle 1 234", field(options, R.id.configuracion_edittext_direccion).getText().toString());
        assertEquals("Sabado 20hs", field(options, R.id.configuracion_edittext_horariofecha).getText().toString());

        // Players are added after the settings so that the draw below shows the stored field and
        // date beneath the teams.
        for (String name : new String[] {"Ana", "Beto", "Carla", "Dario"}) {
            AppTestSupport.addPlayer(name, R.string.volante);
        }
        AppTestSupport.pickDrawerItem(main, 0);
        List<String> field = AppTestSupport.texts(main.findViewById(R.id.linearMenu));
        // The last text view under the teams joins the field name and the date; the address is
        // left out of this line but appears in the shared text.
        assertEquals("Cancha: Cancha Norte el día: Sabado 20hs", field.get(field.size() - 1));
        shadowOf(main).clickMenuItem(R.id.main_share);
        // Sharing starts a chooser whose wrapped intent carries the message, which opens with the
        // match-data heading followed by field, address and date, one per line.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                main.getString(R.string.datos_del_partido) + "\nCancha Norte\nCalle 1 234\nSabado 20hs"));
    }

    @Test
    public void openingTheSettingsTwiceShowsOneFormThatSavesWhatIsTyped() {
        OptionsActivity options = openOptions();
        ListView list = options.findViewById(R.id.lista_opciones);
        shadowOf(list).performItemClick(0);
        // A second click on the same row must not add another copy of the form.
        shadowOf(list).performItemClick(0);
        ViewGroup forms = options.findViewById(R.id.linearMenu);
        assertEquals(1, forms.getChildCount());
        ((EditText) forms.getChildAt(0).findViewById(R.id.configuracion_edittext_nombrecancha)).setText("Cancha Sur");
        // Saving through the only form child writes the field name to preferences under
        // CONFIGURACION_NOMBRECANCHA, read back here with an empty-string default.
        forms.getChildAt(0).findViewById(R.id.configuracion_button_guardar).performClick();
        assertEquals("Cancha Sur", Util.cargarPreferencia("CONFIGURACION_NOMBRECANCHA", "", options));
    }

    @Test
    public void aboutShowsTheVersionAndRatesThroughTheStoreThenTheWeb() {
        OptionsActivity options = openOptions();
        shadowOf((ListView) options.findViewById(R.id.lista_opciones)).performItemClick(1);
        Acercade about = AppTestSupport.follow(options, Acercade.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.acercade_codigoversion)).getText().toString());

        about.findViewById(R.id.acercade_rateit).performClick();
        // Robolectric does not check by default whether an intent resolves, so the first tap
        // starts the market details link for the app's own package.
        assertEquals(Uri.parse("market://details?id=zenralin.panyqueso"), shadowOf(about).getNextStartedActivity().getData());

        // With activity checking on and nothing registered, the market link cannot resolve, so the
        // screen starts nothing and shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.acercade_rateit).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

        // Registering a browser for https VIEW intents lets the third tap fall back to a web link,
        // so the started intent has the https scheme.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        about.findViewById(R.id.acercade_rateit).performClick();
        assertEquals("https", shadowOf(about).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void helpOverlayShowsAndATapClosesIt() {
        shadowOf(main).clickMenuItem(R.id.main_ayuda);
        // The help menu item opens a dialog whose window text includes the help string.
        Dialog help = AppTestSupport.latestDialog();
        assertTrue(help.isShowing());
        assertTrue(AppTestSupport.texts(help.getWindow().getDecorView()).contains(main.getString(R.string.ayuda_texto)));
        ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the root view of the dialog's content dismisses the overlay.
        assertFalse(help.isShowing());
    }
}
