// Stand-in: declaration of a Mobile Ads internal (the remote video lifecycle callback).
package adclient;

import android.os.RemoteException;

public interface VideoCallback {
    void onVideoEnd() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoPlay() throws RemoteException;
}
