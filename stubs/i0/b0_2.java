// Stand-in: declaration of an androidx.core internal (OnApplyWindowInsetsListener) that only a library fragment names.
package i0;

import android.view.View;

public interface b0_2 {
    i2_2 q(View view, i2_2 insets);
}
