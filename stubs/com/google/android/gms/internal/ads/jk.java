// Stand-in: declaration of a Mobile Ads internal (the native ad options parcel).
package com.google.android.gms.internal.ads;

import adparcels.VideoConfigParcel;

public class jk {
    public jk(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int choicesPlacement, VideoConfigParcel video,
            boolean customMute, int aspectRatio, int swipeDirection, boolean swipeToClick, int mediaPlacement) {
    }
}
