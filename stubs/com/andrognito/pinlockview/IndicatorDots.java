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
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = (float) getWidth() / length, r = Math.min(cw, getHeight()) / 4;
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(r / 3);
        for (int i = 0; i < length; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle((i + 0.5f) * cw, getHeight() / 2f, r, paint);
        }
    }
}
