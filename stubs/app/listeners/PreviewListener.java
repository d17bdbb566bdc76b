// Stand-in for the app's ad glue: the interstitial listener of ThemePreviewActivity; there is never an ad, so it is never called.
package app.listeners;

public interface PreviewListener {
    void onCancel();

    void onReady();

    void onDone();
}
