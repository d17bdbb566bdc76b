// Stand-in for the ads SDK (AdSize): there is never a banner to size.
package app.ads;

import android.content.Context;

public class BannerSize {
    public static final BannerSize BANNER = new BannerSize();

    public static BannerSize forWidth(Context context, int width) {
        return BANNER;
    }
}
