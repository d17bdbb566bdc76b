package app.task;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Kind 4 moves a demo switch once a second while its screen shows it and the stop flag is unset.
 * Kind 0 is the hover task of a cascading menu, which the app never opens.
 */
public final class SwitchDemoTask implements Runnable {
    public final Object activity;
    public final Object stopFlag;
    public final Object handler;
    public final Object demoSwitch;
    public final int kind;

    public SwitchDemoTask(Object activity, Object stopFlag, Object handler, Object demoSwitch, int kind) {
        this.activity = activity;
        this.stopFlag = stopFlag;
        this.handler = handler;
        this.demoSwitch = demoSwitch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 4) {
            return;
        }
        boolean[] stop = (boolean[]) stopFlag;
        SwitchCompat shownSwitch = (SwitchCompat) demoSwitch;
        if (stop[0] || ((Activity) activity).isFinishing() || !shownSwitch.isAttachedToWindow()) {
            return;
        }
        shownSwitch.setChecked(!shownSwitch.isChecked());
        ((Handler) handler).postDelayed(this, 1000);
    }
}
