// Stand-in: declaration of an androidx.transition internal (Transition.TransitionNotification) that only library fragments name.
package transition;

public enum TransitionNotification {
    ON_CANCEL, ON_END
}
