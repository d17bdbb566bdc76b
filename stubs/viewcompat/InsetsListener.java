// Stand-in: declaration of an androidx.core interface (OnApplyWindowInsetsListener) that only a library fragment names.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets);
}
