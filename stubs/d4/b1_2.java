// Stand-in: declaration of a Mobile Ads internal (the SDK service) that SplashConfigUpdater names.
package d4;

public interface b1_2 {
    void l1(v2_2 configuration);
}
