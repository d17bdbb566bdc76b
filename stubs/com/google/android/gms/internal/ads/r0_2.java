// Stand-in: declaration of an Ads SDK internal (r0_2) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class r0_2 {
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
}
