package zenralin.panyqueso.clases;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the app's screens, with the ad members they share.
 */
public class ActividadConFuente extends AppCompatActivity {

    protected AdView adView;
    protected InterstitialAd interstitial;
    /**
     * How many times the main screen has been created in this process; the interstitial is asked
     * for only while it is 0.
     */
    protected static int showadd = 0;
    protected boolean isPublicidadCargada = false;

    /**
     * Leaves the screen.
     */
    public void viewExit() {
        finish();
    }
}
