// Stand-in: declaration of a fragment internal (FragmentManager.LaunchedFragmentInfo) that only a library fragment names.
package androidx.fragment.app;

public class e0_2 {
    public String a;
    public int b;
}
