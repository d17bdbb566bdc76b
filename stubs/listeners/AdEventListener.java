// Stand-in for the app's ad glue: the interstitial listener of SetPassActivity; there is never an ad, so it is never called.
package listeners;

public interface AdEventListener {
    void onAdFailed();

    void onAdDismissed();

    void onAdShown();
}
