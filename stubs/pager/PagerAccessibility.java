// Stand-in: declaration of a viewpager2 internal (ViewPager2.PageAwareAccessibilityProvider) that only a library fragment names.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibility {
    public ViewPager2 viewPager;
}
