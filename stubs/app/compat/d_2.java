// Stand-in: declaration of a Mobile Ads internal (the video controller) that TypedWrapper names unqualified.
package app.compat;

public class d_2 {
    public final Object b = new Object();
    public d4.x1_2 c;

    public void v(d4.x1_2 controller) {
    }

    public void s(ads.VideoCallbackBase callback) {
    }
}
