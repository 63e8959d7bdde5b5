/*
 * Main screen that splits the selected players into a local team (id 0) and a visiting team (id
 * 1), stores that split through the shared DatabaseManager and then draws the two teams from the
 * stored rows. The mode comes from the navigation drawer or the quick-match menu item: random
 * halves, alternation by stored average score, alternation after quality/physique ordering, or a
 * reload of a previously saved match. Two flags, isArmadoPosicion and isArmadoHistorial, are set
 * first and then read by armarEquipo. The drawing step either lists players in two rows per team
 * or places them by field position. The static manager is created lazily in onResume, and every
 * build, draw, save and share path goes through it. The screen also shows a banner ad and requests
 * a one-off interstitial.
 */
package zenralin.panyqueso;

import zenralin.panyqueso.clases.ActividadConFuente;
import zenralin.panyqueso.clases.Constantes;
import zenralin.panyqueso.clases.NavigationItem;
import zenralin.panyqueso.clases.Util;
import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.entidades.PersonaLocalVisitanteDao;
import zenralin.panyqueso.entidades.PersonasPartidosDao;
import zenralin.panyqueso.entidades.PuntajesPromedio;
import zenralin.panyqueso.persistencia.DatabaseManager;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * The TargetApi annotation only silences lint for the methods in this class; it adds no runtime
 * check of the device's API level. The adView, interstitial, showadd and isPublicidadCargada
 * members used below are not declared here, so they come from ActividadConFuente.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class MainActivity extends ActividadConFuente {
    /**
     * Assigned in initToolbar. It is opened or closed by the home button and by the main_equipos
     * menu item, and it is closed after any drawer item is chosen.
     */
    public DrawerLayout drawerLayout;
    public ListView mDrawerList;
    /**
     * Stays null until initToolbar runs. DrawerItemClickListener indexes this list by the clicked
     * row position, so the order of the items here is the order of the rows in the drawer.
     */
    public List<NavigationItem> mNavItems = null;
    public NavigationListAdapter mDrawerAdapter;
    public FloatingActionButton FAB;
    /**
     * The indices of the drawer items, given in initNavItems and switched on in
     * selectNavigationItem.
     */
    public static final int SCREEN_SIN_RESPETAR = 1;
    public static final int SCREEN_RESPETANDO   = 2;
    public static final int SCREEN_PUNTAJES     = 3;
    public static final int SCREEN_GUARDADO     = 4;

    /**
     * Root container that both draw methods empty and refill. It is also the anchor view for every
     * Snackbar shown on this screen.
     */
    private LinearLayout lnPrincipal;
    /**
     * Each draw method empties this container and then adds it back into lnPrincipal after
     * lnPrincipal has been cleared. A view can have only one parent at a time, so the re-add
     * depends on it having been detached by that clear.
     */
    private LinearLayout lnEquipoLocal;
    private LinearLayout lnEquipoVisitante;
    /**
     * Filled only by dibujarEquipoSinRespetarPosicion. The FAB listener set there reads locales
     * when it is clicked. The share case and the save dialog use local variables with the same
     * names instead of these fields.
     */
    private List<PersonaLocalVisitanteDao> locales;
    private List<PersonaLocalVisitanteDao> visitantes;
    /**
     * Mode flags read by armarEquipo and armarEquipoGuardado. Callers set them just before
     * calling. Drawer item 3 sets only isArmadoHistorial, so after a score-based build the drawing
     * step keeps whatever position mode was chosen last.
     */
    private boolean isArmadoPosicion = false;
    private boolean isArmadoHistorial = false;
    /**
     * Cleared at each share and rebuilt only when both teams have more than one player, so in any
     * other case nothing is shared.
     */
    private String txt_share = "";
    /**
     * Static, so every instance of this activity uses the same manager. It is null until the first
     * checkDatabaseManager call in onResume succeeds.
     */
    private static DatabaseManager manager;

    /**
     * The list view and its adapter are rebuilt each time dialogListaPartidos opens a new dialog.
     */
    private ListView listaPartidosGuardados;
    private ArrayAdapter<String> adapterListaPartidos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or those calls return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle(getString(R.string.pan_y_queso));
        lnPrincipal = (LinearLayout)findViewById(R.id.linearMenu);
        lnEquipoLocal = (LinearLayout)findViewById(R.id.linearEquipoLocal);
        lnEquipoVisitante = (LinearLayout)findViewById(R.id.linearEquipoVisitante);

        // The save FAB stays hidden until one of the draw methods has shown teams and attached a
        // save listener.
        FAB = (FloatingActionButton)findViewById(R.id.fab);
        FAB.setVisibility(View.GONE);
        // The banner is created in code and added to adsHolder. The listener below hides it when
        // loading fails and shows it once an ad arrives, so the holder takes no space when there
        // is no ad.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        AdRequest adrequest = new AdRequest.Builder().build();
        adView.loadAd(adrequest);
        LinearLayout adsHolder = (LinearLayout)findViewById(R.id.adsHolder);
        adsHolder.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        // The interstitial is shown as soon as it finishes loading. Nothing else on this screen
        // shows it.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                // A failed interstitial only leaves the main screen as it is.
                super.onAdFailedToLoad(errorcode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // The inherited flag is set to true on both open and close. It is never reset to
                // false in this class.
                isPublicidadCargada = true;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                isPublicidadCargada = true;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        // loadAdsMob runs before the increment below, so its showadd == 0 check sees the value
        // from before this onCreate.
        loadAdsMob();

        // Incremented after the request check.
        showadd++;

        //---------------------------------------------------------------------
        // Creando el toolbar dinámico
        //---------------------------------------------------------------------
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls to the final return true, so ids that are not listed are also
        // reported as handled and never reach the superclass.
        switch(item.getItemId()) {
            case R.id.main_jugadores:
                startActivity(new Intent(this, AbmJugadores.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.main_configuracion:
                startActivity(new Intent(this, OptionsActivity.class));
                break;
            case R.id.main_estadisticas:
                startActivity(new Intent(this, Historial.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // Clears both flags, so armarEquipo takes the random path or the quality/physique path
            // depending on the stored preferences. The Snackbar below is shown whatever the
            // outcome of the build.
            case R.id.main_partido_rapido:
                isArmadoHistorial = false;
                isArmadoPosicion = false;
                armarEquipo();
                Snackbar.make(lnPrincipal, getString(R.string.armado_equipo), Snackbar.LENGTH_LONG).show();
                break;
            case R.id.main_ayuda:
                Util.mostrar_coachMark(this, getApplicationContext(), R.layout.coach_mark_configuracion, Constantes.COACHMARK_CONFIGURACION);
                break;
            // The home button shows the menu icon set in initToolbar. Here and in main_equipos the
            // button toggles the drawer instead of navigating up.
            case android.R.id.home:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.main_equipos:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            // Builds a plain-text message from three builders: the match heading with optional
            // field name, address and date, then the local names, then the visiting names. The
            // teams are always read fresh from the manager at the moment of sharing.
            case R.id.main_share:
                StringBuilder sbBuilder_locales = new StringBuilder();
                StringBuilder sbBuilder_visitantes = new StringBuilder();
                StringBuilder sbBuilder_datospartido = new StringBuilder();
                txt_share = "";
                List<PersonaLocalVisitanteDao> locales = manager.getAllPersonaEquipoLocal();
                List<PersonaLocalVisitanteDao> visitantes = manager.getAllPersonaEquipoVisitante();
                sbBuilder_datospartido.append(getString(R.string.datos_del_partido));
                sbBuilder_datospartido.append(System.getProperty("line.separator"));
                // Both lists must be non-null and each must hold more than one player. For
                // example, 2 against 2 builds a new text, while 1 against 3 leaves txt_share empty,
                // so an earlier text is not shared again.
                if (locales != null && visitantes != null) {
                    if(visitantes.size() > 1 && locales.size() > 1) {

                        // All preference reads share one try block. If one read fails, the
                        // remaining optional lines are skipped, but the player lists are still
                        // built.
                        try {
                            if (!Util.cargarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA, "", getApplicationContext()).equals("")) {
                                sbBuilder_datospartido.append(Util.cargarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA, "", getApplicationContext()));
                                sbBuilder_datospartido.append(System.getProperty("line.separator"));
                            }

                            if(!Util.cargarPreferencia(Constantes.CONFIGURACION_DIRECCION,"", getApplicationContext()).equals("")) {
                                sbBuilder_datospartido.append(Util.cargarPreferencia(Constantes.CONFIGURACION_DIRECCION,"", getApplicationContext()));
                                sbBuilder_datospartido.append(System.getProperty("line.separator"));
                            }

                            if(!Util.cargarPreferencia(Constantes.CONFIGURACION_FECHAHORA,"", getApplicationContext()).equals("")) {
                                sbBuilder_datospartido.append(Util.cargarPreferencia(Constantes.CONFIGURACION_FECHAHORA,"", getApplicationContext()));
                                sbBuilder_datospartido.append(System.getProperty("line.separator"));
                            }
                        }
                        catch (Exception ce)
                        {

                        }

                        sbBuilder_locales.append(System.getProperty("line.separator"));
                        sbBuilder_locales.append(getString(R.string.equipo_local));
                        sbBuilder_locales.append(System.getProperty("line.separator"));
                        // Each id is looked up by itself. If a lookup throws, "N/C" is written in
                        // place of that name and the loop goes on with the next player.
                        for (PersonaLocalVisitanteDao jugador_local : locales) {
                            try {
                                PersonaDao persona = manager.getPersonDaoById(jugador_local.getIdPersona());
                                sbBuilder_locales.append(persona.getNombre());
                                sbBuilder_locales.append(System.getProperty("line.separator"));
                            } catch (Exception e) {
                                sbBuilder_locales.append("N/C");
                                e.printStackTrace();
                            }
                        }

                        sbBuilder_visitantes.append(System.getProperty("line.separator"));
                        sbBuilder_visitantes.append(getString(R.string.equipo_visitante));
                        sbBuilder_visitantes.append(System.getProperty("line.separator"));
                        for (PersonaLocalVisitanteDao jugador_visitante : visitantes) {
                            try {
                                PersonaDao persona = manager.getPersonDaoById(jugador_visitante.getIdPersona());
                                sbBuilder_visitantes.append(persona.getNombre());
                                sbBuilder_visitantes.append(System.getProperty("line.separator"));
                            } catch (Exception e) {
                                sbBuilder_visitantes.append("N/C");
                                e.printStackTrace();
                            }
                        }

                        // The final text is the match data, a single space, the local section and
                        // then the visiting section.
                        txt_share = sbBuilder_datospartido.toString() + " " + sbBuilder_locales.toString() + sbBuilder_visitantes.toString();
                    }
                }

                // Anything of 10 characters or fewer is not shared. An empty txt_share therefore
                // opens no share screen.
                if(txt_share != null && txt_share.length() > 10) {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    // setPackage limits the send intent to one app package. createChooser then
                    // wraps it with the "Share with" title.
                    waIntent.setPackage("com.whatsapp");
                    if (waIntent != null) {
                        waIntent.putExtra(Intent.EXTRA_TEXT, txt_share);
                        startActivity(Intent.createChooser(waIntent, "Share with"));
                    } else {
                        Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

        return true;
    }

    /**
     * <h1>armarEquipo</h1>
     * Descripción: Este método es para armar los equipos, segun la selección o modo
     * seleccionado, se podrá usar puntajes, sin puntajes, respetando posiciones
     */
    private void armarEquipo(){
        // There are three ways to build teams: random halves, alternation by stored average score,
        // and alternation over a quality/physique ordered list. Each way rewrites the team table
        // first and then calls one of the draw methods. Any exception in the whole method is only
        // printed, so the user then sees neither an error nor a redraw.
        try {
            int cambioEquipo = 0;

            //Separamos las personas por cada uno de los equipos de forma aleatoria
            if (Util.cargarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD, Constantes.KEY_NO_CHECK_SELECCION, getApplicationContext()).equals(Constantes.KEY_NO_CHECK_SELECCION)
                    && Util.cargarPreferencia(Constantes.KEY_SELECCION_PORFISICO, Constantes.KEY_NO_CHECK_SELECCION, getApplicationContext()).equals(Constantes.KEY_NO_CHECK_SELECCION)
                            || isArmadoHistorial) {
                //Obtener listado de jugadores seleccionados sin calidad o físico.
                List<PersonaDao> listaJugadores = manager.getAllPersonaSeleccionas();
                // The team table is cleared before the size check. A rejected list of more than 22
                // players still leaves no stored teams.
                manager.borrarTablaPersonaEquipo();

                // For example, 23 selected players show the limit message and nothing is drawn.
                if (listaJugadores.size() > 22) {
                    Snackbar.make(lnPrincipal, getString(R.string.no_se_admite_mas_de_22_jugadores_activos_), Snackbar.LENGTH_LONG).show();
                } else if (listaJugadores.size() > 0) {
                    // Integer halving puts the odd player on the visiting side. For example, 11
                    // players give cambioEquipo 5, so there are 5 local and 6 visiting players in
                    // the random path.
                    cambioEquipo = listaJugadores.size() / 2;

                    if(isArmadoHistorial){
                        // The average table is emptied and then refilled with one row per selected
                        // player, using the value from getAllPromedioPorPersona. The rows are then
                        // read back in the order given by getAllPuntajesPromedioOrderByPromedio.
                        manager.borrarTablaPuntajePromedio();
                        for(PersonaDao personaDao : listaJugadores){
                            PuntajesPromedio ptn = new PuntajesPromedio();
                            ptn.setId_jugador(personaDao.getId());
                            double promedio = manager.getAllPromedioPorPersona(personaDao.getId());
                            ptn.setPuntaje(promedio);
                            manager.addOrUpdatePuntajePromedio(ptn);
                        }

                        List<PuntajesPromedio> listaPuntajesJugadores = manager.getAllPuntajesPromedioOrderByPromedio();
                        // i starts at 1, so odd ranks go to team 1 and even ranks go to team 0.
                        // For example, ranks 1, 2, 3 and 4 give teams 1, 0, 1, 0, which places
                        // players next to each other in the order on opposite sides.
                        int i = 1;
                        for(PuntajesPromedio puntajes : listaPuntajesJugadores){
                            PersonaLocalVisitanteDao jugador = new PersonaLocalVisitanteDao();
                            //Agregamos el jugador al equipos, pero lo separamos de forma equitativa por puntaje.
                            if((i%2) == 0) {
                                jugador.setIdEquipo(0);
                            } else {
                                jugador.setIdEquipo(1);
                            }

                            jugador.setIdPersona(puntajes.getId_jugador());
                            manager.addOrUpdatePersonaEquipo(jugador);
                            i++;
                        }
                    }
                    else
                    {
                        int i = 1;
                        /*
                         * Usamos un método que nos baraja los equipos
                         */
                        long seed = System.nanoTime() * 5;
                        Collections.shuffle(listaJugadores, new Random(seed));
                        Collections.shuffle(listaJugadores, new Random(seed*9));

                        for (PersonaDao personaDao : listaJugadores) {
                            PersonaLocalVisitanteDao jugador = new PersonaLocalVisitanteDao();
                            //La primera mitad va al equipo local, el resto al visitante.
                            if (i <= cambioEquipo) {
                                jugador.setIdEquipo(0);
                            } else {
                                jugador.setIdEquipo(1);
                            }

                            jugador.setIdPersona(personaDao.getId());
                            manager.addOrUpdatePersonaEquipo(jugador);
                            i++;
                        }
                    }

                    // Position mode first checks the stored teams with validarEquipos. If the
                    // check fails, it shows a message and leaves the previous drawing on screen.
                    if (isArmadoPosicion) {
                        if (validarEquipos()) {
                            dibujarEquipoConPosicion();
                        } else {
                            Snackbar.make(lnPrincipal, getString(R.string.hay_jugadores_sin_posiciones_de_campo_ingresada_), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        dibujarEquipoSinRespetarPosicion();
                    }
                }
                else
                {
                    Snackbar.make(lnPrincipal, getString(R.string.no_ha_ingresado_o_seleccionado_los_jugadores_que_participaran_), Snackbar.LENGTH_LONG).show();
                }
            }
            else
            {
                // This branch is reached when at least one of quality or physique is marked as
                // checked and score mode is off.
                List<PersonaDao> listaJugadores = new ArrayList<PersonaDao>();

                //Obtener listado de jugadores seleccionados por calidad y/o puntaje
                if (Util.cargarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD, "", getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION)
                        && Util.cargarPreferencia(Constantes.KEY_SELECCION_PORFISICO, "", getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION)) {
                    listaJugadores = manager.getAllPersonaSeleccionasPorCalidadFisicoDesc();
                } else if (Util.cargarPreferencia(Constantes.KEY_SELECCION_PORFISICO, "", getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION)) {
                    listaJugadores = manager.getAllPersonaSeleccionasPorFisicoDesc();
                } else if (Util.cargarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD, "", getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION)) {
                    listaJugadores = manager.getAllPersonaSeleccionasPorCalidadDesc();
                }

                // Unlike the random path, this branch has no 22-player limit and no empty check.
                // An empty list stores nothing and still goes on to draw.
                manager.borrarTablaPersonaEquipo();
                int i = 0;

                // The players alternate between teams in the order of the query, best first.
                // i starts at 0, so even positions go to team 0. For example, 5 players give 3
                // local and 2 visiting.
                for (PersonaDao personaDao : listaJugadores) {
                    PersonaLocalVisitanteDao jugador = new PersonaLocalVisitanteDao();
                    //Los jugadores se reparten alternadamente entre los dos equipos.
                    if ((i % 2) == 0) {
                        //Agregamos al equipo como local
                        jugador.setIdEquipo(0);
                        jugador.setIdPersona(personaDao.getId());
                        manager.addOrUpdatePersonaEquipo(jugador);

                    } else {
                        //Agregamos al equipo como visitante
                        jugador.setIdEquipo(1);
                        jugador.setIdPersona(personaDao.getId());
                        manager.addOrUpdatePersonaEquipo(jugador);
                    }

                    i++;
                }

                if (isArmadoPosicion) {
                    if (validarEquipos()) {
                        dibujarEquipoConPosicion();
                    } else {
                        Snackbar.make(lnPrincipal, getString(R.string.hay_jugadores_sin_posiciones_de_campo_ingresada_), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    dibujarEquipoSinRespetarPosicion();
                }
            }
        }catch (Exception ex){
            // Exceptions from the manager, the preferences or the drawing all end here and are
            // only printed.
            ex.printStackTrace();
        }
    }

    /**
     * <h1>armarEquipoGuardado</h1>
     * Descripción: Este método es para armar los equipos con los jugadores
     * guardados previamente con un partido
     * @param nombrePartido Nombre del partido guardado
     */
    private void armarEquipoGuardado(String nombrePartido){
        // Uses the same 22-player limit and empty check as the random path, but it takes no
        // preference into account and applies no shuffle.
        int cambioEquipo = 0;

        //Obtener listado de jugadores guardados con el partido.
        List<PersonaDao> listaJugadores = manager.getAllPersonasPartidosPorNombre(nombrePartido);
        // The current teams are cleared before the saved players are loaded, so an empty or
        // too-large saved match leaves no stored teams.
        manager.borrarTablaPersonaEquipo();

        if(listaJugadores.size() > 22) {
            Snackbar.make(lnPrincipal, getString(R.string.no_se_admite_mas_de_22_jugadores_activos_), Snackbar.LENGTH_LONG).show();
        }
        else if(listaJugadores.size() > 0) {
            // The match was saved visitors first, and every build gives the visiting side the
            // larger half, so the first half, rounded up, goes back to team 1. For example, 11
            // saved players give 6 visiting, assigned in the order returned by the query, and then
            // 5 local.
            cambioEquipo = (listaJugadores.size() + 1) / 2;
            int i = 1;
            for (PersonaDao personaDao : listaJugadores) {
                PersonaLocalVisitanteDao jugador = new PersonaLocalVisitanteDao();
                //La primera mitad va al equipo visitante, el resto al local.
                if (i <= cambioEquipo) {
                    jugador.setIdEquipo(1);
                } else {
                    jugador.setIdEquipo(0);
                }

                jugador.setIdPersona(personaDao.getId());
                manager.addOrUpdatePersonaEquipo(jugador);
                i++;
            }

            // Follows the same draw choice as armarEquipo, driven by the isArmadoPosicion value
            // left by the last drawer selection.
            if(isArmadoPosicion) {
                if(validarEquipos()){
                    dibujarEquipoConPosicion();
                }
                else
                {
                    Snackbar.make(lnPrincipal, getString(R.string.hay_jugadores_sin_posiciones_de_campo_ingresada_), Snackbar.LENGTH_LONG).show();
                }
            }
            else
            {
                dibujarEquipoSinRespetarPosicion();
            }
        }
        else
        {
            Snackbar.make(lnPrincipal, getString(R.string.no_ha_ingresado_o_seleccionado_los_jugadores_que_participaran_), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * <h1>validarEquipos</h1>
     * Descripción: Este método es para validar todos los equipos armados, la cantidad de
     * defensores, volantes y delanteros para realizar el modo de equipos con posiciones
     * @return Tipo bolean
     * @see Boolean
     */
    private boolean validarEquipos() {
        // Valid means exactly 2 goalkeepers, one on each side, at least 1 defender, and at least
        // one midfielder or forward. The other counts cover both teams together. Each position is
        // looked up by its resource string.
        boolean isEquipoValido = false;
        List<PersonaLocalVisitanteDao> arqueros = manager.getAllPersonaEquipoPorPosicion(getString(R.string.arquero));
        if (arqueros.size() == 2 && arqueros.get(0).getIdEquipo() != arqueros.get(1).getIdEquipo()) {
            List<PersonaLocalVisitanteDao> defensas = manager.getAllPersonaEquipoPorPosicion(getString(R.string.defensor));
            if (defensas.size() >= 1) {
                List<PersonaLocalVisitanteDao> volantes = manager.getAllPersonaEquipoPorPosicion(getString(R.string.volante));
                List<PersonaLocalVisitanteDao> delanteros = manager.getAllPersonaEquipoPorPosicion(getString(R.string.delantero));
                if (volantes.size() >= 1 || delanteros.size() >= 1) {
                    isEquipoValido = true;
                }
            }
        }

        return isEquipoValido;
        //TODO: Falta la lógica para determinar la cantidad que puede haber de cada una de las posiciones según numero de jugadores
    }

    /**
     * <h1>dibujarEquipoSinRespetarPosicion</h1>
     * Descripción: Este método es para armar y dibujar los equipos dibujando el listado de los jugadores que fueron
     * seleccionados sin respetar las posiciones del campo de juego.
     */
    private void dibujarEquipoSinRespetarPosicion(){
        // The containers are emptied before lnPrincipal, and each is added back below. Any earlier
        // drawing, in either mode, is discarded.
        lnEquipoLocal.invalidate();
        lnEquipoLocal.removeAllViews();
        lnEquipoVisitante.invalidate();
        lnEquipoVisitante.removeAllViews();
        lnPrincipal.invalidate();
        lnPrincipal.removeAllViews();

        int i;
        // The player lists are always read from the stored table, so this drawing shows whatever
        // the last build wrote. The locales field is then captured by the FAB listener.
        locales = manager.getAllPersonaEquipoLocal();
        visitantes = manager.getAllPersonaEquipoVisitante();

        // The save dialog opens only when there is at least one local player.
        FAB.setVisibility(View.VISIBLE);
        FAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(locales.size() > 0) {
                    dialogGuardarPartidos();
                }
            }
        });

        // mitad is half of the local count and splits the rows of both teams. For example, 5
        // locals give mitad 2: local indices 0 and 1 go in the first row and 2 to 4 in the second.
        // The visitors are also split at 2, whatever their own count. The catch can only fire if
        // locales is null.
        int mitad = 0;
        try {
            mitad = locales.size() / 2;
        }
        catch (Exception cv)
        {
            mitad = 0;
        }

        LinearLayout.LayoutParams btnPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout lnContenidoL = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnContenidoL.setGravity(Gravity.CENTER);
        lnContenidoL.setOrientation(LinearLayout.HORIZONTAL);
        lnContenidoL.setLayoutParams(lnP);
        LinearLayout ln = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnPa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ln.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ln.setOrientation(LinearLayout.HORIZONTAL);
        ln.setLayoutParams(lnPa);
        // Integer.valueOf throws NumberFormatException for a stored value that is not numeric, and
        // nothing here catches it. The local value is then replaced with R.drawable.ball, and both
        // teams draw that icon.
        int escudoGuardadoL = Integer.valueOf(Util.cargarPreferencia(Constantes.CONFIGURACION_SELECCION_ESCUDO1, "0", getApplicationContext()));
        int escudoGuardadoV = Integer.valueOf(Util.cargarPreferencia(Constantes.CONFIGURACION_SELECCION_ESCUDO2, "0", getApplicationContext()));

        //Tema por defecto
        escudoGuardadoL = R.drawable.ball;

        for (i = 0; i < locales.size(); i++) {
            final TextView tvResultadoPartido = new TextView(getApplicationContext());
            Drawable dr = getResources().getDrawable(escudoGuardadoL);
            dr.setTint(getResources().getColor(R.color.orange_light4));
            tvResultadoPartido.setTextSize(17);
            tvResultadoPartido.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            tvResultadoPartido.setTextColor(getResources().getColor(R.color.orange_light4));
            tvResultadoPartido.setTypeface(Typeface.DEFAULT_BOLD);
            tvResultadoPartido.setPadding(0, 10, 0, 10);
            tvResultadoPartido.setGravity(Gravity.CENTER);
            // Name and average score are looked up once per player at drawing time. They are
            // captured in final variables, so a later click shows those values and does not query
            // again.
            final PersonaDao persona = manager.getPersonDaoById(locales.get(i).getIdPersona());
            final double promedio = manager.getAllPromedioPromedioPorPersona(locales.get(i).getIdPersona());
            tvResultadoPartido.setText(persona.getNombre());
            tvResultadoPartido.setLayoutParams(btnPara);
            tvResultadoPartido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Snackbar.make(lnPrincipal, persona.getNombre() + " - " + getString(R.string.puntaje) + ":" + Util.redondear2Decimales(promedio), Snackbar.LENGTH_LONG).show();
                }
            });

            // Indices from mitad upward go to the second row, and those below mitad go to the
            // first.
            if(i >= mitad)
            {
                ln.addView(tvResultadoPartido);
            }
            else
            {
                lnContenidoL.addView(tvResultadoPartido);
            }
        }

        // Local rows are added as the first half and then the second half. The visiting rows
        // further down are added in the opposite order.
        lnEquipoLocal.addView(lnContenidoL);
        lnEquipoLocal.addView(ln);

        lnPrincipal.addView(lnEquipoLocal);

        LinearLayout lnContenidoV = new LinearLayout(this);
        LinearLayout.LayoutParams lnV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnContenidoV.setOrientation(LinearLayout.HORIZONTAL);
        lnContenidoV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lnContenidoV.setLayoutParams(lnV);

        LinearLayout ln2 = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnPa2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ln2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        ln2.setOrientation(LinearLayout.HORIZONTAL);
        ln2.setLayoutParams(lnPa2);
        // Built like the local loop above, but with white text and icon tint and with no padding.
        for (i = 0; i < visitantes.size(); i++) {
            final TextView tvResultadoPartido = new TextView(getApplicationContext());
            tvResultadoPartido.setTextSize(17);
            tvResultadoPartido.setBackgroundTintList(getResources().getColorStateList(R.color.white));
            Drawable dr = getResources().getDrawable(escudoGuardadoL);
            dr.setTint(getResources().getColor(R.color.white));
            tvResultadoPartido.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            final PersonaDao persona = manager.getPersonDaoById(visitantes.get(i).getIdPersona());
            final double promedio = manager.getAllPromedioPromedioPorPersona(visitantes.get(i).getIdPersona());
            tvResultadoPartido.setTextColor(getResources().getColor(R.color.white));
            tvResultadoPartido.setTypeface(Typeface.DEFAULT_BOLD);
            tvResultadoPartido.setText(persona.getNombre());
            tvResultadoPartido.setGravity(Gravity.CENTER);
            tvResultadoPartido.setLayoutParams(btnPara);
            tvResultadoPartido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Snackbar.make(lnPrincipal, persona.getNombre() + " - " + getString(R.string.puntaje) + ":" + Util.redondear2Decimales(promedio), Snackbar.LENGTH_LONG).show();
                }
            });

            if(i >= mitad)
            {
                ln2.addView(tvResultadoPartido);
            }
            else
            {
                lnContenidoV.addView(tvResultadoPartido);
            }
        }

        // The second-half row is added before the first-half row for the visitors, the reverse of
        // the local order.
        lnEquipoVisitante.addView(ln2);
        lnEquipoVisitante.addView(lnContenidoV);
        lnPrincipal.addView(lnEquipoVisitante);

        // The footer joins the labels with the stored field name and date. Empty preferences leave
        // only the two labels.
        LinearLayout lnCancha = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnPrCancha = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnPrCancha.gravity = Gravity.LEFT;
        lnPrCancha.setMargins(2, 1, 1, 1);

        TextView tvCancha = new TextView(getApplicationContext());

        tvCancha.setTextSize(15);

        String cancha = Util.cargarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA,"", getApplicationContext());
        String fecha = Util.cargarPreferencia(Constantes.CONFIGURACION_FECHAHORA,"", getApplicationContext());
        tvCancha.setTextColor(getResources().getColor(R.color.white));
        String titCancha = getString(R.string.cancha_);
        String titFecha = getString(R.string._el_dia_);
        tvCancha.setText(titCancha + cancha + titFecha + fecha);

        lnCancha.setLayoutParams(lnPrCancha);
        lnCancha.addView(tvCancha);

        lnPrincipal.addView(lnCancha);
    }

    /**
     * <h1>dibujarEquipoConPosicion</h1>
     * Descripción: Este método es para armar y dibujar los equipos dibujando el listado de los jugadores que fueron
     * seleccionados respetando las posiciones del campo de juego.
     */
    private void dibujarEquipoConPosicion(){

        // Each line holds 3 players, or 5 when the stored teams hold more than 12 players. For
        // example, 13 players give 5.
        int posMaxPorLinea = 3, i, totalMayor = 0, totalMayorVis = 0;
        boolean isMayorLineaLocal = false, isMayorLineaVis = false;
        int totalJugadores = manager.getAllPersonaEquipo().size();

        if (totalJugadores > 12) {
            posMaxPorLinea = 5;
        }

        // Goalkeepers are fetched from both teams at once. validarEquipos makes sure there are
        // exactly two when this is reached through the build methods, and get(1) below relies on
        // that.
        List<PersonaLocalVisitanteDao> arqueros = manager.getAllPersonaEquipoPorPosicion(getString(R.string.arquero));
        List<PersonaLocalVisitanteDao> defensasLocal = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.defensor), 0);
        final List<PersonaLocalVisitanteDao> volantesLocal = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.volante), 0);
        final List<PersonaLocalVisitanteDao> delanterosLocal = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.delantero), 0);

        List<PersonaLocalVisitanteDao> defensasVis = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.defensor), 1);
        List<PersonaLocalVisitanteDao> volantesVis = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.volante), 1);
        List<PersonaLocalVisitanteDao> delanterosVis = manager.getAllPersonaEquipoPorPosicionYEquipo(getString(R.string.delantero), 1);

        // totalMayor and totalMayorVis are how many places each side's attack line is short of
        // posMaxPorLinea. For example, with posMaxPorLinea 3, local midfielders plus forwards of 1
        // give 2.
        if (posMaxPorLinea > (volantesLocal.size() + delanterosLocal.size())) {
            isMayorLineaLocal = true;
            totalMayor = posMaxPorLinea - (volantesLocal.size() + delanterosLocal.size());
        }

        if (posMaxPorLinea > (volantesVis.size() + delanterosVis.size())) {
            isMayorLineaVis = true;
            totalMayorVis = posMaxPorLinea - (volantesVis.size() + delanterosVis.size());
        }

        lnEquipoLocal.invalidate();
        lnEquipoLocal.removeAllViews();
        lnEquipoVisitante.invalidate();
        lnEquipoVisitante.removeAllViews();

        LinearLayout lnEncabezado = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnBoton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnEncabezado.setOrientation(LinearLayout.HORIZONTAL);
        lnEncabezado.setLayoutParams(lnBoton);
        LinearLayout.LayoutParams prmBtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        prmBtn.gravity = Gravity.LEFT;
        prmBtn.setMargins(4, 4, 14, 0);

        // INVISIBLE, unlike GONE, keeps the button's space, so the local goalkeeper in the same
        // header row is pushed along by its width.
        ImageButton imbBtnSave = new ImageButton(getApplicationContext());
        imbBtnSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.save));
        imbBtnSave.setLayoutParams(prmBtn);
        lnEncabezado.setLayoutParams(lnBoton);
        imbBtnSave.setVisibility(View.INVISIBLE);
        lnEncabezado.addView(imbBtnSave);

        // lnPrincipal is cleared only now, after the header has been built but before anything is
        // added back.
        lnPrincipal.invalidate();
        lnPrincipal.removeAllViews();


        FAB.setVisibility(View.VISIBLE);
        // Here the save dialog opens only when the local team has at least one midfielder or
        // forward.
        FAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if((volantesLocal.size() + delanterosLocal.size()) > 0) {
                    dialogGuardarPartidos();
                }
            }
        });

        LinearLayout.LayoutParams btnPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout.LayoutParams lnPalDefensa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout lDefensaLocal = new LinearLayout(getApplicationContext());
        lDefensaLocal.setGravity(Gravity.CENTER_HORIZONTAL);
        lDefensaLocal.setOrientation(LinearLayout.HORIZONTAL);
        lDefensaLocal.setLayoutParams(lnPalDefensa);
        LinearLayout lDefensaVis = new LinearLayout(getApplicationContext());
        lDefensaVis.setGravity(Gravity.CENTER_HORIZONTAL);
        lDefensaVis.setOrientation(LinearLayout.HORIZONTAL);
        lDefensaVis.setLayoutParams(lnPalDefensa);

        LinearLayout.LayoutParams lnPalVolantes = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout lVolanteLocal = new LinearLayout(getApplicationContext());
        lVolanteLocal.setGravity(Gravity.CENTER_HORIZONTAL);
        lVolanteLocal.setOrientation(LinearLayout.HORIZONTAL);
        lVolanteLocal.setLayoutParams(lnPalVolantes);
        LinearLayout lVolanteVis = new LinearLayout(getApplicationContext());
        lVolanteVis.setGravity(Gravity.CENTER_HORIZONTAL);
        lVolanteVis.setOrientation(LinearLayout.HORIZONTAL);
        lVolanteVis.setLayoutParams(lnPalVolantes);

        int escudoGuardadoL = R.drawable.ball;

        LinearLayout lnArqueroLoc = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams prmArq = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        prmArq.gravity = Gravity.RIGHT;
        //Botón de arqueros
        final TextView btnArqueroLocal = new TextView(getApplicationContext());
        btnArqueroLocal.setTextSize(17);
        btnArqueroLocal.setTextColor(getResources().getColor(R.color.white));
        btnArqueroLocal.setTypeface(Typeface.DEFAULT_BOLD);
        btnArqueroLocal.setGravity(Gravity.CENTER);
        btnArqueroLocal.setLayoutParams(btnPara);
        Drawable dr = getResources().getDrawable(escudoGuardadoL);
        dr.setTint(getResources().getColor(R.color.white));
        btnArqueroLocal.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);

        // If the first goalkeeper belongs to team 0 it becomes the local goalkeeper. Otherwise the
        // second one is local, as validarEquipos puts one goalkeeper on each side.
        PersonaLocalVisitanteDao arqueroLocal;
        PersonaLocalVisitanteDao arqueroVis;
        if (arqueros.get(0).getIdEquipo() == 0) {
            arqueroLocal = arqueros.get(0);
            arqueroVis = arqueros.get(1);
        } else {
            arqueroLocal = arqueros.get(1);
            arqueroVis = arqueros.get(0);
        }

        PersonaDao personaArqueroLocal = manager.getPersonDaoById(arqueroLocal.getIdPersona());
        final PersonaDao personaArqueroVis = manager.getPersonDaoById(arqueroVis.getIdPersona());
        btnArqueroLocal.setText(personaArqueroLocal.getNombre());
        btnArqueroLocal.setLayoutParams(btnPara);
        lnArqueroLoc.setLayoutParams(lnBoton);
        lnArqueroLoc.addView(btnArqueroLocal);

        // The header row holding the local goalkeeper is the first child of lnPrincipal, so the
        // local side is drawn from its goalkeeper downward.
        lnEncabezado.addView(lnArqueroLoc);
        lnPrincipal.addView(lnEncabezado);


        // Indices 0 up to posMaxPorLinea - 1 stay in the defence row. For example, with 3 per line
        // three defenders stay there and a fourth moves to the midfield row.
        for (i = 0; i < defensasLocal.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextSize(17);
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            tvEquipo.setTextColor(getResources().getColor(R.color.white));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(defensasLocal.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            if (i >= posMaxPorLinea) {
                lVolanteLocal.addView(tvEquipo);
            } else {
                lDefensaLocal.addView(tvEquipo);
            }
        }

        // The defence row is attached now. Views that later loops add to it still appear, because
        // it stays a child of lnEquipoLocal.
        lnEquipoLocal.addView(lDefensaLocal);

        // Midfielders from index posMaxPorLinea on are placed in the defence row instead of the
        // midfield row.
        for (i = 0; i < volantesLocal.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextSize(17);
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            tvEquipo.setTextColor(getResources().getColor(R.color.white));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(volantesLocal.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            if (i >= posMaxPorLinea) {
                lDefensaLocal.addView(tvEquipo);
            } else {
                lVolanteLocal.addView(tvEquipo);
            }
        }

        // When the local attack line is short, forwards at indices 0 through totalMayor inclusive
        // fill the defence row. For example, totalMayor 2 sends the first three forwards there.
        // Otherwise every forward joins the midfield row.
        for (i = 0; i < delanterosLocal.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextSize(17);
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, dr, null, null);
            tvEquipo.setTextColor(getResources().getColor(R.color.white));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(delanterosLocal.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            if (isMayorLineaLocal) {
                if (i <= totalMayor) {
                    lDefensaLocal.addView(tvEquipo);
                } else {
                    lVolanteLocal.addView(tvEquipo);
                }
            } else {
                lVolanteLocal.addView(tvEquipo);
            }
        }

        // The midfield row is attached after all three loops, so the local order from top to
        // bottom is goalkeeper, defence, then midfield and attack.
        lnEquipoLocal.addView(lVolanteLocal);

        // Visitors are built in reverse: forwards first, using the visiting flag and totalMayorVis
        // with the same inclusive limit.
        for (i = 0; i < delanterosVis.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextColor(getResources().getColor(R.color.orange_light4));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(delanterosVis.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            tvEquipo.setTextSize(17);
            Drawable drt = getResources().getDrawable(escudoGuardadoL);
            drt.setTint(getResources().getColor(R.color.orange_light4));
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, drt, null, null);
            if (isMayorLineaVis) {
                if (i <= totalMayorVis) {
                    lDefensaVis.addView(tvEquipo);
                } else {
                    lVolanteVis.addView(tvEquipo);
                }
            } else {
                lVolanteVis.addView(tvEquipo);
            }
        }

        // Midfielders from index posMaxPorLinea on go to the visiting defence row.
        for (i = 0; i < volantesVis.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextColor(getResources().getColor(R.color.orange_light4));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(volantesVis.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            tvEquipo.setTextSize(17);
            Drawable drt = getResources().getDrawable(escudoGuardadoL);
            drt.setTint(getResources().getColor(R.color.orange_light4));
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, drt, null, null);
            if (i >= posMaxPorLinea) {
                lDefensaVis.addView(tvEquipo);
            } else {
                lVolanteVis.addView(tvEquipo);
            }
        }

        // The visiting midfield row is attached first, so the visiting order from top to bottom is
        // midfield, defence, goalkeeper.
        lnEquipoVisitante.addView(lVolanteVis);


        for (i = 0; i < defensasVis.size(); i++) {
            TextView tvEquipo = new TextView(getApplicationContext());
            tvEquipo.setTextColor(getResources().getColor(R.color.orange_light4));
            tvEquipo.setTypeface(Typeface.DEFAULT_BOLD);
            tvEquipo.setGravity(Gravity.CENTER);
            tvEquipo.setText(manager.getPersonDaoById(defensasVis.get(i).getIdPersona()).getNombre());
            tvEquipo.setLayoutParams(btnPara);
            tvEquipo.setTextSize(17);
            Drawable drt = getResources().getDrawable(escudoGuardadoL);
            drt.setTint(getResources().getColor(R.color.orange_light4));
            tvEquipo.setCompoundDrawablesWithIntrinsicBounds(null, drt, null, null);
            // Defenders from index posMaxPorLinea on go to the visiting midfield row, which is
            // already attached above.
            if (i >= posMaxPorLinea) {
                lVolanteVis.addView(tvEquipo);
            } else {
                lDefensaVis.addView(tvEquipo);
            }
        }
        lnEquipoVisitante.addView(lDefensaVis);

        //Botón de arquero como visitante
        final TextView btnArqueroVis = new TextView(getApplicationContext());
        btnArqueroVis.setTextSize(17);
        btnArqueroVis.setTextColor(getResources().getColor(R.color.orange_light4));
        btnArqueroVis.setTypeface(Typeface.DEFAULT_BOLD);
        btnArqueroVis.setGravity(Gravity.CENTER);

        btnArqueroVis.setText(personaArqueroVis.getNombre());
        btnArqueroVis.setLayoutParams(btnPara);
        Drawable drt = getResources().getDrawable(escudoGuardadoL);
        drt.setTint(getResources().getColor(R.color.orange_light4));
        btnArqueroVis.setCompoundDrawablesWithIntrinsicBounds(null, drt, null, null);
        // The visiting goalkeeper is the last child of its container, so it sits at the bottom of
        // the screen.
        lnEquipoVisitante.addView(btnArqueroVis);

        // Both team blocks are added below the local goalkeeper header, followed by the same field
        // and date footer used by the other draw method.
        lnPrincipal.addView(lnEquipoLocal);
        lnPrincipal.addView(lnEquipoVisitante);

        LinearLayout lnCancha = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams lnPrCancha = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnPrCancha.gravity = Gravity.LEFT;
        lnPrCancha.setMargins(2, 1, 1, 1);

        TextView tvCancha = new TextView(getApplicationContext());

        tvCancha.setTextSize(15);

        String cancha = Util.cargarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA,"", getApplicationContext());
        String fecha = Util.cargarPreferencia(Constantes.CONFIGURACION_FECHAHORA,"", getApplicationContext());
        tvCancha.setTextColor(getResources().getColor(R.color.white));
        String titCancha = getString(R.string.cancha_);
        String titFecha = getString(R.string._el_dia_);
        tvCancha.setText(titCancha + cancha + titFecha + fecha);

        lnCancha.setLayoutParams(lnPrCancha);
        lnCancha.addView(tvCancha);

        lnPrincipal.addView(lnCancha);
    }

    /**
     * <h1>dialogGuardarPartidos</h1>
     * Descripción: Este dialog me permite guardar el equipo con un nombre
     */
    public void dialogGuardarPartidos(){
        // A translucent full-screen dialog. Nothing is saved unless its save button is pressed,
        // and cancelling it leaves the stored matches unchanged.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_guardar_equipos);

        final EditText edtNombrePartido = (EditText) dialog.findViewById(R.id.edtNombrePartido);
        Button btnGuardar = (Button)dialog.findViewById(R.id.dialog_guardar);
        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                PersonasPartidosDao equipoPartido;

                // The teams are read from the table when the button is clicked, not from the lists
                // captured when the screen was drawn.
                List<PersonaLocalVisitanteDao> locales = manager.getAllPersonaEquipoLocal();
                List<PersonaLocalVisitanteDao> visitantes = manager.getAllPersonaEquipoVisitante();
                String nombrePartido;
                // An empty name field falls back to the string from
                // Util.convertirFechaDateAString, so every save ends up with a name.
                if(!edtNombrePartido.getText().toString().equals("")) {
                    nombrePartido = edtNombrePartido.getText().toString();
                }
                else
                {
                    nombrePartido = Util.convertirFechaDateAString();
                }
                // Writes one row per player, visitors first and then locals, all under the same
                // name. Only the person id, name and date are set; armarEquipoGuardado gives the
                // first half, rounded up, back to the visiting side when the match is reloaded.
                for(PersonaLocalVisitanteDao personaLocalVisitanteDao : visitantes){
                    equipoPartido = new PersonasPartidosDao();
                    equipoPartido.setFecha_partido(Util.convertirFechaDateAString());
                    equipoPartido.setIdPersona(personaLocalVisitanteDao.getIdPersona());
                    equipoPartido.setNombrePartido(nombrePartido);
                    manager.addOrUpdatePersonasPartidos(equipoPartido);
                }

                for(PersonaLocalVisitanteDao personaLocalVisitanteDao : locales){
                    equipoPartido = new PersonasPartidosDao();
                    equipoPartido.setFecha_partido(Util.convertirFechaDateAString());
                    equipoPartido.setIdPersona(personaLocalVisitanteDao.getIdPersona());
                    equipoPartido.setNombrePartido(nombrePartido);
                    manager.addOrUpdatePersonasPartidos(equipoPartido);
                }

                // The dialog closes only after every row has been passed to the manager.
                dialog.cancel();
            }});
        dialog.setCancelable(true);
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * <h1>dialogListaPartidos</h1>
     * Descripción: mostrar la lista de partidos guardados para acceder a los equipos
     */
    public void dialogListaPartidos(){
        final Dialog dialogPartidos = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogPartidos.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPartidos.setContentView(R.layout.dialog_lista_partidos);

        listaPartidosGuardados = (ListView)dialogPartidos.findViewById(R.id.listViewPartidos);

        // In this layout the button with the dialog_guardar id only closes the dialog.
        Button btnSalir = (Button)dialogPartidos.findViewById(R.id.dialog_guardar);

        // The list shows one entry per element returned by the manager, in the returned order and
        // with no removal of duplicates here.
        List<PersonasPartidosDao> listaPP = manager.getAllPersonasPartidosPorNombre();
        String[] partidos = new String[listaPP.size()];
        int i = 0;
        for(PersonasPartidosDao personasPartidosDao : listaPP){
            partidos[i] = personasPartidosDao.getNombrePartido();
            i++;
        }

        adapterListaPartidos = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, partidos);
        listaPartidosGuardados.setAdapter(adapterListaPartidos);

        listaPartidosGuardados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long arg3) {
                // The clicked name is used to rebuild the teams through armarEquipoGuardado before
                // the dialog closes.
                final String nombrePartido = (String)listaPartidosGuardados.getItemAtPosition(position);
                armarEquipoGuardado(nombrePartido);
                dialogPartidos.cancel();
            }
        });


        btnSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogPartidos.cancel();
            }});
        dialogPartidos.setCancelable(true);
        dialogPartidos.setTitle("");
        dialogPartidos.show();
    }

    @Override
    public void onDestroy() {
        // Any exception from destroying the banner is swallowed so that super.onDestroy always
        // runs.
        try {
            adView.destroy();
        } catch (Exception ce) {

        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is paused and resumed together with the activity so it does not keep
        // refreshing while the screen is hidden.
        if (adView != null) {
            adView.resume();
        }
        // Runs on every resume, which comes after onCreate, so the manager is normally ready
        // before the user can start a build.
        checkDatabaseManager();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * The interstitial is requested only with an active network and while showadd is 0. With no
     * request, onAdFailedToLoad never fires and the activity is not closed.
     */
    private void loadAdsMob() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        if (ni != null && showadd == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed () {
        // The superclass back handling runs first, and viewExit is called after it.
        super.onBackPressed();
        viewExit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false, so none is reported as handled. For the back key, viewExit runs
        // here as well as in onBackPressed if that is reached.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewExit();
        }
        return false;
    }

    private void checkDatabaseManager() {
        // Because the field is static, initialization happens at most once while it stays set. On
        // failure the exception is printed and manager stays null, so later calls on it throw.
        try {
            if (manager == null) {
                DatabaseManager.init(getApplicationContext());
                manager = DatabaseManager.getInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initToolbar()
    {
        // The home button shows the menu icon, and onOptionsItemSelected turns a press on it into
        // a drawer toggle.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_white_36dp);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        mNavItems = initNavItems();
        //Drawer items listener
        mDrawerList = (ListView) findViewById(R.id.list_drawer);
        // The adapter and the click listener both work from mNavItems, so each list position maps
        // directly to an item.
        mDrawerList.setOnItemClickListener(new MainActivity.DrawerItemClickListener());
        mDrawerAdapter = new NavigationListAdapter(this, mNavItems, mDrawerList);
        mDrawerList.setAdapter(mDrawerAdapter);
        // A cache colour hint of 0 is transparent, so no solid colour shows behind the rows while
        // scrolling.
        mDrawerList.setCacheColorHint(0);
        mDrawerList.setScrollingCacheEnabled(false);
        mDrawerList.setScrollContainer(false);
        mDrawerList.setFastScrollEnabled(true);
        mDrawerList.setSmoothScrollbarEnabled(true);

        // The listener's callbacks are all empty. The unlocked mode lets the drawer open with a
        // swipe as well as with the button.
        drawerLayout.setDrawerListener(new MainActivity.CompatDrawerListener());
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private List<NavigationItem> initNavItems() {
        // The index given as the first argument is the value that selectNavigationItem switches
        // on. All four items use MainActivity as their class, so that method's non-null check
        // always passes.
        List<NavigationItem> items = new Vector<NavigationItem>();
        items.add(new NavigationItem(SCREEN_SIN_RESPETAR, R.drawable.ic_media_play, getString(R.string.sin_respetar_posiciones_de_campo_), MainActivity.class, false));
        items.add(new NavigationItem(SCREEN_RESPETANDO, R.drawable.ic_media_play, getString(R.string.respetando_posiciones_del_campo_de_juego_), MainActivity.class, true));
        items.add(new NavigationItem(SCREEN_PUNTAJES, R.drawable.ic_media_play, getString(R.string.seg_n_puntajes_acumulados_), MainActivity.class, false));
        items.add(new NavigationItem(SCREEN_GUARDADO, R.drawable.ic_media_play, getString(R.string.equipos_guardados), MainActivity.class, false));

        return items;
    }

    private void selectNavigationItem(NavigationItem selectedItem) {
        // Every listed case returns at once, so overridePendingTransition runs only for an unknown
        // index or a null activity class.
        if (selectedItem.getActivityClass() != null) {
            switch (selectedItem.getIndex()) {
                case SCREEN_SIN_RESPETAR:
                    isArmadoHistorial = false;
                    isArmadoPosicion = false;
                    armarEquipo();
                    return;
                case SCREEN_RESPETANDO:
                    isArmadoPosicion = true;
                    isArmadoHistorial = false;
                    armarEquipo();
                    return;
                case SCREEN_PUNTAJES:
                    // Only isArmadoHistorial is set, so the previous isArmadoPosicion value
                    // decides how the score-based teams are drawn.
                    isArmadoHistorial = true;
                    armarEquipo();
                    return;
                case SCREEN_GUARDADO:
                    dialogListaPartidos();
                    return;
                default:
                    Snackbar.make(lnPrincipal, getString(R.string.armado_equipo), Snackbar.LENGTH_LONG).show();
                    break;
            }
        }
        overridePendingTransition(0, 0);
    }

    /**
     * Every callback is empty; the class exists only to be passed to setDrawerListener.
     */
    public class CompatDrawerListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    /**
     * Renders the drawer rows from the same list that DrawerItemClickListener indexes. mListView
     * and ln_main are stored but are not used in the code shown.
     */
    public class NavigationListAdapter extends ArrayAdapter<NavigationItem> {

        private final LayoutInflater mInflater;
        ListView mListView;
        LinearLayout ln_main;

        public NavigationListAdapter(Context context, List<NavigationItem> items, ListView listView) {
            super(context, R.layout.navigation_item, items);
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mListView = listView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // Reuses the row passed in when there is one, so the text and icon must be set again
            // on every call.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.navigation_item, parent, false);
            } else {
                view = convertView;
            }
            NavigationItem item = getItem(position);

            //Icon management
            if (item.getCustomIcon() != null) {
                ((ImageView) view.findViewById(R.id.icon)).setImageBitmap(item.getCustomIcon());
            } else {
                ((ImageView) view.findViewById(R.id.icon)).setImageResource(item.getIconRes());
            }

            // A null text shows "-". The white text colour is set only for non-null text, so a
            // reused row keeps the colour it had before.
            if (item.getTextoItem() != null) {
                ((TextView) view.findViewById(R.id.textoItem)).setText(item.getTextoItem());
                ((TextView) view.findViewById(R.id.textoItem)).setTextColor(getResources().getColor(R.color.white));
            }
            else
            {
                ((TextView) view.findViewById(R.id.textoItem)).setText("-");
            }

            // The icon's selected state follows each item's own flag. Clicking a row does not
            // change it here.
            view.findViewById(R.id.icon).setSelected(item.isSelected());

            return view;
        }
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // The row position is used directly as the index into mNavItems, which depends on the
            // adapter being backed by that same list in the same order.
            NavigationItem selectedItem = mNavItems.get(position);
            MainActivity.this.selectNavigationItem(selectedItem);
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }
}
