// Stand-in: declaration of a fragment internal (DefaultSpecialEffectsController.TransitionInfo) that only a library fragment names.
package androidx.fragment.app;

public class a1_2 {
    public void c() {
    }
}
