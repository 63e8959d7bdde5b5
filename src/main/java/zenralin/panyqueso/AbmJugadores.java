/*
 * Shows the stored players in a list and lets the user mark who plays, edit or delete a player,
 * and create new ones from the options menu. update_lista reloads every PersonaDao from the
 * DatabaseManager singleton into the static lista_jugadores and builds a fresh GridAdapter over
 * it. The adapter's row controls write changes straight back through manager.addOrUpdatePersona or
 * delete by id, then reload the list. dialogCrearJugador keeps its star ratings in the static
 * puntajeCualidad and puntajeFisico fields, which the star click listeners write and the accept
 * button reads. A banner AdView is appended to the layout and follows the activity's pause, resume
 * and destroy calls.
 */
package zenralin.panyqueso;

import zenralin.panyqueso.clases.ActividadConFuente;
import zenralin.panyqueso.entidades.PersonaDao;
import zenralin.panyqueso.persistencia.DatabaseManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AbmJugadores extends ActividadConFuente {

	/**
	 * Set in onCreateOptionsMenu to the menu most recently inflated, and static so it can be
	 * reached without an activity instance; null until the menu is first created.
	 */
	public static Menu menu = null;
	private ListView lv_lista;
	/**
	 * Replaced on every update_lista call. The adapter's click listeners index into it by row
	 * position, so it must be the same list the current adapter was built from.
	 */
	private static List<PersonaDao> lista_jugadores;
	/**
	 * Assigned in onCreate and re-created by checkDatabaseManager when null. Static, so it is
	 * shared by every instance of this activity.
	 */
	private static DatabaseManager manager;
	/**
	 * itemSeleccionado uses -1 for no selection. The two scores are the dialog's current star
	 * ratings, each from 0 to 5, and Aceptar copies them into the player.
	 */
	private static int itemSeleccionado = 0, puntajeCualidad = 0, puntajeFisico = 0;
	private GridAdapter adapter;
	String[] arrSinDef;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_abm_jugadores);
		setTitle(getString(R.string.jugadores));
		// init must run before getInstance, so the singleton has an application context.
		DatabaseManager.init(getApplicationContext());
		manager = DatabaseManager.getInstance();
		lv_lista = ((ListView) findViewById(R.id.lista_jugadores));
		arrSinDef = new String[] { getString(R.string.no_hay_jugadores) };
		// Tapping the row that is already selected clears the selection to -1; tapping any other
		// row selects it. For example, with row 2 selected, tapping 2 gives -1, while tapping 3
		// gives 3.
		lv_lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				if (adapter.getSelectedIndex() == position) {
					view.setSelected(false);
					itemSeleccionado = -1;
					adapter.setSelectedIndex(itemSeleccionado);
					adapter.notifyDataSetChanged();
				} else {
					view.setSelected(true);
					adapter.setSelectedIndex(position);
					itemSeleccionado = position;
				}
			}
		});
		// Must come after manager and lv_lista are assigned, because update_lista uses both.
		update_lista();
		
		// The banner is built in code, requested, and appended to the adsHolder container rather
		// than declared in the layout.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		LinearLayout ll = (LinearLayout) findViewById(R.id.adsHolder);
		ll.addView(adView);
		
		// On failure the banner is set to GONE so it takes no space; a successful load makes it
		// visible.
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int arg0) {
				adView.setVisibility(View.GONE);
				super.onAdFailedToLoad(arg0);
			}

			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}

		});
	}
	
	@Override
	public void onDestroy() {
		// Any exception from destroy is swallowed, so super.onDestroy always runs.
		try {
			this.adView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The static manager is rebuilt if it is null before update_lista dereferences it.
		checkDatabaseManager();
		update_lista();
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * A new adapter is built over every non-null result, an empty one included, so a deleted last
	 * player leaves the list; for a null result the ListView keeps the adapter it already had.
	 */
	private void update_lista() {
		lista_jugadores = manager.getAllPersona();
		if (lista_jugadores != null) {
			adapter = new GridAdapter(this, R.layout.adapter_listview_item,
					R.id.textViewAdapterListview_texto2, lista_jugadores);
			lv_lista.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		lv_lista.postInvalidate();
	}

	/**
	 * Builds rows over the player list and records a selected position (-1 for none). Each row's
	 * checkbox, edit and delete controls are wired to the player at that row's position.
	 */
	private class GridAdapter extends ArrayAdapter<PersonaDao> {
		private Context context;
		private List<PersonaDao> lista;
		private int selectedIndex;

		public GridAdapter(Context context, int resource,
				int textViewResourceId, List<PersonaDao> lista) {
			super(context, resource, textViewResourceId, lista);
			this.context = context;
			this.lista = lista;
			selectedIndex = -1;
		}

		@Override
		public boolean isEnabled(int position) {
			// Every row reports itself enabled, so every position fires the item click listener.
			return true;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The superclass inflates or recycles the row layout and fills texto2 with the item's
			// toString; the lines below then overwrite that text with the name.
			View v = super.getView(position, convertView, parent);

			TextView texto = (TextView) v
					.findViewById(R.id.textViewAdapterListview_texto2);
			CheckBox cbJuega = (CheckBox) v.findViewById(R.id.cbJuega);
			ImageView imv_edit = (ImageView) v
					.findViewById(R.id.ImageButtonAdapter_edit);
			ImageButton imb_delete = (ImageButton) v
					.findViewById(R.id.ImageButtonAdapter_delete);

			// Set on every call because a recycled row keeps the checked state of whichever player
			// it showed before.
			if (lista_jugadores.get(position).isSeleccionado()) {
				cbJuega.setChecked(true);
			} else {
				cbJuega.setChecked(false);
			}

			texto.setText("");

			texto.setText(lista.get(position).getNombre());
			

			// The checkbox state is saved to the database as soon as it is clicked; the list is
			// not reloaded, since the row already shows the new state.
			cbJuega.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonaDao persona = lista_jugadores.get(position);
					if (((CheckBox) v).isChecked()) {
						persona.setSeleccionado(true);
					} else {
						persona.setSeleccionado(false);
					}
					manager.addOrUpdatePersona(persona);
				}
			});

			
			// Passes the row's own object, so the dialog edits this instance in place instead of
			// creating a new player.
			imv_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogCrearJugador(lista.get(position));
				}
			});
			
			// Deletion runs only after the positive button of the confirmation dialog; the
			// negative button does nothing beyond closing it.
			imb_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder dg = new AlertDialog.Builder(context);
					dg.setTitle(R.string.confirmaci_n);
					String txt_borrar1 = context.getResources().getString(
							R.string._quer_s_eliminarlo_);
					dg.setMessage(txt_borrar1);
					dg.setNegativeButton(R.string.cancelar,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialogInterface, int i) {
								}
							});
					dg.setPositiveButton(getString(R.string.eliminar),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									try {
										// Deletes by the player's id, then calls
										// borrarTablaPersonaEquipo. Any exception from either call
										// is swallowed, and the list is reloaded either way.
										manager.deletePersonaPorID(lista_jugadores.get(position).getId());
										manager.borrarTablaPersonaEquipo();

									} catch (Exception e) {
									}
									update_lista();
								}
							});
					dg.show();
				}
			});
			return v;
		}

		/**
		 * Also calls notifyDataSetChanged, so setting the index triggers a redraw.
		 */
		public void setSelectedIndex(int ind) {
			selectedIndex = ind;
			notifyDataSetChanged();
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}

	}

	/**
	 * A null persona opens the dialog in create mode; a non-null persona opens it in edit mode,
	 * with the fields filled from that player.
	 */
	public void dialogCrearJugador( final PersonaDao persona) {
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		// Both star counts, and the static scores, stay 0 in create mode, because only the edit
		// branch assigns them.
		int cantidadEstrellas = 0, cantidadEstrellasFisico = 0;
		puntajeCualidad = puntajeFisico = 0;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_agregar_jugador);
		final EditText edtNombre = (EditText) dialog.findViewById(R.id.edtNombre);
		final Spinner spPos = (Spinner) dialog.findViewById(R.id.spPos);
		Button btnAceptar = (Button) dialog.findViewById(R.id.dialog_generico_okcancel_ok);
		Button btnCancelar = (Button) dialog.findViewById(R.id.dialog_generico_okcancel_cancel);
		final ImageButton imgEstrellaUnoCalidad = (ImageButton) dialog.findViewById(R.id.estrella_1);
		final ImageButton imgEstrellaDosCalidad = (ImageButton) dialog.findViewById(R.id.estrella_2);
		final ImageButton imgEstrellaTresCalidad = (ImageButton) dialog.findViewById(R.id.estrella_3);
		final ImageButton imgEstrellaCuatroCalidad = (ImageButton) dialog.findViewById(R.id.estrella_4);
		final ImageButton imgEstrellaCincoCalidad = (ImageButton) dialog.findViewById(R.id.estrella_5);
		final ImageButton imgEstrellaUnoFisico = (ImageButton) dialog.findViewById(R.id.estrella_1_fisico);
		final ImageButton imgEstrellaDosFisico = (ImageButton) dialog.findViewById(R.id.estrella_2_fisico);
		final ImageButton imgEstrellaTresFisico = (ImageButton) dialog.findViewById(R.id.estrella_3_fisico);
		final ImageButton imgEstrellaCuatroFisico = (ImageButton) dialog.findViewById(R.id.estrella_4_fisico);
		final ImageButton imgEstrellaCincoFisico = (ImageButton) dialog.findViewById(R.id.estrella_5_fisico);
		
		//edit mode
		if (persona != null) {
			edtNombre.setText(persona.getNombre());
			// Maps the stored position text to a spinner index from 1 to 4 by comparing it with
			// the string resources. For example, a position equal to the defensor string selects
			// index 2. Any other text leaves the spinner at its default selection.
			if (persona.getPosicion().equals(getString(R.string.arquero))) {
				spPos.setSelection(1);
			} else if(persona.getPosicion().equals(getString(R.string.defensor))) {
				spPos.setSelection(2);				
			} else if(persona.getPosicion().equals(getString(R.string.volante))) {
				spPos.setSelection(3);				
			} else if(persona.getPosicion().equals(getString(R.string.delantero))) {
				spPos.setSelection(4);				
			}
			cantidadEstrellas = persona.getPuntajeCualidad();
			cantidadEstrellasFisico = persona.getPuntajeFisico();
			// Copying the stored ratings into the static scores means Aceptar keeps them when the
			// user does not touch any star.
			puntajeCualidad = cantidadEstrellas;
			puntajeFisico = cantidadEstrellasFisico;
		}
		
		// pintar estrellas calidad
		if (cantidadEstrellas == 0) {
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellas == 5) {
			imgEstrellaCincoCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaCuatroCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellas == 4) {
			imgEstrellaCuatroCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellas == 3) {
			imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellas == 2) {
			imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellas == 1) {
			imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
		}
		
		//pintar estrellas fisico
		if (cantidadEstrellasFisico == 0) {
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellasFisico == 5) {
			imgEstrellaCincoFisico.setImageResource(R.drawable.star_select);
			imgEstrellaCuatroFisico.setImageResource(R.drawable.star_select);
			imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
			imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellasFisico == 4) {
			imgEstrellaCuatroFisico.setImageResource(R.drawable.star_select);
			imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
			imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellasFisico == 3) {
			imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
			imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellasFisico == 2) {
			imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		} else if (cantidadEstrellasFisico == 1) {
			imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
		}
		
		// controlar estrellas FISICO
		imgEstrellaCincoFisico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeFisico = 5;
				imgEstrellaCincoFisico.setImageResource(R.drawable.star_select);
				imgEstrellaCuatroFisico.setImageResource(R.drawable.star_select);
				imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
				imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
				imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
			}
		});
		imgEstrellaCuatroFisico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeFisico = 4;
				imgEstrellaCuatroFisico.setImageResource(R.drawable.star_select);
				imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
				imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
				imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
				imgEstrellaCincoFisico.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaTresFisico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeFisico = 3;
				imgEstrellaTresFisico.setImageResource(R.drawable.star_select);
				imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
				imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
				imgEstrellaCincoFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroFisico.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaDosFisico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgEstrellaDosFisico.setImageResource(R.drawable.star_select);
				imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
				puntajeFisico = 2;
				imgEstrellaCincoFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaTresFisico.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaUnoFisico.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgEstrellaUnoFisico.setImageResource(R.drawable.star_select);
				puntajeFisico = 1;
				imgEstrellaCincoFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaTresFisico.setImageResource(R.drawable.start_no_select);
				imgEstrellaDosFisico.setImageResource(R.drawable.start_no_select);
			}
		});
		
		//controlar las estrellas
		imgEstrellaCincoCalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeCualidad = 5;
				imgEstrellaCincoCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaCuatroCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
			}
		});
		imgEstrellaCuatroCalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeCualidad = 4;
				imgEstrellaCuatroCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaCincoCalidad.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaTresCalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeCualidad = 3;
				imgEstrellaTresCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaCincoCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroCalidad.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaDosCalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				puntajeCualidad = 2;
				imgEstrellaDosCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
				imgEstrellaCincoCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaTresCalidad.setImageResource(R.drawable.start_no_select);
			}
		});
		imgEstrellaUnoCalidad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgEstrellaUnoCalidad.setImageResource(R.drawable.star_select);
				puntajeCualidad = 1;
				imgEstrellaCincoCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaCuatroCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaTresCalidad.setImageResource(R.drawable.start_no_select);
				imgEstrellaDosCalidad.setImageResource(R.drawable.start_no_select);
			}
		});
		
		// An empty name only shows the required error on the field. Otherwise a new player is
		// built, or the edited one is updated, with the spinner's selected text as the position
		// and the static scores as ratings.
		btnAceptar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (edtNombre.getText().toString().equals("")) {
						edtNombre.setError(getString(R.string.requerido));
					} else {
						if (persona == null) {
							// This local shadows the null parameter, so the new object is built
							// and saved separately from the captured persona.
							PersonaDao persona = new PersonaDao();
							persona.setNombre(edtNombre.getText().toString());
							persona.setPosicion(spPos.getSelectedItem().toString());
							persona.setPuntajeCualidad(puntajeCualidad);
							persona.setPuntajeFisico(puntajeFisico);
							// New players start marked as playing, so their checkbox appears
							// checked after the reload.
							persona.setSeleccionado(true);
							manager.addOrUpdatePersona(persona);
						} else {
							persona.setNombre(edtNombre.getText().toString());
							persona.setPosicion(spPos.getSelectedItem().toString());
							persona.setPuntajeCualidad(puntajeCualidad);
							persona.setPuntajeFisico(puntajeFisico);
							manager.addOrUpdatePersona(persona);
						}
						// Reloads from the database so the list shows the saved values.
						update_lista();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the try block, including when an exception was caught and printed.
				dialog.cancel();
			}
		});
		btnCancelar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// Cancelable, so the back key closes the dialog without saving anything.
		dialog.setCancelable(true);
		dialog.setTitle("");
		dialog.show();
	}

	/**
	 * Re-initialises the singleton only when the static reference is null. A failure is only
	 * printed, which leaves manager null.
	 */
	private void checkDatabaseManager() {
		try {
			if (manager == null) {
				DatabaseManager.init(getApplicationContext());
				manager = DatabaseManager.getInstance();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.jugadores, menu);
		// Keeps the inflated menu in the static field before returning true, which lets the menu
		// be displayed.
		AbmJugadores.menu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Opens the dialog in create mode; any exception from building it is swallowed.
		case R.id.menu_nuevo:
			try {
				dialogCrearJugador(null);
				
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
		// Returns true for every item, including ids this switch does not handle, so none of them
		// propagate further.
		return true;
	}

	/**
	 * These lifecycle methods only delegate to the superclass; the banner's pausing and resuming
	 * is handled in onPause and onResume.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
