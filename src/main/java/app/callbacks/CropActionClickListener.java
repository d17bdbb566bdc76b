package app.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.binding.CropImageBinding;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.CropImageActivity;
import com.canhub.cropper.CropImageView;

/**
 * Handles the crop screen buttons: save, rotate, flip, and any other id for the last action.
 */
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
                CropImageView cropImageView = (CropImageView) binding.civQuestion;
                try {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    Uri imageUri = cropImageView.getImageUri();
                    // Cropping starts only when the listener field is set; otherwise the exception
                    // thrown is caught below and the tap does nothing.
                    if (cropImageView.I != null) {
                        // PNG is chosen and the source uri is passed to the crop call, with the
                        // other arguments left at 0.
                        cropImageView.i(0, 0, 0, compressFormat, imageUri, 0);
                        return;
                    }
                    throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                int defaultValue = CropImageActivity.DEFAULT_VALUE;
                CropImageBinding binding = cropImageActivity.binding;
                CropImageView cropImageView = (CropImageView) binding.civQuestion;
                // Rotates by -90, that is a quarter turn counter-clockwise.
                cropImageView.e(-90);
                return;
            }
            case 2: {
                int defaultValue = CropImageActivity.DEFAULT_VALUE;
                CropImageBinding binding = cropImageActivity.binding;
                CropImageView cropImageView = (CropImageView) binding.civQuestion;
                // Toggles the w flag, then re-lays out at the current size so the change shows at
                // once.
                cropImageView.w = !cropImageView.w;
                cropImageView.a(cropImageView.getWidth(), cropImageView.getHeight(), true, false);
                return;
            }
            default: {
                int defaultValue = CropImageActivity.DEFAULT_VALUE;
                cropImageActivity.C().b();
                return;
            }
        }
    }
}
