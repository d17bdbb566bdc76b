// Stand-in: declaration of a Mobile Ads internal (a native ad's media holder) that AdVideoCallback kind 1 names.
package com.google.android.gms.internal.ads;

public abstract class q90 {
    public abstract adclient.VideoController J();
}
