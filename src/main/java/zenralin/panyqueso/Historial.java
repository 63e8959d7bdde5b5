/*
 * Lists stored players with their accumulated average and lets the user add a score for a player
 * or delete a player's scores. Each load goes through cargarGrilla, which shows a progress dialog
 * and waits two seconds off the main thread. Its onPostExecute then runs update_lista on the main
 * thread, reading all players from the shared DatabaseManager and rebuilding the ListView adapter.
 * Row buttons and the save dialog write through the same manager and then start a new
 * cargarGrilla. A banner ad is added below the list and is shown or hidden by its load outcome.
 */
package zenralin.panyqueso;

import zenralin.panyqueso.clases.ActividadConFuente;
import zenralin.panyqueso.clases.Util;
import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.entidades.Puntajes;
import zenralin.panyqueso.persistencia.DatabaseManager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Historial  extends ActividadConFuente {



    /**
     * Static, so one manager reference and one player list are shared by every instance of this
     * activity; onCreate and update_lista overwrite them.
     */
    private static DatabaseManager manager;
    private ListView lv_lista;
    private ListaAdapter adapter;
    private static List<PersonaDao> lista_jugadores;
    String[] arrSinDef;
    /** The loading dialog of the last cargarGrilla, closed at onDestroy if still shown. */
    private ProgressDialog pdialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historial);
        setTitle(getString(R.string.historial_jugadores));
        // init runs with the application context before getInstance is read. The first
        // cargarGrilla starts only after manager and lv_lista are set, because its onPostExecute
        // uses both.
        DatabaseManager.init(getApplicationContext());
        manager = DatabaseManager.getInstance();
        lv_lista = (ListView)findViewById(R.id.lista_jugadores_promedio);
       arrSinDef = new String[]{getString(R.string.no_hay_jugadores)};
        new cargarGrilla().execute();


        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);

        AdRequest request = new AdRequest
                .Builder()
                .build();
        adView.loadAd(request);

        LinearLayout adsHolder = (LinearLayout) findViewById(R.id.adsHolder);
        adsHolder.addView(adView);
        // GONE hides the banner and frees its space when no ad loads; VISIBLE brings it back when
        // one does.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);

                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // pdialog is null only if no cargarGrilla has started; dismissing here keeps an open
        // dialog from outliving the activity's window.
        if (pdialog != null) {
            pdialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread from onPostExecute. A non-empty result gets a new ListaAdapter over
     * that list; on null or an empty list the ListView keeps its current adapter, and
     * postInvalidate asks for a redraw either way.
     */
    private void update_lista()
    {
        lista_jugadores = manager.getAllPersona();

        if(lista_jugadores!=null && lista_jugadores.size()>0) {
            adapter = new ListaAdapter(getApplicationContext(), R.layout.adapter_listview_history, R.id.textViewNombrePlayer, lista_jugadores);
            lv_lista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        lv_lista.postInvalidate();
    }

    private class ListaAdapter extends ArrayAdapter<PersonaDao> {

        private List<PersonaDao> lista;

        public ListaAdapter(Context context, int resource, int textViewResourceId, List<PersonaDao> lista) {

            super(context, resource, textViewResourceId, lista);
            this.lista = lista;

        }


        public boolean isEnabled(int position) {
            return true;
        }

        /**
         * super.getView inflates or reuses the row and fills textViewNombrePlayer with the item's
         * toString, which getNombre then replaces. The average is queried from the manager for
         * each row as it is bound and passed through Util.redondear2Decimales before display.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = super.getView(position, convertView, parent);
            TextView tvnombre = (TextView)v.findViewById(R.id.textViewNombrePlayer);
            TextView tvpromedio = (TextView)v.findViewById(R.id.textViewPromAcum);
            ImageButton imv_add = (ImageButton)v.findViewById(R.id.ImageButtonAdapter_add);
            ImageButton imv_del = (ImageButton)v.findViewById(R.id.ImageButtonAdapter_del);
            double promedio;
            tvnombre.setText("");
            promedio = manager.getAllPromedioPorPersona(lista.get(position).getId());
            tvnombre.setText(lista.get(position).getNombre());
            tvpromedio.setText(String.valueOf(Util.redondear2Decimales(promedio)));

            // Listeners are set on every bind, so a reused row drops its old ones; each captures
            // this call's final position, so a tap acts on the player now shown in that row.
            imv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogGuardarPuntaje(lista.get(position));
                }
            });
            imv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes this player's scores by id, then reloads through cargarGrilla, which
                    // shows the dialog and waits before the list is read again.
                    manager.deletePuntajePorPersona(lista.get(position).getId());
                    new cargarGrilla().execute();
                }
            });



            return v;
        }
    }


    /**
     * Opens a full-screen translucent dialog with one score field; saving builds a Puntajes for
     * persona's id, hands it to addOrUpdatePuntaje and reloads the list.
     */
    public void dialogGuardarPuntaje(final PersonaDao persona)
    {
        final Dialog dialog = new Dialog(Historial.this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_guardar_promedio);

        final EditText edtPromedio = (EditText) dialog.findViewById(R.id.edtPuntaje);
        Button btnGuardar = (Button) dialog.findViewById(R.id.dialog_guardar_puntaje);


        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field skips saving; after the button is pressed the dialog is cancelled
                // in every case.
                if(!edtPromedio.getText().toString().equals(""))
                {
                    String puntaje = edtPromedio.getText().toString();
                    Puntajes pt = new Puntajes();
                    pt.setId_jugador(persona.getId());
                    // Text that is not a number, such as "." or "1,5", saves nothing, like an
                    // empty field.
                    try {
                        pt.setPuntaje(Double.valueOf(puntaje));
                        manager.addOrUpdatePuntaje(pt);
                        new cargarGrilla().execute();
                    } catch (NumberFormatException e) {
                    }
                }


                dialog.cancel();
            }

        });

        dialog.setCancelable(true);
        dialog.setTitle("");
        dialog.show();
    }



    class cargarGrilla extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // A new dialog is made for each run and kept in the field, so onPostExecute and
            // onDestroy can close it; touching outside does not dismiss it.
            pdialog = new ProgressDialog(Historial.this);
            pdialog.setMessage(getString(R.string.cargando));
            pdialog.setCanceledOnTouchOutside(false);
            pdialog.show();
        }
        @Override
        protected String doInBackground(String...campos) {
            // This sleep is the only work done off the main thread; the player query runs later in
            // onPostExecute.
            try {
                // Espera fija mientras se muestra el diálogo de carga
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }



        protected void onProgressUpdate(Float... valores) {


        }
        @Override
        protected void onPostExecute(String result) {
            update_lista();
            pdialog.cancel();
        }
    }
}
