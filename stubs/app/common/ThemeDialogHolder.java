// Stand-in for the app's ad glue: holds a screen's banner and its wait dialog; there is never an ad.
package app.common;

import android.app.ProgressDialog;
import android.content.Context;

import app.listeners.ActivityHolder;

public class ThemeDialogHolder {
    public static ProgressDialog progressDialog;
    public Object context;
    public Object holder;
    public Object banner;

    public ThemeDialogHolder(Context context, ActivityHolder holder) {
        this.context = context;
        this.holder = holder;
    }
}
