// Stand-in for the ads SDK (VideoController.VideoLifecycleCallbacks): there is never a video to report.
package ads;

public abstract class VideoCallbackBase {
    public void onVideoEnd2() {
    }

    public void onVideoPause() {
    }

    public void onVideoPlay() {
    }
}
