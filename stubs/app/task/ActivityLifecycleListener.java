// Stand-in: declaration of an androidx.core internal (ActivityRecreator.LifecycleCheckCallbacks) that only a library fragment names.
package app.task;

import android.app.Application;

public abstract class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public Object currentActivity;
}
