package zenralin.panyqueso;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zenralin.panyqueso.clases.ActividadConFuente;
import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.entidades.Puntajes;
import zenralin.panyqueso.persistencia.DatabaseManager;

/** Starts the app as its launcher does, and reads what its screens show. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The app keeps its DatabaseManager and some screen state in static fields, set once a
     * process; each test gets a new application and database, so those fields start as in a new
     * process.
     */
    static void freshProcess() throws Exception {
        Class<?> snackbars = Class.forName("android.support.design.widget.SnackbarManager");
        for (Class<?> type : new Class<?>[] {DatabaseManager.class, ActividadConFuente.class, MainActivity.class, AbmJugadores.class, Historial.class, snackbars}) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == int.class ? (Object) 0 : null);
                }
            }
        }
    }

    static DatabaseManager manager() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        return DatabaseManager.getInstance();
    }

    /** Stores a player who plays, at the position named by the string resource (0 for none). */
    static PersonaDao addPlayer(String name, int position) {
        PersonaDao persona = new PersonaDao();
        persona.setNombre(name);
        persona.setPosicion(position == 0 ? "" : RuntimeEnvironment.getApplication().getString(position));
        persona.setSeleccionado(true);
        manager().addOrUpdatePersona(persona);
        return persona;
    }

    static void addScore(PersonaDao persona, double value) {
        Puntajes puntaje = new Puntajes();
        puntaje.setId_jugador(persona.getId());
        puntaje.setPuntaje(value);
        manager().addOrUpdatePuntaje(puntaje);
    }

    /** Picks the drawer's row at this position. */
    static void pickDrawerItem(MainActivity main, int position) {
        ListView drawer = main.findViewById(R.id.list_drawer);
        shadowOf(drawer).performItemClick(position);
        idle();
    }

    /** The text of the Snackbar the screen shows, or null. */
    static String snackbar(Activity activity) {
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The row view that the list shows at this position. */
    static View row(ListView list, int position) {
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    static Dialog latestDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The launcher's intent for this package, started as the launcher starts it. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zenralin.panyqueso");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        return controller.setup().get();
    }

    /** Starts the screen that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs what the main thread has due, and the next frame's layout. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the main thread run until the condition holds, for work that ends on another thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Draws the screen frame after frame for a second, so its animations run to their end. */
    static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(picture));
        }
    }

    /** The texts of every TextView under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The TextView under root that shows exactly this text. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
