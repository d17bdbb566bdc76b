// Stand-in: declaration of a Mobile Ads SDK internal (lx0, overlay event) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class lx0 {
    public int a;
    public String b;
}
