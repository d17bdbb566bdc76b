// Stand-in for the app's ad glue (the app-open ad's FullScreenContentCallback): there is never an ad, so it never runs.
package ads;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

public class SplashAdCallback {
    public SplashAdCallback(SplashAdLoader adLoader, SplashActivity activity) {
    }
}
