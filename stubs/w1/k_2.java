// Stand-in: declaration of a viewpager2 internal (ViewPager2.PageAwareAccessibilityProvider) that only a library fragment names.
package w1;

import androidx.viewpager2.widget.ViewPager2;

public class k_2 {
    public ViewPager2 q;
}
