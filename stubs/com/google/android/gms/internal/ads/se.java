// Stand-in: declaration of a Mobile Ads internal (the app-open ad); there is never one.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public abstract class se {
    public final Callbacks b = new Callbacks();

    public static class Callbacks {
        public Object a;
    }

    public abstract void b(Activity activity);
}
