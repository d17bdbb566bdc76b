// Stand-in for the ads SDK (AdLoader): there is never an ad; a load fails through the caller's listener.
package adloader;

import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import ads.AdListenerBase;

import app.ads.BannerRequest;

public class NativeLoader {
    public final AdListenerBase adListener;

    public NativeLoader(AdListenerBase adListener) {
        this.adListener = adListener;
    }

    public void loadAd(BannerRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new AdError()));
    }
}
