// Stand-in: declaration of an androidx.core internal (ViewCompat) that only library fragments name.
package i0;

import android.view.View;

import java.util.WeakHashMap;

public final class b1_2 {
    public static WeakHashMap a;

    public static k1_2 a(View view) {
        throw new UnsupportedOperationException();
    }
}
