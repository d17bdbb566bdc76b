// Stand-in: declaration of a Mobile Ads SDK internal (x21, overlay event listener) that only a library fragment names.
package com.google.android.gms.internal.ads;

public interface x21 {
}
