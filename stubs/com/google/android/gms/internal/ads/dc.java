// Stand-in: declaration of an Ads SDK internal (dc) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class dc {
    public Object b;
}
