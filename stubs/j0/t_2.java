// Stand-in: declaration of an androidx.core internal (AccessibilityViewCommand) that only a library fragment names.
package j0;

import android.view.View;

public interface t_2 {
    boolean d(View view);
}
