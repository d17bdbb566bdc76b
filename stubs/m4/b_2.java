// Stand-in: declaration of a Mobile Ads internal (the native-ad-loaded listener).
package m4;

public interface b_2 {
    void e(c_2 nativeAd);
}
