/*
 * Shows permission instructions with a demonstration switch. onCreate applies the stored locale,
 * locks portrait orientation on every version except Android 8.0 (API 26), and posts
 * SwitchDemoTask to run one second later. Both the next button's ClickAction and
 * applock_fingerprint_nexts are available to move on.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;

import androidx.appcompat.app.AppCompatActivity;
import app.common.ClickAction;

import app.task.SwitchDemoTask;

import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;

public class InstructionActivity extends AppCompatActivity {

    public SwitchCompat permissionSwitch;

    public Button nextButton;

    public void applock_fingerprint_nexts(View view) {
        // Leaving is handled the same way as pressing back.
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AppLockManager.getInstance(this).getString("appLanguageCode").isEmpty()) {
            AppUtils.setLocale(this, AppLockManager.getInstance(this).getString("appLanguageCode"));
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }
        setContentView(R.layout.layout_activity_instruction);
        this.permissionSwitch = (SwitchCompat) findViewById(R.id.switch_permission);
        this.nextButton = (Button) findViewById(R.id.bt_next);
        // Shared flag that the delayed task can flip.
        boolean[] finished = {false};
        // The no-argument Handler binds to the current thread's looper; here that is the main
        // thread, because onCreate runs on it.
        Handler handler = new Handler();
        // The first run is one second after creation. The task gets the handler so it can schedule
        // itself again, and 4 picks the switch task.
        handler.postDelayed(new SwitchDemoTask(this, finished, handler, this.permissionSwitch, 4), 1000L);
        this.nextButton.setOnClickListener(new ClickAction(2, this));
    }
}
