// Stand-in: declaration of an androidx.core internal (WindowInsetsControllerCompat.Impl30) that only a library fragment names.
package i0;

import android.view.View;
import android.view.WindowInsetsController;

public class g0_2 {
    public View c;
    public WindowInsetsController o;

    public g0_2(View view) {
    }
}
