// Stand-in: declaration of a Mobile Ads SDK internal (fi, flag) that only library fragments name.
package com.google.android.gms.internal.ads;

public class fi {
}
