/*
 * Dispatches the crop screen's buttons to the CropImageView held in the activity's binding: action
 * 0 starts an asynchronous crop, 1 rotates, 2 mirrors, and any other id goes back. Each action
 * reads the view fresh from the binding on every tap.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.binding.CropImageBinding;
import app.dialogs.AppUtils;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropActionClickListener implements View.OnClickListener {
    public final CropImageActivity activity;
    public final int actionId;

    public CropActionClickListener(CropImageActivity cropImageActivity, int actionId) {
        this.actionId = actionId;
        this.activity = cropImageActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        CropImageActivity cropImageActivity = this.activity;
        switch (actionId) {
            case 0: {
                CropImageBinding binding = cropImageActivity.binding;
                CropImageView cropImageView = (CropImageView) binding.cropImageView;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    Uri imageUri = cropImageView.getImageUri();
                    // Cropping starts only when the listener field is set; otherwise the exception
                    // thrown is caught below and the tap does nothing.
                    // PNG is chosen; a null output uri makes the library write a temp file
                    // instead of over the source image.
                    cropImageView.croppedImageAsync(compressFormat, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                int defaultValue = AppUtils.DEFAULT_VALUE;
                CropImageBinding binding = cropImageActivity.binding;
                CropImageView cropImageView = (CropImageView) binding.cropImageView;
                // -90 rotates a quarter turn in the negative direction, so four taps bring the
                // image back to where it started.
                cropImageView.rotateImage(-90);
                return;
            }
            case 2: {
                int defaultValue = AppUtils.DEFAULT_VALUE;
                CropImageBinding binding = cropImageActivity.binding;
                CropImageView cropImageView = (CropImageView) binding.cropImageView;
                // Flipping twice restores the original orientation.
                cropImageView.flipImageHorizontally();
                return;
            }
            default: {
                int defaultValue = AppUtils.DEFAULT_VALUE;
                // Going through the OnBackPressedDispatcher lets any registered back callbacks run
                // before the default back handling.
                cropImageActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
