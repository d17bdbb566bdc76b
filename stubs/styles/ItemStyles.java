// Stand-in: declaration of a Material internal (CalendarItemStyle) that only a library fragment names.
package styles;

import android.content.Context;

public final class ItemStyles {
    public static ItemStyles fromStyle(Context context, int itemStyle) {
        throw new UnsupportedOperationException();
    }
}
