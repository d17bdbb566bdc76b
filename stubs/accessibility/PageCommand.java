// Stand-in: declaration of a viewpager2 internal (page-backward AccessibilityViewCommand) that only a library fragment names.
package accessibility;

import android.view.View;

public interface PageCommand {
    boolean onPreviousPage(View view);
}
