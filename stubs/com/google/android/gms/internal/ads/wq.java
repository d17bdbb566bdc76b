// Stand-in: declaration of a Mobile Ads internal (the native ad implementation).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public abstract class wq extends m4.c_2 {
    public Image c;
    public Source a;

    public static class Image {
        public Drawable b;
    }

    public interface Source {
        String A() throws RemoteException;

        String y() throws RemoteException;

        String l() throws RemoteException;
    }
}
