// Stand-in: declaration of an androidx.core internal (ViewCompat.Api20Impl) that only library fragments name.
package i0;

import android.view.View;

public final class o0_2 {
    public static void c(View view) {
    }
}
