// Stand-in: declaration of an androidx.transition internal (Transition.AnimationInfo) that only library fragments name.
package transition;

import android.view.View;
import android.view.WindowId;

import androidx.transition.TransitionValues;

public class AnimationInfo {
    public View view;
    public WindowId windowId;
    public Transition transition;
    public TransitionValues values;
}
