// Stand-in: declaration of a Mobile Ads SDK internal (event-logging helper placed under a Glide name) that only a library fragment names.
package com.bumptech.glide;

import android.util.Pair;

public class d_2 {
    public static void V(Object eventLogger, String event, Pair... params) {
    }
}
