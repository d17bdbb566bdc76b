package androidx.appcompat.view.menu;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Kind 4 moves a demo switch once a second while its screen shows it and the stop flag is unset.
 * Kind 0 is the hover task of a cascading menu, which the app never opens.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public h_2(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 4) {
            return;
        }
        boolean[] stop = (boolean[]) b;
        SwitchCompat demoSwitch = (SwitchCompat) d;
        if (stop[0] || ((Activity) a).isFinishing() || !demoSwitch.isAttachedToWindow()) {
            return;
        }
        demoSwitch.setChecked(!demoSwitch.isChecked());
        ((Handler) c).postDelayed(this, 1000);
    }
}
