// Stand-in: declaration of a Mobile Ads SDK internal (d9) that only a library fragment names.
package com.google.android.gms.internal.ads;

public interface d9 {
    void o(e9 event);
}
