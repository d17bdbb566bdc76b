/*
 * Margin layout params with a gravity field; only the width/height constructor sets a default of
 * start plus vertical center, the copy constructor keeps the source's gravity, and the others
 * leave it 0.
 */
package app.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityLayoutParams(int width, int height) {
        super(width, height);
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }
}
