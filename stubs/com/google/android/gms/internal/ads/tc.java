// Stand-in: declaration of an Ads SDK internal (tc) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class tc {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
