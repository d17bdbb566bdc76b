// Stand-in for the ads SDK (AdView, the banner): there is never an ad.
package app.ads;

import android.content.Context;

public class ThemePreviewView extends BaseBannerView {
    public ThemePreviewView(Context context) {
        super(context);
    }
}
