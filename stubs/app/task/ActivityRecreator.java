// Stand-in: declaration of an androidx.core internal (ActivityRecreator's reflected stop methods) that only a library fragment names.
package app.task;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method d;
    public static Method e;
}
