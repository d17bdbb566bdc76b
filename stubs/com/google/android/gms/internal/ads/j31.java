// Stand-in: declaration of a Mobile Ads SDK internal (j31, future failure callback) that only a library fragment names.
package com.google.android.gms.internal.ads;

public interface j31 {
    void D(Throwable error);
}
