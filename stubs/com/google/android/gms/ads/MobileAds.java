// Stand-in for the ads SDK: there is never an ad; initialisation does nothing and calls no listener.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, b4.c_2 listener) {
    }
}
