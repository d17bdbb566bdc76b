// Stand-in: declaration of an androidx.transition class (TransitionValues) that only library fragments name.
package transition;

import android.view.View;

public class TransitionValues {
    public View view;
}
