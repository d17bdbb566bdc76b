// Stand-in for the app's ad glue (the app-open ad's FullScreenContentCallback): there is never an ad, so it never runs.
package ads;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

public class SplashAdCallback {
    public final SplashAdLoader adLoader;
    public final SplashActivity activity;

    public SplashAdCallback(SplashAdLoader adLoader, SplashActivity activity) {
        this.adLoader = adLoader;
        this.activity = activity;
    }

    public void onAdDismissedFullScreenContent() {
        adLoader.appOpenAd = null;
        adLoader.isShowingAd = false;
        activity.openNextScreen();
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        onAdDismissedFullScreenContent();
    }
}
