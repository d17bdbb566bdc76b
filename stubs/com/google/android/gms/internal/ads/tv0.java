// Stand-in: declaration of an Ads SDK internal (tv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public interface tv0 {
    wa a();
}
