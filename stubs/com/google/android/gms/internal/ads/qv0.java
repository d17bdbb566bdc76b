// Stand-in: declaration of an Ads SDK internal (qv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class qv0 {
    public qv0(Object target, int kind) {
    }
}
