// Stand-in: declaration of a Mobile Ads SDK internal (mv) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class mv {
    public void c(e9 event) {
    }
}
