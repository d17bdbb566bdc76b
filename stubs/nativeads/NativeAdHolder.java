// Stand-in for the ads SDK (NativeAd): the app's handle of a loaded native ad; there is never one.
package nativeads;

public interface NativeAdHolder {
    void destroy();
}
