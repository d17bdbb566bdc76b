// Stand-in: declaration of an androidx.transition internal view (TransitionSet with its package-private members) that only library fragments name.
package transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions;
    public boolean playTogether;
    public boolean started;
    public int currentListeners;

    public TransitionSet addTransition(androidx.transition.Transition transition) {
        return this;
    }
}
