// Stand-in: declaration of an androidx.transition class (TransitionListenerAdapter) that only library fragments name.
package transition;

public class TransitionListenerAdapter {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel(Transition transition) {
    }
}
