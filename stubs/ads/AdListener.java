// Stand-in for the app's ad glue: the native-ad listener of AdManager; there is never an ad, so it is never called.
package ads;

import nativeads.NativeAdHolder;

public interface AdListener {
    void onAdFailed();

    void onAdLoaded(NativeAdHolder nativeAd);
}
