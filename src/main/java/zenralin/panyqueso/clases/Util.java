package zenralin.panyqueso.clases;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    /**
     * Returns the text stored under key in the app's preferences, or defecto when there is none.
     */
    public static String cargarPreferencia(String key, String defecto, Context context) {
        return context.getSharedPreferences(Constantes.COD_APPNAME, Context.MODE_PRIVATE).getString(key, defecto);
    }

    public static void guardarPreferencia(String key, String valor, Context context) {
        context.getSharedPreferences(Constantes.COD_APPNAME, Context.MODE_PRIVATE).edit().putString(key, valor).apply();
    }

    /**
     * Rounds half up to two decimals, for example 7.456 gives 7.46.
     */
    public static double redondear2Decimales(double valor) {
        return Math.round(valor * 100) / 100.0;
    }

    /**
     * The current date and time as text, for example 18/12/2026 21:05:09.
     */
    public static String convertirFechaDateAString() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /**
     * Shows the layout over the whole screen; a tap on it closes it. The key names the overlay;
     * nothing is stored under it, so the help shows each time it is asked for.
     */
    public static void mostrar_coachMark(Activity activity, Context context, int layoutId, String key) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
