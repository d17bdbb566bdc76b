// Stand-in: declaration of a Mobile Ads SDK internal (e9) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class e9 {
}
