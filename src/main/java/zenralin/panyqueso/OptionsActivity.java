/*
 * Shows a menu of two labels, configuration and about, and acts on the tapped label's text. The
 * configuration branch inflates a form into linearMenu, fills it from preferences through
 * Util.cargarPreferencia and, on save, writes the fields back with Util.guardarPreferencia under
 * the same Constantes keys before finishing. Cancel finishes without writing. The about branch
 * starts Acercade. A third branch, matched against the selection-criteria string, inflates a
 * checkbox panel whose boxes each store a checked or unchecked constant when clicked.
 */
package zenralin.panyqueso;

import zenralin.panyqueso.clases.ActividadConFuente;
import zenralin.panyqueso.clases.Constantes;
import zenralin.panyqueso.clases.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionsActivity extends ActividadConFuente {

    private ListView listaOpciones;
    private View  viewConfiguracion,viewEstadisitcas,viewSobreNos,viewCriterioSeleccion;
    private FrameLayout fragmentContainer;
    private EditText edt_nombrecancha,edt_direccion,edt_fechahora;
    private Button btn_guardar,btn_volver;
    private RadioGroup radiogroup1,radiogroup2;

    private CheckBox cbPorCualidad,cbPorPosicion,cbPorParticipacion,cbPorFisico;

    private int drawable_escudo1 = 0;
    private int drawable_escudo2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        listaOpciones = (ListView) findViewById(R.id.lista_opciones);
        // The order here fixes each label's position and, through ListaOpcionesAdapter, its item
        // id: configuration is 0 and about is 1.
        String[] items = {getString(R.string.configuraci_n_), getString(R.string.sobre_nosotros)};
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < items.length; ++i) {
            list.add(items[i]);
        }
        ListaOpcionesAdapter adapter = new ListaOpcionesAdapter(this,
                android.R.layout.simple_list_item_1, list);

        listaOpciones.setAdapter(adapter);


        listaOpciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Branches compare the row's text with string resources, not the position, so the
                // choice follows the label shown.
                final String item = (String) parent.getItemAtPosition(position);
                if (item.equals(getString(R.string.criterios_de_selecci_n))) {
                    setTitle(getString(R.string.criterios_de_selecci_n));
                    // Inflated with a null parent and appended to linearMenu; the checkbox and
                    // button fields then point into this newest panel.
                    viewCriterioSeleccion = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_criterios_seleccion, null);
                    LinearLayout layout = (LinearLayout) findViewById(R.id.linearMenu);
                    layout.addView(viewCriterioSeleccion);

                    cbPorCualidad = (CheckBox)viewCriterioSeleccion.findViewById(R.id.cbPorRendimiento);
                    cbPorParticipacion = (CheckBox)viewCriterioSeleccion.findViewById(R.id.cbPorRepeticion);
                    cbPorPosicion = (CheckBox)viewCriterioSeleccion.findViewById(R.id.cbPorPosiciones);
                    cbPorFisico = (CheckBox)viewCriterioSeleccion.findViewById(R.id.cbPorFisico);
                    btn_volver = (Button)viewCriterioSeleccion.findViewById(R.id.configuracion_button_volver);



                    // A box is checked only when its stored value equals KEY_CHECK_SELECCION; any
                    // other stored value leaves it as the layout set it.
                    if(Util.cargarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD,"",getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION))
                        cbPorCualidad.setChecked(true);
                    if(Util.cargarPreferencia(Constantes.KEY_SELECCION_PORPOSICION,"",getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION))
                        cbPorPosicion.setChecked(true);
                    if(Util.cargarPreferencia(Constantes.KEY_SELECCION_PORPARTICIPACION,"",getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION))
                        cbPorParticipacion.setChecked(true);
                    if(Util.cargarPreferencia(Constantes.KEY_SELECCION_PORFISICO,"",getApplicationContext()).equals(Constantes.KEY_CHECK_SELECCION))
                        cbPorFisico.setChecked(true);

                    /*Deshabilito estos 2*/
                    cbPorPosicion.setEnabled(false);
                    // Disabled boxes still show their loaded state but take no taps, so their
                    // click listeners below do not fire from the user.
                    cbPorParticipacion.setEnabled(false);



                    btn_volver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Back only finishes the activity; box changes were already saved on
                            // each click, so nothing more is written here.
                            finish();
                        }
                    });

                    // onClick runs after the box has toggled, so isChecked is the new state.
                    // Checking stores KEY_CHECK_SELECCION and unchecking stores
                    // KEY_NO_CHECK_SELECCION under this box's key, which the load above reads the
                    // next time the panel opens.
                    cbPorCualidad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(((CheckBox)view).isChecked()) {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD,Constantes.KEY_CHECK_SELECCION,getApplicationContext());
                            }
                            else
                            {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORCUALIDAD,Constantes.KEY_NO_CHECK_SELECCION,getApplicationContext());
                            }
                        }
                    });

                    // Same store pattern under the position key; while the box stays disabled,
                    // user taps do not reach it.
                    cbPorPosicion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(((CheckBox)view).isChecked()) {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORPOSICION,Constantes.KEY_CHECK_SELECCION,getApplicationContext());
                            }
                            else
                            {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORPOSICION,Constantes.KEY_NO_CHECK_SELECCION,getApplicationContext());
                            }
                        }
                    });

                    // Same pattern for the participation key; this box is also disabled above.
                    cbPorParticipacion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(((CheckBox)view).isChecked()) {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORPARTICIPACION,Constantes.KEY_CHECK_SELECCION,getApplicationContext());
                            }
                            else
                            {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORPARTICIPACION,Constantes.KEY_NO_CHECK_SELECCION,getApplicationContext());
                            }
                        }
                    });

                    // Same pattern for the physical key; this box stays enabled, so user taps save
                    // it.
                    cbPorFisico.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(((CheckBox)view).isChecked()) {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORFISICO,Constantes.KEY_CHECK_SELECCION,getApplicationContext());
                            }
                            else
                            {
                                Util.guardarPreferencia(Constantes.KEY_SELECCION_PORFISICO,Constantes.KEY_NO_CHECK_SELECCION,getApplicationContext());
                            }
                        }
                    });

                }else if (item.equals(getString(R.string.configuraci_n_))) {
                    setTitle(getString(R.string.configuraci_n_));
                    // The layout is inflated with a null parent, so its root layout params are not
                    // applied until addView attaches it. A form added by an earlier tap is removed
                    // first, so only one form and one set of fields stay.
                    ((LinearLayout) findViewById(R.id.linearMenu)).removeView(viewConfiguracion);
                    viewConfiguracion = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_configuracion, null);
                    LinearLayout layout = (LinearLayout) findViewById(R.id.linearMenu);
                    layout.addView(viewConfiguracion);

                    // These fields are reassigned to the new form on every tap, so the save
                    // handler reads the form now on screen.
                    edt_nombrecancha = (EditText)viewConfiguracion.findViewById(R.id.configuracion_edittext_nombrecancha);
                    edt_direccion = (EditText)viewConfiguracion.findViewById(R.id.configuracion_edittext_direccion);
                    edt_fechahora = (EditText)viewConfiguracion.findViewById(R.id.configuracion_edittext_horariofecha);
                    btn_guardar = (Button)viewConfiguracion.findViewById(R.id.configuracion_button_guardar);
                    radiogroup1 = (RadioGroup)viewConfiguracion.findViewById(R.id.configuracion_radioGroup1_equipo1);
                    radiogroup2 = (RadioGroup)viewConfiguracion.findViewById(R.id.configuracion_radioGroup1_equipo2);
                    Button btn_cancelar = (Button)viewConfiguracion.findViewById(R.id.configuracion_button_cancelar);

                    // Cancel hides the form and finishes without writing any preference, so edits
                    // are dropped.
                    btn_cancelar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewConfiguracion.setVisibility(View.INVISIBLE);
                            finish();
                        }
                    });
                    // Text fields load first. Integer.valueOf throws NumberFormatException when a
                    // stored team value is not an integer, and the empty catch then skips the
                    // remaining lines. For example, a bad EQ1 value leaves both radio groups as
                    // the layout set them, while the three texts are already filled.
                    try {
                        edt_nombrecancha.setText(Util.cargarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA, "", getApplicationContext()));
                        edt_direccion.setText(Util.cargarPreferencia(Constantes.CONFIGURACION_DIRECCION, "", getApplicationContext()));
                        edt_fechahora.setText(Util.cargarPreferencia(Constantes.CONFIGURACION_FECHAHORA, "", getApplicationContext()));
                        // The defaults "0" and "1" are passed to check as view ids. A saved -1,
                        // stored when no button was selected, makes check clear the group's
                        // selection.
                        radiogroup1.check(Integer.valueOf(Util.cargarPreferencia(Constantes.CONFIGURACION_SELECCION_EQ1, "0", getApplicationContext())));
                        radiogroup2.check(Integer.valueOf(Util.cargarPreferencia(Constantes.CONFIGURACION_SELECCION_EQ2, "1", getApplicationContext())));

                    }catch (Exception e){}

                    btn_guardar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Writes all five keys the load above reads, so reopening the form
                            // after a save shows the same values.
                            Util.guardarPreferencia(Constantes.CONFIGURACION_NOMBRECANCHA,edt_nombrecancha.getText().toString(),getApplicationContext());
                            Util.guardarPreferencia(Constantes.CONFIGURACION_DIRECCION,edt_direccion.getText().toString(),getApplicationContext());
                            Util.guardarPreferencia(Constantes.CONFIGURACION_FECHAHORA,edt_fechahora.getText().toString(),getApplicationContext());

                            // getCheckedRadioButtonId returns the selected button's view id, or -1
                            // when none is selected; it is stored as text and parsed back with
                            // Integer.valueOf on load.
                            Util.guardarPreferencia(Constantes.CONFIGURACION_SELECCION_EQ1, String.valueOf(radiogroup1.getCheckedRadioButtonId()), getApplicationContext());
                            Util.guardarPreferencia(Constantes.CONFIGURACION_SELECCION_EQ2, String.valueOf(radiogroup2.getCheckedRadioButtonId()), getApplicationContext());

                            // A toast, unlike a snackbar on this layout, stays on screen after
                            // finish() closes this activity.
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.configuraci_n_guardada), Toast.LENGTH_LONG).show();

                            // The form is hidden and the activity closed; the saved values are
                            // read again the next time the form is opened.
                            viewConfiguracion.setVisibility(View.INVISIBLE);
                            finish();
                        }
                    });
                }
                else if (item.equals(getString(R.string.sobre_nosotros))) {
                    // Starts Acercade on top of this activity, which stays in the back stack, so
                    // Acercade's back button returns to this menu.
                    Intent intentAcercade = new Intent(OptionsActivity.this,Acercade.class);
                    startActivity(intentAcercade);
                }

            }
        });

    }

    /**
     * Uses each label's index in the list passed to the constructor as its item id and reports
     * those ids as stable. For labels [A, B], mIdMap holds A to 0 and B to 1, so getItemId(1)
     * looks up B and returns 1. If two labels were equal, put keeps the later index for both rows.
     */
    private class ListaOpcionesAdapter extends ArrayAdapter<String> {
        HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

        public ListaOpcionesAdapter(Context context, int textViewResourceId,
                                    List<String> objects) {
            super(context, textViewResourceId, objects);
            for (int i = 0; i < objects.size(); ++i) {
                mIdMap.put(objects.get(i), i);
            }
        }

        @Override
        public long getItemId(int position) {
            String item = getItem(position);
            return mIdMap.get(item);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
