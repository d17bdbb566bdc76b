// Stand-in for the ads SDK (AdListener): a load calls only onAdFailedToLoad, since there is never an ad.
package ads;

public abstract class AdListenerBase {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onCleanup() {
    }
}
