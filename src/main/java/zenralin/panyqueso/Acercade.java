/*
 * Shows an about screen with the app's version name from the package manager, a link text that
 * opens a fixed web address, a back button that finishes the activity, and a rate button that
 * opens the app's store page. The rate button tries a market: URI first and falls back to the
 * https store page; MyStartActivity reports whether an activity accepted each intent.
 */
package zenralin.panyqueso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Acercade extends Activity {


    private Button rateit;
    private Context mContext;
    public String versionCode;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acercade);
        setTitle(getString(R.string.pan_y_queso));
        mContext = getApplicationContext();
        TextView txtsitioweb = (TextView) findViewById(R.id.acercade_urlsitioweb);
        TextView txtversion = (TextView) findViewById(R.id.acercade_codigoversion);

        Button btnVolver = (Button) findViewById(R.id.buttonVolverAbout);

        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rateit = (Button) findViewById(R.id.acercade_rateit);
        rateit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market: scheme is tried first. When no installed app handles it, the same
                // intent gets the https store URL, and the toast appears only if that also finds
                // no activity.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=zenralin.panyqueso"));
                if (!MyStartActivity(intent)) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=zenralin.panyqueso"));
                    if (!MyStartActivity(intent)) {
                        Toast.makeText(Acercade.this,
                                "Could not open Android market, please install the market app.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        try {
            // Flag 0 asks for the basic PackageInfo only. On NameNotFoundException the message is
            // logged and the version view keeps the text from the layout.
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            String versionNAME = info.versionName;
            txtversion.setText(versionNAME);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("tag", e.getMessage());
        }

        txtsitioweb.setTextColor(Color.WHITE);
        txtsitioweb.setTextSize(15);
        txtsitioweb.setText("http://sitio.example/");
        txtsitioweb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sitio.example/"));
                startActivity(intent);
            }

        });
    }

    /**
     * Starts aIntent and returns true, or returns false when startActivity throws
     * ActivityNotFoundException because no activity matches, so the caller can try another intent
     * instead of crashing.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }

    }

}
