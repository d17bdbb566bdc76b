// Stand-in: declaration of an AppCompat internal (AppCompatDelegateImpl) that only library fragments name.
package app.compat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import i0.k1_2;

public class m0_2 {
    public i.b_2 F;
    public View G;
    public Object H;
    public Runnable I;
    public k1_2 J;
    public ViewGroup L;
    public Window w;
    public p_2 y;

    public void G() {
    }

    public void o(androidx.appcompat.view.menu.p_2 menu) {
    }
}
