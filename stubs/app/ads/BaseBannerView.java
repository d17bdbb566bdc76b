// Stand-in for the ads SDK (BaseAdView): there is never an ad; a load fails through the listener set on the view.
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.AdError;
import ads.AdListenerBase;

public abstract class BaseBannerView extends FrameLayout {
    public AdListenerBase adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerSize adSize) {
    }

    public void setAdListener(AdListenerBase listener) {
        adListener = listener;
    }

    // Reported later on the main thread, as a real load would, so a listener set after loadAd hears it.
    public void loadAd(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new AdError()));
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
