/*
 * Hosts a crop view for an image whose URI arrives as "extra_image_uri" and returns the saved
 * file's path under that same key. onCreate inflates the layout, checks that each required child
 * view exists, builds the binding and gives the done, rotate, flip and back buttons
 * CropActionClickListener instances by index. When cropping completes, onCropImageComplete scales
 * the bitmap to fit an 800-pixel box and writes it under filesDir/THEME_IMAGE with a timestamp
 * name. It then inserts the theme row and finishes with RESULT_OK.
 */
package com.zennolix.lockapps.fingerprint.protector.applockpro.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.callbacks.FinishOnBackCallback;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.canhub.cropper.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.CropImageBinding;

import androidx.viewbinding.ViewBindings;

import app.database.LockThemeDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.CropActionClickListener;

import app.dialogs.AppUtils;

/**
 * Lets the user crop a chosen image, saves it as a JPEG in the theme image folder and records a
 * LockTheme row that points to that file.
 */
public final class CropImageActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    public CropImageBinding binding;

    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception exc) {
    }

    @Override
    public final void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
        Bitmap bitmapFromUri;
        // With no content URI nothing is saved, a toast asks the user to try again, and the
        // activity stays open.
        if (result.getUriContent() != null) {
            // The name only changes once per second, so two crops in the same second get the same
            // file name and the later one replaces the earlier.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File file = new File(getFilesDir(), "THEME_IMAGE");
            if (!file.exists()) {
                file.mkdir();
            }
            file.mkdir();
            File imageFile = new File(file, "JPEG_" + format + ".jpg");
            try {
                // Decoding, scaling and writing share one try block. On any exception the file may
                // be missing or partly written, yet its path is still stored and returned below.
                bitmapFromUri = result.getBitmap(this);
                int max = AppUtils.DEFAULT_VALUE;
                // The ratio is width divided by height as a float. A square 1000x1000 image gives
                // 1.0, takes the else branch and is saved at 800x800.
                float width = (float) bitmapFromUri.getWidth() / bitmapFromUri.getHeight();
                int targetWidth = 800;
                int targetHeight;
                // Landscape images keep width 800 and scale the height. Otherwise height is 800 and
                // width is scaled. For example, a ratio of 2.0 gives 800x400, 0.5 gives 400x800.
                if (width > 1.0f) {
                    targetHeight = (int) (800 / width);
                } else {
                    targetWidth = (int) (800 * width);
                    targetHeight = 800;
                }
                FileOutputStream out = new FileOutputStream(imageFile);
                // Scaling uses filtering (true), and the JPEG is written at quality 90 into the
                // open stream.
                Bitmap.createScaledBitmap(bitmapFromUri, targetWidth, targetHeight, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception unused) {
            }
            String absolutePath = imageFile.getAbsolutePath();
            // The row stores the absolute path under "url" with a null drawable_name and fixed
            // names for the pin button and ad backgrounds. The insert goes through the static
            // database field after getInstance.
            LockThemeDatabase instance = LockThemeDatabase.getInstance(getApplicationContext());
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("drawable_name", (String) null);
                contentValues.put("url", absolutePath);
                contentValues.put("pin_button_drawable_name", "bg_pin_button");
                contentValues.put("ad_background_drawable_name", "bg_ad");
                LockThemeDatabase.getInstance(instance.context);
                LockThemeDatabase.database.insert("LockTheme", null, contentValues);
            } catch (Exception exception) {
                // A failed insert is ignored; the result intent is still sent.
                exception.getMessage();
            }
            Intent intent = new Intent();
            // The caller receives the image file's path under "extra_image_uri" with RESULT_OK (-1).
            intent.putExtra("extra_image_uri", imageFile.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        Toast.makeText(this, R.string.string_data_error_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getDelegate().installViewFactory();
        // Inflated with no parent and attached later when setContentView is called on the root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_crop_image, null, false);
        // missingId always holds the id of the view being looked up, so the exception at the end
        // names the first one that was absent.
        int missingId = R.id.civ_question;
        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(inflate, R.id.civ_question);
        if (cropImageView != null) {
            missingId = R.id.cl_bottom;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_bottom);
            if (constraintLayout != null) {
                missingId = R.id.cl_title;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_title);
                if (constraintLayout2 != null) {
                    missingId = R.id.iv_back;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                    if (imageView != null) {
                        missingId = R.id.iv_done;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_done);
                        if (imageView2 != null) {
                            missingId = R.id.iv_flip;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_flip);
                            if (imageView3 != null) {
                                missingId = R.id.iv_rotate;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_rotate);
                                if (imageView4 != null) {
                                    missingId = R.id.tv_title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                    if (textView != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new CropImageBinding(root, cropImageView, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, textView, 1);
                                        setContentView(root);
                                        CropImageView cropView = (CropImageView) this.binding.cropImageView;
                                        // The starting crop area has left 100, top 300, right 500
                                        // and bottom 500, a rectangle 400 pixels wide and 200
                                        // high.
                                        cropView.setCropRect(new Rect(100, 300, 500, 500));
                                        ((CropImageView) this.binding.cropImageView).setOnSetImageUriCompleteListener(this);
                                        ((CropImageView) this.binding.cropImageView).setOnCropImageCompleteListener(this);
                                        // The image loads asynchronously, and
                                        // onSetImageUriComplete is called when it finishes.
                                        Uri parse = Uri.parse(getIntent().getStringExtra("extra_image_uri"));
                                        if (parse != null) {
                                            ((CropImageView) this.binding.cropImageView).setImageUriAsync(parse);
                                        }
                                        ((ImageView) this.binding.backButton).setOnClickListener(new CropActionClickListener(this, 3));
                                        // The callback is registered enabled and tied to this
                                        // activity's lifecycle.
                                        getOnBackPressedDispatcher().addCallback(this, new FinishOnBackCallback(this, true, 1));
                                        ((ImageView) this.binding.doneButton).setOnClickListener(new CropActionClickListener(this, 0));
                                        ((ImageView) this.binding.rotateButton).setOnClickListener(new CropActionClickListener(this, 1));
                                        ((ImageView) this.binding.flipButton).setOnClickListener(new CropActionClickListener(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
