/*
 * Holds the views of the crop screen so an activity can reach them without looking each one up.
 * The constructor receives every view already found and keeps the root, the crop view and the four
 * buttons as public fields. getRoot returns the ConstraintLayout that the activity uses as its
 * content view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

/**
 * The views of activity_crop_image.
 */
public final class CropImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View cropImageView;
    public final View backButton;
    public final View doneButton;
    public final View flipButton;
    public final View rotateButton;

    /**
     * The crop view and buttons are kept under the wider View type, so callers cast them back
     * before using crop or image methods.
     */
    public CropImageBinding(ConstraintLayout root, CropImageView cropImageView, ConstraintLayout bottomLayout, ConstraintLayout titleLayout, ImageView backButton, ImageView doneButton, ImageView flipButton, ImageView rotateButton, TextView titleText, int kind) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.flipButton = flipButton;
        this.rotateButton = rotateButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
