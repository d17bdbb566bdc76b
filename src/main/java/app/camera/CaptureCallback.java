package app.camera;

import androidx.activity.result.ActivityResultCallback;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

/**
 * Kind 13: a photo was taken into the theme screen's camera file; it goes on to cropping.
 */
public final class CaptureCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public CaptureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Boolean taken) {
        ThemeActivity themeActivity = (ThemeActivity) target;
        if (Boolean.TRUE.equals(taken)) {
            themeActivity.startCrop(themeActivity.cameraImageUri);
        }
    }
}
