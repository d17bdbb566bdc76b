// Stand-in for the ads SDK (InterstitialAd): there is never one.
package interstitial;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
