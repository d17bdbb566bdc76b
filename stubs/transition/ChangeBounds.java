// Stand-in: declaration of an androidx.transition class (ChangeBounds) that only library fragments name.
package transition;

public class ChangeBounds extends Transition {
}
