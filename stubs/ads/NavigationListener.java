// Stand-in for the app's ad glue: the interstitial listener of InterstitialManager; there is never an ad, so it is never called.
package ads;

public interface NavigationListener {
    void onAdClicked();

    void onAdClosed();

    void onAdOpened();

    default void onNavigate() {
    }
}
