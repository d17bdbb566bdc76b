// Stand-in: declaration of a fragment internal (FragmentTransition) that only a library fragment names.
package androidx.fragment.app;

import java.util.ArrayList;

public final class o0_2 {
    public static void a(ArrayList views, int visibility) {
    }
}
