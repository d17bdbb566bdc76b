// Stand-in: declaration of an Ads SDK internal (wa) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class wa {
    public String x0() {
        return null;
    }

    public Status t0() {
        return null;
    }

    public boolean q0() {
        return false;
    }

    public String y0() {
        return null;
    }

    public static class Status {
        public int a;
    }
}
