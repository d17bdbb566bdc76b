// Stand-in for the app's ad glue (the native-ad singleton): there is never an ad, so currentAd stays null.
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdManager {
    public static final AdManager instance = new AdManager();
    public Object currentAd;
    public AdListener listener;

    public static AdManager getInstance() {
        return instance;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity, AdListener listener, FrameLayout container) {
    }
}
