// Stand-in for the ads SDK (AdLoader.Builder): there is never an ad; the built loader fails through the ad listener.
package adloader;

import android.content.Context;
import android.os.RemoteException;

import ads.AdListenerBase;

import com.google.android.gms.internal.ads.jk;

public class NativeLoaderBuilder {
    public final Impl adLoaderImpl = new Impl();
    public AdListenerBase adListener;

    public static class Impl {
        public void setNativeAdOptions(jk options) throws RemoteException {
        }
    }

    public NativeLoaderBuilder(Context context, String adUnitId) {
    }

    public NativeLoaderBuilder withNativeAdListener(m4.b_2 listener) {
        return this;
    }

    public NativeLoaderBuilder withAdListener(AdListenerBase listener) {
        adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(adListener);
    }
}
