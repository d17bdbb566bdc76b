// Stand-in for the pattern lock view library (not served by any registry): a small working replacement.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import pattern.PatternDot;
import pattern.PatternListener;

/** A 3x3 grid of dots, each centred in its third of the width and height; a drag selects dots. */
public class PatternLockView extends View {
    // Dot animation values read by DispatchRunnable case 11 (start/end size, duration, curve).
    public float w;
    public float v;
    public long x;
    public Interpolator Q;
    private final ArrayList<PatternListener> listeners = new ArrayList<>();
    private final ArrayList<PatternDot> pattern = new ArrayList<>();
    private final boolean[] selected = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context) {
        super(context);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPatternLockListener(PatternListener listener) {
        listeners.add(listener);
    }

    public int getDotCount() {
        return 3;
    }

    public void clearPattern() {
        pattern.clear();
        java.util.Arrays.fill(selected, false);
        invalidate();
        for (PatternListener l : listeners) l.onPatternCleared();
    }

    // Animates a dot's size; this stand-in only redraws.
    public void k(float from, float to, long duration, Interpolator interpolator, PatternDot dot, Runnable end) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                java.util.Arrays.fill(selected, false);
                for (PatternListener l : listeners) l.onStarted();
                // fall through: the touched dot is selected too
            case MotionEvent.ACTION_MOVE:
                select(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternListener l : listeners) l.onPatternComplete(new ArrayList<>(pattern));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    // Selects the dot whose centre is within a third of a cell of (x, y), once per pattern.
    private void select(float x, float y) {
        float cw = getWidth() / 3f, ch = getHeight() / 3f, r = Math.min(cw, ch) / 3;
        int col = (int) (x / cw), row = (int) (y / ch);
        if (col < 0 || col > 2 || row < 0 || row > 2 || selected[row * 3 + col]) return;
        float dx = x - (col + 0.5f) * cw, dy = y - (row + 0.5f) * ch;
        if (dx * dx + dy * dy > r * r) return;
        selected[row * 3 + col] = true;
        pattern.add(new PatternDot(row, col));
        invalidate();
        if (pattern.size() == 1) {
            for (PatternListener l : listeners) l.onPatternStart();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 3f, ch = getHeight() / 3f;
        paint.setShadowLayer(Math.min(cw, ch) / 24, 0, 0, 0xFF000000); // a dark rim shows the dot on light and dark screens
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected[i] ? 0xFF03A9F4 : 0xFF9E9E9E);
            canvas.drawCircle((i % 3 + 0.5f) * cw, (i / 3 + 0.5f) * ch, Math.min(cw, ch) / 8, paint);
        }
    }
}
