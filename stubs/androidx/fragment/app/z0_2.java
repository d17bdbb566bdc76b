// Stand-in: declaration of a fragment internal (SpecialEffectsController.Operation) that only a library fragment names.
package androidx.fragment.app;

public class z0_2 {
    public void a() {
    }
}
