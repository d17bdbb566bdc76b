// Stand-in: declaration of an Ads SDK internal (rv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class rv0 implements tv0 {
    @Override
    public wa a() {
        return null;
    }
}
