// Stand-in for the PIN pad library (not served by any registry): a row of PIN-length dots.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One dot per PIN digit, filled for the digits entered so far. */
public class IndicatorDots extends View {
    int length = 4;
    int filled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorDots(Context context) {
        super(context);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void update(int filled, int length) {
        this.filled = filled;
        this.length = length;
        requestLayout();
        invalidate();
    }

    // One row of dots: a 32dp cell a dot.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(cell * length, widthMeasureSpec), resolveSize(cell, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = (float) getWidth() / length, r = Math.min(cw, getHeight()) / 4;
        paint.setStrokeWidth(r / 3);
        paint.setShadowLayer(r / 2, 0, 0, 0xFF000000); // a dark rim shows the dot on light and dark screens
        for (int i = 0; i < length; i++) {
            paint.setColor(i < filled ? 0xFF03A9F4 : 0xFF9E9E9E);
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle((i + 0.5f) * cw, getHeight() / 2f, r, paint);
        }
    }
}
