// Stand-in: declaration of an AppCompat internal (AppCompatDelegateImpl) that only a library fragment names.
package app.compat;

import android.view.Menu;
import android.view.Window;

public class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
    }

    public void closePanel(PanelState panel, boolean doCallback) {
    }
}
