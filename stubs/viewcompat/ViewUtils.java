// Stand-in: declaration of an androidx.core internal (ViewCompat) that only a library fragment names.
package viewcompat;

import java.util.WeakHashMap;

public class ViewUtils {
    public static WeakHashMap viewMap;
}
