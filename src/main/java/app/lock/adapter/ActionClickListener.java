/*
 * Handles a click with one of six actions, chosen by `kind`. `owner`, `item` and `holder` are
 * untyped and are cast differently in each case. Kind 0 builds and shows a bottom sheet for a
 * selected app. Kind 1 opens the theme preview. Kind 2 saves a relock time and tells the settings
 * screen. Kind 3 only closes a dialog. Kind 4 confirms and then closes. Any other kind handles a
 * star rating.
 */
package app.lock.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.MainActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SettingsActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemePreviewActivity;
import com.bumptech.glide.Glide;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callbacks.AppUnlockDialogClickListener;
import app.callbacks.MainActivityClickListener;
import app.callbacks.MainActivityResultLogger;
import model.AppInfo;
import model.LockTheme;
import com.willy.ratingbar.BaseRatingBar;
import app.dialogs.AppLockManager;
import app.dialogs.AppUtils;
import app.dialogs.LockDialogHelper;
import app.dialogs.DialogCallback;

/**
 * The classes of `owner`, `item` and `holder` must match what the case for `kind` casts them to. A
 * mismatch fails with a ClassCastException only when the view is clicked, not when the listener is
 * created.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ActionClickListener(Object owner, Object item, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final SelectedAppAdapter adapter = (SelectedAppAdapter) owner;
                final AppInfo appInfo = (AppInfo) item;
                final MainActivity mainActivity = (MainActivity) adapter.listener;
                MainActivity activity = mainActivity;
                final AppInfo app = appInfo;
                final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                // Feature 1 is Window.FEATURE_NO_TITLE, so the sheet has no title bar. It is
                // requested before any content is set.
                dialog.getDelegate().requestWindowFeature(1);
                // The sheet is stored on the activity before it is filled, because the later
                // setContentView and show calls go through activity.popupDialog rather than the
                // local variable.
                activity.popupDialog = dialog;

                final View view = activity.getLayoutInflater().inflate(R.layout.layout_dialog_open_selected_app, null);
                final String pk = app.packageName;
                Glide
                        .with(activity)
                        .load(AppUtils.getAppIcon(activity, pk))
                        .into((ImageView) view.findViewById(R.id.iv_app));
                ((TextView) view.findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName(activity, pk));
                // One listener class serves both buttons. Mode 0 is attached to the unlock text
                // and mode 1 to the open-app text, and both get the same app.
                view.findViewById(R.id.tv_unlock).setOnClickListener(new AppUnlockDialogClickListener(activity, app, 0));
                view.findViewById(R.id.tv_open_app).setOnClickListener(new AppUnlockDialogClickListener(activity, app, 1));
                view.findViewById(R.id.iv_close_bottom_sheet).setOnClickListener(new MainActivityClickListener(activity, 0));
                activity.popupDialog.setContentView(view);
                // A finishing activity no longer has a usable window, and showing a dialog on it
                // can fail. The sheet is then built but never shown.
                if (!activity.isFinishing()) {
                    activity.popupDialog.show();
                }
            }
            break;
            case 1: {
                final ThemeAdapter themeHolderAdapter = (ThemeAdapter) owner;
                final LockTheme appTheme = (LockTheme) item;

                ThemeActivity activity = (ThemeActivity) themeHolderAdapter.callback;
                final Intent intent = new Intent(activity, ThemePreviewActivity.class);
                // The whole LockTheme goes into the intent under "extra_theme", so it must be a
                // type that putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("extra_theme", appTheme);
                // The preview starts through the activity's result launcher, so ThemeActivity gets
                // a callback when the preview returns.
                activity.settingsLauncher.launch(intent);
            }
            break;
            case 2: {
                final LockDialogHelper helper = (LockDialogHelper) owner;
                // Only times[0] is read. For example, {60000} stores 60000 under "relock_time" and
                // ignores any later elements.
                final long[] times = (long[]) item;
                final AppCompatDialog dialog = (AlertDialog) holder;
                final AppLockManager lockManager = AppLockManager.getInstance((Context) helper.context);
                long relockTime = times[0];
                ((SharedPreferences) lockManager.preferences).edit().putLong("relock_time", relockTime).apply();
                final DialogCallback callback = (DialogCallback) helper.callback;
                // When a callback is present, it must be a SettingsActivity for the cast on the
                // next line to work. The dialog is dismissed whether or not a callback exists.
                if (callback != null) {
                    ((SettingsActivity) callback).onRelockTimeChanged();
                }
                dialog.dismiss();
            }
            break;
            case 3: {
                // Kind 3 only closes the dialog and changes nothing else.
                final AppCompatDialog dialog = (AlertDialog) holder;
                dialog.dismiss();
            }
            break;
            case 4: {
                final MainActivityResultLogger callback = (MainActivityResultLogger) item;
                final AppCompatDialog dialog = (AlertDialog) holder;
                // The confirmation runs before the dismiss, so the activity acts while the dialog
                // is still showing.
                if (callback != null) {
                    callback.activity.onConfirmed();
                }
                dialog.dismiss();
            }
            break;
            default: {
                final LockDialogHelper helper = (LockDialogHelper) owner;
                final BaseRatingBar ratingBar = (ScaleRatingBar) item;
                final AppCompatDialog dialog = (AlertDialog) holder;
                // The ratings are compared exactly. A rating of 5 opens the store and closes the
                // dialog. A rating of 0 only shows a toast and leaves the dialog open so the user
                // can still pick stars. Any value in between, such as 3.5, opens feedback and
                // closes the dialog.
                if (ratingBar.getRating() == 5.0F) {
                    AppUtils.openPlayStore((Context) helper.context);
                    Toast.makeText((Context) helper.context, R.string.string_data_text_rate_google_play, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else if (ratingBar.getRating() == 0.0F) {
                    Toast.makeText((Context) helper.context, R.string.string_data_you_have_not_rated, Toast.LENGTH_SHORT).show();
                } else {
                    final Context context = (Context) helper.context;
                    // The feedback is sent with the localized "feedback from" string. The toast
                    // that follows asks the user to write it.
                    AppUtils.sendFeedback(context, context.getString(R.string.string_data_feedback_from));
                    Toast.makeText((Context) helper.context, R.string.string_data_please_give_us_some_feedback, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
            break;
        }
    }
}
