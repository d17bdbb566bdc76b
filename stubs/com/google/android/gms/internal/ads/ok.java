// Stand-in: declaration of a Mobile Ads internal (the media content delegate).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ok {
    d4.x1_2 d() throws RemoteException;
}
