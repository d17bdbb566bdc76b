// Stand-in: declaration of a Mobile Ads SDK internal (ji, flag registry) that only library fragments name.
package com.google.android.gms.internal.ads;

public class ji {
    public static fi Ba;
    public static fi O8;
    public static fi P8;
}
