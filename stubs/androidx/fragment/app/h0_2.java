// Stand-in: declaration of a fragment internal (FragmentManager) that only a library fragment names.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class h0_2 {
    public ArrayDeque C;
    public g2.h_2 c;
}
