// Stand-in: declaration of an Ads SDK internal (jc) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class jc {
    public String a;
}
