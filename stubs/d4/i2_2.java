// Stand-in: declaration of a Mobile Ads internal (the SDK settings singleton) that SplashConfigUpdater names.
package d4;

public class i2_2 {
    public final Object e = new Object();
    public b1_2 f;
    public w3.p_2 g;

    public static i2_2 c() {
        throw new UnsupportedOperationException();
    }
}
