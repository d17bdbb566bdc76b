// Stand-in: declaration of an androidx.transition internal view (Transition with its package-private members) that only library fragments name.
package transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.transition.TransitionValues;

import maps.TransitionValuesMaps;

import java.util.ArrayList;

public class Transition implements Cloneable {
    public TransitionValuesMaps startValues;
    public TransitionValuesMaps endValues;
    public ArrayList<TransitionValues> startValuesList;
    public ArrayList<TransitionValues> endValuesList;
    public int[] matchOrder;
    public boolean ended;

    public static ArrayMap<Animator, AnimationInfo> getRunningAnimators() {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores the listener, unlike androidx, where addListener stores it so it gets the start and
     * end callbacks.
     */
    public Transition addListener(TransitionListenerAdapter listener) {
        return this;
    }

    public Transition removeListener(TransitionListenerAdapter listener) {
        return this;
    }

    public void captureValues(ViewGroup sceneRoot, boolean start) {
    }

    public void clearValues(boolean start) {
    }

    public void pause(View sceneRoot) {
    }

    public void resume(View sceneRoot) {
    }

    /**
     * Always false here, while androidx returns true for any view when no targets, ids, names or
     * types are set.
     */
    public boolean isValidTarget(View target) {
        return false;
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return null;
    }

    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        return null;
    }

    public boolean isTransitionRequired(TransitionValues startValues, TransitionValues endValues) {
        return false;
    }

    public Transition getRootTransition() {
        return this;
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
    }

    public void runAnimators() {
    }

    public void start() {
    }

    public void end() {
    }

    public boolean hasAnimators() {
        return false;
    }

    public void notifyListeners(Transition transition, TransitionNotification notification) {
    }

    @Override
    public Transition clone() {
        throw new UnsupportedOperationException();
    }
}
