// Stand-in: declaration of an AppCompat internal (ActionMode.Callback) that only library fragments name.
package i;

import android.view.MenuItem;

import androidx.appcompat.view.menu.p_2;

public interface a_2 {
    boolean a(b_2 actionMode, MenuItem item);

    boolean c(b_2 actionMode, p_2 menu);

    void h(b_2 actionMode);

    boolean j(b_2 actionMode, p_2 menu);
}
