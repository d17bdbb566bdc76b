// Stand-in: declaration of an Ads SDK internal (mv0) that only a library fragment names.
package com.google.android.gms.internal.ads;

public class mv0 {
}
