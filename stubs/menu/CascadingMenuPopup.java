// Stand-in: declaration of the package-private AppCompat CascadingMenuPopup that only a library fragment names.
package menu;

import android.os.Handler;

import java.util.List;

public class CascadingMenuPopup {
    public Handler r;
    public List t;
}
