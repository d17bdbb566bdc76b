// Stand-in: declaration of an Ads SDK internal (nv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class nv0 {
    public String a;
    public boolean b;
    public String c;
}
