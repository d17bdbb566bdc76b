// Stand-in for the app's ad glue (the app-open ad loader): there is never an ad, so appOpenAd stays null.
package ads;

import android.content.Context;

public class SplashAdLoader {
    public boolean isShowingAd;
    public Object appOpenAd;

    public SplashAdLoader(int kind) {
    }

    public void load(Context context) {
    }
}
