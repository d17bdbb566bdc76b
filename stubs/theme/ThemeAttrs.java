// Stand-in: declaration of a Material internal (MaterialAttributes.resolveOrThrow) that only a library fragment names.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    public static TypedValue resolveAttribute(int attributeResId, Context context, String errorMessageComponent) {
        throw new UnsupportedOperationException();
    }
}
