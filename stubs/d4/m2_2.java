// Stand-in: declaration of a Mobile Ads internal (a native ad's media content).
package d4;

public class m2_2 {
    public app.compat.d_2 b;
    public com.google.android.gms.internal.ads.ok a;
}
