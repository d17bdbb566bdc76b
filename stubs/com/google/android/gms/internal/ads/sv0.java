// Stand-in: declaration of an Ads SDK internal (sv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class sv0 implements tv0 {
    @Override
    public wa a() {
        return null;
    }
}
