// Stand-in: declaration of a Material internal (MaterialResources.getColorStateList) that only a library fragment names.
package colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorStates {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        throw new UnsupportedOperationException();
    }
}
