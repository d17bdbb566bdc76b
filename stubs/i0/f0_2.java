// Stand-in: declaration of an androidx.core internal (WindowInsetsControllerCompat.Impl20) that only a library fragment names.
package i0;

import android.view.View;

public class f0_2 {
    public f0_2(View view) {
    }
}
