// Stand-in: declaration of an androidx.transition class (AutoTransition) that only library fragments name.
package transition;

public class AutoTransition extends TransitionSet {
}
