// Stand-in: declaration of a Mobile Ads internal (the video options parcel).
package adparcels;

import videoopts.VideoConfig;

public class VideoConfigParcel {
    public VideoConfigParcel(VideoConfig options) {
    }
}
