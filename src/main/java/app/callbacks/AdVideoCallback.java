/*
 * Relays video end, pause and play events from the base callback to a VideoCallback fetched
 * through a q90 target, and ignores them when built for the language-selection screen. Each
 * constructor fixes kind, 0 for the activity and 1 for the q90 target, and every handler branches
 * on it. For kind 1 the callback is looked up again on each event, so a callback attached after
 * construction is still reached. A RemoteException while fetching the callback drops the event
 * silently, and one while delivering it is logged, so a RemoteException never reaches the caller.
 */
package app.callbacks;

import android.os.RemoteException;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SelectLanguageActivity;
import com.google.android.gms.internal.ads.q90;

import adclient.VideoCallback;
import adclient.VideoController;
import adsutil.Logger;
import ads.VideoCallbackBase;

public final class AdVideoCallback extends VideoCallbackBase {
    /**
     * Picks the behaviour: 0 ignores every event, 1 forwards events through the q90 target.
     */
    public final int kind;
    /**
     * Holds the SelectLanguageActivity or the q90 instance, matching kind; only the kind 1 paths
     * cast and use it.
     */
    public final Object target;

    public AdVideoCallback(SelectLanguageActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public AdVideoCallback(q90 q90Var) {
        this.kind = 1;
        this.target = q90Var;
    }

    @Override
    public final void onVideoEnd2() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return;
            default:
                VideoController nativeAdMediaController = ((q90) obj).J();
                VideoCallback videoLifecycleCallbacks = null;
                // J() may return null and getVideoCallback may fail remotely; either way the
                // callback stays null and the event is dropped without a log entry.
                if (nativeAdMediaController != null) {
                    try {
                        videoLifecycleCallbacks = nativeAdMediaController.getVideoCallback();
                    } catch (RemoteException unused) {
                    }
                }
                // A failure while delivering is logged but not rethrown, so the caller carries on.
                if (videoLifecycleCallbacks != null) {
                    try {
                        videoLifecycleCallbacks.onVideoEnd();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("Unable to call onVideoEnd()", e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onVideoPause() {
        switch (this.kind) {
            case 1:
                // Same lookup as onVideoEnd2, here forwarding a pause; kind 0 falls to the default
                // and does nothing.
                VideoController nativeAdMediaController = ((q90) this.target).J();
                VideoCallback videoLifecycleCallbacks = null;
                if (nativeAdMediaController != null) {
                    try {
                        videoLifecycleCallbacks = nativeAdMediaController.getVideoCallback();
                    } catch (RemoteException unused) {
                    }
                }
                if (videoLifecycleCallbacks != null) {
                    try {
                        videoLifecycleCallbacks.onVideoPause();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("Unable to call onVideoEnd()", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onVideoPlay() {
        switch (this.kind) {
            case 1:
                // Same lookup again, forwarding a play event; kind 0 does nothing.
                VideoController nativeAdMediaController = ((q90) this.target).J();
                VideoCallback videoLifecycleCallbacks = null;
                if (nativeAdMediaController != null) {
                    try {
                        videoLifecycleCallbacks = nativeAdMediaController.getVideoCallback();
                    } catch (RemoteException unused) {
                    }
                }
                if (videoLifecycleCallbacks != null) {
                    try {
                        videoLifecycleCallbacks.onVideoPlay();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("Unable to call onVideoEnd()", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
