/*
 * Combines dialog, styling and signal-gathering helpers in one class whose ten Object fields are
 * reused, so what each field holds depends on the constructor or factory that filled it. The
 * two-argument constructor backs the relock-mode and security-question dialogs. These inflate a
 * layout, wire option listeners, show the dialog unless the activity is finishing and then size it
 * to a fraction of screen width. The one-argument constructor reads material calendar style
 * resources into the fields. create() fills the fields with an executor, config and probes and
 * starts background tasks through submitTask; the signal builders later read those task results
 * through a helper held in context, using fresh probe values when a task has not succeeded.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lock.adapter.ActionClickListener;
import ads.AdsRegistry;
import async.TaskRunnable;
import app.callbacks.MainActivityResultLogger;
import androidx.core.util.Preconditions;
import com.google.android.material.resources.MaterialResources;
import androidx.core.content.res.ResourcesCompat;

import com.zennolix.lockapps.fingerprint.protector.applockpro.R;
import com.google.android.gms.internal.ads.dc;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.jp0;
import com.google.android.gms.internal.ads.mv0;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.qv0;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.rv0;
import com.google.android.gms.internal.ads.sv0;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.wa;

import reporting.EventReporter;
import styleable.Styleables;
import styles.ItemStyles;
import tasks.CompletionListener;
import tasks.ResultTask;
import com.google.android.material.resources.MaterialAttributes;
import ui.ReporterTask;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

// The fields are shared by the dialog, signal-collection and calendar-style uses of this class.
public final class LockDialogHelper {
    public Object appInfo;
    public Object config;
    public Object context;
    public Object executor;
    public Object activity;
    public Object callback;
    public Object initTask;
    public Object networkProbe;
    public Object signalTask;
    public Object versionTracker;

    /**
     * Dialog use: context supplies resources and preferences, while activity holds the Activity
     * used for inflating, finishing checks and resizing.
     */
    public LockDialogHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Sets only the dialog window's width to f times the screen width, truncated to an int; for a
     * 1080-pixel-wide display and 0.75 the width becomes 810. Copying the current attributes first
     * keeps height, gravity and the other values unchanged.
     */
    public static void resizeDialog(Activity activity, AlertDialog dialog, float f) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int dialogWidth = (int) (((float) width) * f);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = dialogWidth;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public LockDialogHelper(Context context) {
        // Resolves the theme's materialCalendarStyle, throwing if the theme lacks it, then reads
        // style ids from fixed indexes of the calendar styleable; a missing id reads as 0 before
        // being passed to ItemStyles.fromStyle.
        TypedArray attributes = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()), Styleables.materialCalendar);
        this.executor = ItemStyles.fromStyle(context, attributes.getResourceId(4, 0));
        this.signalTask = ItemStyles.fromStyle(context, attributes.getResourceId(2, 0));
        this.context = ItemStyles.fromStyle(context, attributes.getResourceId(3, 0));
        this.config = ItemStyles.fromStyle(context, attributes.getResourceId(5, 0));
        // Index 7 must resolve to a color list, since its default color sets the paint stored in
        // initTask.
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, attributes, 7);
        this.appInfo = ItemStyles.fromStyle(context, attributes.getResourceId(9, 0));
        this.networkProbe = ItemStyles.fromStyle(context, attributes.getResourceId(8, 0));
        this.versionTracker = ItemStyles.fromStyle(context, attributes.getResourceId(10, 0));
        Paint paint = new Paint();
        this.initTask = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycled only after every index has been read; the array must not be used afterwards.
        attributes.recycle();
    }

    public LockDialogHelper() {
    }

    /**
     * Reports one no_ads_fallback event tagged with the given flow through the shared AdsRegistry,
     * which must already be set, using its client id and reporter.
     */
    public static void logNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        AdsRegistry registry = AdsRegistry.instance;
        EventReporter reporter = registry.reporter;
        String clientId = registry.clientInfo.clientId;
        EventReporter.report(context, clientId, bundle, new ReporterTask(22, reporter));
    }

    /**
     * Builds the signal-gathering helper. When info.b is true, the first signal set is computed on
     * the executor; otherwise it is read at once from the probe and wrapped in an
     * already-completed task, so signalTask is never null after this returns. initTask always
     * starts on the executor, so both tasks may still be running when the helper is returned.
     */
    public static LockDialogHelper create(Context context, ExecutorService executorService, mv0 signalsConfig, nv0 info) {
        tv0 probe = new rv0();
        sv0 tracker = new sv0();
        LockDialogHelper lockDialogHelper = new LockDialogHelper();
        lockDialogHelper.context = context;
        lockDialogHelper.executor = executorService;
        lockDialogHelper.config = signalsConfig;
        lockDialogHelper.appInfo = info;
        lockDialogHelper.networkProbe = probe;
        lockDialogHelper.versionTracker = tracker;
        if (info.b) {
            lockDialogHelper.signalTask = lockDialogHelper.submitTask(new qv0(lockDialogHelper, 0));
        } else {
            wa signals = probe.a();
            ResultTask resultTask = new ResultTask();
            resultTask.setResult(signals);
            lockDialogHelper.signalTask = resultTask;
        }
        lockDialogHelper.initTask = lockDialogHelper.submitTask(new qv0(lockDialogHelper, 1));
        return lockDialogHelper;
    }

    /**
     * Expects child 0 to be the option's TextView and child 1 its ImageView, and marks the option
     * with the checked icon and red text.
     */
    public final void setCheckedStyle(ConstraintLayout constraintLayout) {
        Resources resources = ((Context) this.context).getResources();
        int color = ResourcesCompat.getColor(resources, R.color.colordata_colorRed2, null);
        ((ImageView) constraintLayout.getChildAt(1)).setImageResource(R.drawable.drawablechecked);
        ((TextView) constraintLayout.getChildAt(0)).setTextColor(color);
    }

    public final void setUncheckedStyle(ConstraintLayout constraintLayout) {
        // Unlike setCheckedStyle, this ignores a null layout; otherwise it resets the option to
        // the unchecked icon and black text.
        if (constraintLayout != null) {
            Resources resources = ((Context) this.context).getResources();
            int color = ResourcesCompat.getColor(resources, R.color.colordata_black, null);
            ((ImageView) constraintLayout.getChildAt(1)).setImageResource(R.drawable.drawableunchecked);
            ((TextView) constraintLayout.getChildAt(0)).setTextColor(color);
        }
    }

    public final void showRelockModeDialog() {
        LayoutInflater layoutInflater = ((Activity) this.activity).getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.layout_dialog_relock_mode, (ViewGroup) null);
        AlertDialog dialog = new AlertDialog.Builder((Context) this.context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ConstraintLayout afterExitLayout = (ConstraintLayout) dialogView.findViewById(R.id.cl_after_exit);
        ConstraintLayout customTimeLayout = (ConstraintLayout) dialogView.findViewById(R.id.cl_custom_time);
        Handler handler = new Handler(Looper.getMainLooper());
        // A stored relock_time of 0, which is also the default when unset, marks the after-exit
        // option; any other value marks the custom-time option.
        if (((SharedPreferences) AppLockManager.getInstance((Context) this.context).preferences).getLong("relock_time", 0L) == 0L) {
            setCheckedStyle(afterExitLayout);
        } else {
            setCheckedStyle(customTimeLayout);
        }
        // Each listener gets its own layout first and the other option second, with modes 0 and 1
        // choosing its behavior, so either click can restyle both options.
        afterExitLayout.setOnClickListener(new OptionClickListener(this, afterExitLayout, customTimeLayout, handler, dialog, 0));
        customTimeLayout.setOnClickListener(new OptionClickListener(this, customTimeLayout, afterExitLayout, handler, dialog, 1));
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        // A finishing activity gets no dialog, though the resize below still runs.
        if (!((Activity) this.activity).isFinishing()) {
            dialog.show();
        }
        resizeDialog((Activity) this.activity, dialog, 0.75f);
    }

    public final void showSecurityQuestionDialog(MainActivityResultLogger mainActivityResultLogger) {
        LayoutInflater layoutInflater = ((Activity) this.activity).getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.layout_dialog_security_question, (ViewGroup) null);
        AlertDialog dialog = new AlertDialog.Builder((Context) this.context).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView saveButton = (TextView) dialogView.findViewById(R.id.tv_save);
        TextView skipButton = (TextView) dialogView.findViewById(R.id.tv_skip);
        ConstraintLayout question1Layout = (ConstraintLayout) dialogView.findViewById(R.id.cl_question1);
        ConstraintLayout question2Layout = (ConstraintLayout) dialogView.findViewById(R.id.cl_question2);
        ConstraintLayout question3Layout = (ConstraintLayout) dialogView.findViewById(R.id.cl_question3);
        EditText answerInput = (EditText) dialogView.findViewById(R.id.et_answer);
        // With no saved security question the second button reads as skip; once one exists, it
        // reads as cancel.
        if (AppLockManager.getInstance((Context) this.context).getString("securityQuestion").isEmpty()) {
            skipButton.setText(R.string.string_data_skip);
        } else {
            skipButton.setText(R.string.string_data_cancel_dialog);
        }
        // A one-element array lets the question listeners replace the chosen question while the
        // save listener sees the latest choice. It starts as question 1's text, so saving without
        // picking uses question 1.
        String[] selectedQuestion = {""};
        TextView question1Text = (TextView) question1Layout.findViewById(R.id.tv_question1);
        selectedQuestion[0] = question1Text.getText().toString();
        question1Layout.setOnClickListener(new QuestionClickListener(this, selectedQuestion, question1Text, question1Layout, question2Layout, question3Layout, 1));
        question2Layout.setOnClickListener(new QuestionOptionListener(this, selectedQuestion, question2Layout, question1Layout, question3Layout, 0));
        question3Layout.setOnClickListener(new QuestionOptionListener(this, selectedQuestion, question3Layout, question1Layout, question2Layout, 1));
        saveButton.setOnClickListener(new OptionClickListener(this, answerInput, selectedQuestion, mainActivityResultLogger, dialog, 2));
        skipButton.setOnClickListener(new ActionClickListener(this, mainActivityResultLogger, dialog, 4));
        dialog.setView(dialogView);
        // Back presses and outside taps do not dismiss it; closing is left to the save and skip
        // listeners.
        dialog.setCancelable(false);
        if (!((Activity) this.activity).isFinishing()) {
            dialog.show();
        }
        resizeDialog((Activity) this.activity, dialog, 0.9f);
    }

    /**
     * Extends buildBaseSignals with more keys. Here executor holds the nv0 info and context holds
     * the helper made by create(). That helper's signalTask result is used once it has succeeded;
     * otherwise a fresh probe value is used, so this never waits on the task.
     */
    public final HashMap buildDetailedSignals() {
        nv0 info = (nv0) this.executor;
        LockDialogHelper helper = (LockDialogHelper) this.context;
        HashMap buildBaseSignals = buildBaseSignals();
        tv0 probe = (tv0) helper.networkProbe;
        ResultTask task = (ResultTask) helper.signalTask;
        wa signals = probe.a();
        if (task.isSuccessful()) {
            signals = (wa) task.getResult();
        }
        buildBaseSignals.put("gai", info.b);
        buildBaseSignals.put("did", signals.x0());
        buildBaseSignals.put("dst", signals.t0().a);
        buildBaseSignals.put("doo", signals.q0());
        // The nt key is added only when a dc object is present, and its capabilities are read
        // while holding the dc class lock.
        dc connectivity = (dc) this.networkProbe;
        if (connectivity != null) {
            // 2 = VPN, 1 = Wi-Fi, 0 = cellular, -1 = none or other
            long networkType;
            synchronized (dc.class) {
                NetworkCapabilities capabilities = (NetworkCapabilities) connectivity.b;
                if (capabilities == null) {
                    networkType = -1L;
                } else if (capabilities.hasTransport(4)) {
                    networkType = 2L;
                } else if (((NetworkCapabilities) connectivity.b).hasTransport(1)) {
                    networkType = 1L;
                } else if (((NetworkCapabilities) connectivity.b).hasTransport(0)) {
                    networkType = 0L;
                } else {
                    networkType = -1L;
                }
            }
            buildBaseSignals.put("nt", networkType);
        }
        tc timing = (tc) this.versionTracker;
        // vs is b minus a when d is set and -1 otherwise; for a of 1000 and b of 1500 it is 500.
        // vf reports the pending c value and then resets c to -1, so a second call reports -1
        // until c changes.
        if (timing != null) {
            buildBaseSignals.put("vs", timing.d ? timing.b - timing.a : -1L);
            tc tracker = (tc) this.versionTracker;
            long pendingValue = tracker.c;
            tracker.c = -1L;
            buildBaseSignals.put("vf", pendingValue);
        }
        return buildBaseSignals;
    }

    /**
     * Builds the base key map. In this use, executor holds nv0 info, context holds the create()
     * helper, appInfo holds a jc and signalTask holds optional counters. The helper's initTask
     * result is used when it has succeeded, and the probe fallback otherwise.
     */
    public final HashMap buildBaseSignals() {
        HashMap hashMap = new HashMap<>();
        nv0 info = (nv0) this.executor;
        LockDialogHelper helper = (LockDialogHelper) this.context;
        tv0 probe = (tv0) helper.versionTracker;
        ResultTask task = (ResultTask) helper.initTask;
        wa fallback = probe.a();
        wa signals = task.isSuccessful() ? (wa) task.getResult() : fallback;
        hashMap.put("v", info.a);
        hashMap.put("gms", ((nv0) this.executor).c);
        hashMap.put("int", signals.y0());
        hashMap.put("up", ((jc) this.appInfo).a);
        // A new Throwable records the call stack at the moment the map is built.
        hashMap.put("t", new Throwable());
        r0_2 counters = (r0_2) this.signalTask;
        // The eight counter keys are added only when signalTask is set.
        if (counters != null) {
            hashMap.put("tcq", counters.b);
            hashMap.put("tpq", ((r0_2) this.signalTask).c);
            hashMap.put("tcv", ((r0_2) this.signalTask).d);
            hashMap.put("tpv", ((r0_2) this.signalTask).e);
            hashMap.put("tchv", ((r0_2) this.signalTask).f);
            hashMap.put("tphv", ((r0_2) this.signalTask).g);
            hashMap.put("tcc", ((r0_2) this.signalTask).h);
            hashMap.put("tpc", ((r0_2) this.signalTask).i);
        }
        return hashMap;
    }

    /**
     * Runs work on this helper's executor, which must not be null or checkNotNull throws, and
     * returns the task at once without waiting for it. A completion listener on the same executor
     * is registered, and the task's listeners are flushed before returning.
     */
    public final ResultTask submitTask(qv0 work) {
        Executor taskExecutor = (Executor) this.executor;
        Preconditions.checkNotNull(taskExecutor, "Executor must not be null");
        ResultTask resultTask = new ResultTask();
        taskExecutor.execute(new TaskRunnable(resultTask, 14, work));
        jp0 listener = new jp0(24, this);
        Executor listenerExecutor = (Executor) this.executor;
        CompletionListener completionListener = new CompletionListener(listenerExecutor, listener);
        resultTask.listeners.add(completionListener);
        resultTask.flush();
        return resultTask;
    }
}
