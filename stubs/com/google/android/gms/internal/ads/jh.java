// Stand-in: declaration of an obfuscated library internal (jh) that library fragments name.
package com.google.android.gms.internal.ads;

public class jh {
    public int a;

    public jh() {
    }

    public jh(Object marker) {
    }
}
