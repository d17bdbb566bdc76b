/*
 * Listener that a TransitionSet puts on its child transitions, with the behavior chosen by mode.
 * In mode 1 it starts the set once, on the first child start, and ends it when the child count
 * reaches zero. In mode 0 it removes a cancelled child and, once no animators remain, sends the
 * set's cancel and end notifications. Other callbacks in each mode do nothing.
 */
package transition;

public final class TransitionSetListener extends TransitionListenerAdapter {

    public final TransitionSet transitionSet;
    public final int mode;

    public TransitionSetListener(TransitionSet transitionSet, int mode) {
        super();
        this.mode = mode;
        this.transitionSet = transitionSet;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (mode) {
            case 1: {
                TransitionSet transitionSet = this.transitionSet;
                // Every child reports its start, but the started flag lets only the first one
                // start the set.
                if (!transitionSet.started) {
                    transitionSet.start();
                    this.transitionSet.started = true;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        switch (mode) {
            case 1: {
                TransitionSet transitionSet = this.transitionSet;
                // currentListeners counts children still running. With 3 children, the third end
                // brings it to 0, which ends the set and resets started for the next run.
                int numFinished = --transitionSet.currentListeners;
                if (numFinished == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                // The listener detaches itself so that a later run of the child cannot decrement
                // the count again.
                transition.removeListener(this);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        switch (mode) {
            case 0: {
                this.transitionSet.transitions.remove(transition);
                if (!this.transitionSet.hasAnimators()) {
                    TransitionSet transitionSet = this.transitionSet;
                    transitionSet.notifyListeners(transitionSet, TransitionNotification.ON_CANCEL);
                    TransitionSet transitionSet2 = this.transitionSet;
                    // The set is cancelled first, then marked ended, and only then told ON_END, so
                    // listeners see ended as true.
                    transitionSet2.ended = true;
                    transitionSet2.notifyListeners(transitionSet2, TransitionNotification.ON_END);
                }
                break;
            }
            default:
                break;
        }
    }

}
