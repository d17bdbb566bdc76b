/*
 * Implements b4.c_2 with a method a() that, for any nonzero actionId, replaces the configuration
 * held by i2_2.c() with a new w3.p_2 built from -1, -1, null, an empty list and w3.o_2.DEFAULT.
 * Action 0 does nothing. The swap is made under the settings object's lock, field e.
 */
package app.callbacks;

import android.os.RemoteException;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.SplashActivity;

import d4.b1_2;
import d4.i2_2;
import d4.v2_2;

import java.util.ArrayList;

public final class SplashConfigUpdater implements b4.c_2 {
    public final int actionId;

    public SplashConfigUpdater(int actionId) {
        this.actionId = actionId;
    }

    public final void a() {
        switch (this.actionId) {
            case 0:
                break;
            default:
                int defaultValue = SplashActivity.INITIAL_STATE;
                ArrayList sourceList = new ArrayList();
                ArrayList configList = new ArrayList();
                w3.o_2 defaultState = w3.o_2.DEFAULT;
                // sourceList is always empty here, so configList is empty after the clear and the
                // copy.
                configList.clear();
                configList.addAll(sourceList);
                w3.p_2 newConfiguration = new w3.p_2(-1, -1, null, configList, defaultState);
                i2_2 settings = i2_2.c();
                Object lock = settings.e;
                // Swap in the new configuration; push it to the service only if the previous one had values set.
                synchronized (lock) {
                    w3.p_2 previousConfiguration = settings.g;
                    settings.g = newConfiguration;
                    b1_2 service = settings.f;
                    if (service != null) {
                        // The previous configuration counts as set when either a or b differs from
                        // -1: a=-1 and b=-1 skips the push, while a=0 and b=-1 sends it.
                        boolean hadValues = previousConfiguration.a != -1 || previousConfiguration.b != -1;
                        if (hadValues) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // The new configuration is wrapped in v2_2 before l1 is called on
                                // settings.f.
                                service.l1(new v2_2(newConfiguration));
                            } catch (RemoteException remoteException) {
                                // A RemoteException is logged and swallowed; the new configuration
                                // stays in settings.g whether the push succeeds, fails or is
                                // skipped.
                                h4.g_2.e("Unable to set request configuration parcel.", remoteException);
                            }
                        }
                    }
                }
                break;
        }
    }
}
