// Stand-in: declaration of a Mobile Ads internal (VideoOptions) that the native-ad loader names.
package videoopts;

public class VideoConfig {
    public boolean muted, customControls, clickToExpand;
}
