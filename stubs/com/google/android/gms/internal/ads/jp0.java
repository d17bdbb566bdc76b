// Stand-in: declaration of an Ads SDK internal (jp0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class jp0 {
    public jp0(int kind, Object target) {
    }
}
