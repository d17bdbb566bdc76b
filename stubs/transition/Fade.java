// Stand-in: declaration of an androidx.transition class (Fade) that only library fragments name.
package transition;

public class Fade extends Transition {
    public Fade(int fadingMode) {
    }
}
