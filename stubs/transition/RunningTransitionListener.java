// Stand-in: declaration of an androidx.transition internal (TransitionManager.MultiListener's removal listener) that only library fragments name.
package transition;

import androidx.collection.SimpleArrayMap;

public class RunningTransitionListener extends TransitionListenerAdapter {
    public RunningTransitionListener(Object owner, int kind, SimpleArrayMap runningTransitions) {
    }
}
