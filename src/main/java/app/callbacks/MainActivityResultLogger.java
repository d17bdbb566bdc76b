/*
 * An ActivityResultCallback for MainActivity that casts the result and reads
 * MainActivity.DEFAULT_STATE but acts on neither, so any result it receives is ignored.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;

public final class MainActivityResultLogger implements ActivityResultCallback {
    public final MainActivity activity;

    public MainActivityResultLogger(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int defaultState = MainActivity.DEFAULT_STATE;
    }
}
