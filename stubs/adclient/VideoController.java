// Stand-in: declaration of a Mobile Ads internal (the remote video controller) that AdVideoCallback kind 1 names.
package adclient;

import android.os.RemoteException;

public interface VideoController {
    VideoCallback getVideoCallback() throws RemoteException;
}
