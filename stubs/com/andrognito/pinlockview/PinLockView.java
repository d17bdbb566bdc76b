// Stand-in for the PIN pad library (not served by any registry): a small working replacement.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import pin.PinCallback;

/** Keys 1-9, a blank, 0 and delete (text "\u232B") as Buttons in 3 columns; full length reports the PIN. */
public class PinLockView extends GridLayout {
    private PinCallback listener;
    private IndicatorDots dots;
    private int pinLength = 4;
    private String pin = "";

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        // Keys are plain Buttons in a three-column GridLayout here, while the library lays its
        // keypad out as a RecyclerView.
        super(context, attrs);
        setColumnCount(3);
        String keys = "123456789 0\u232B";
        for (int i = 0; i < 12; i++) {
            String key = keys.substring(i, i + 1);
            Button button = new Button(context);
            button.setText(key.trim());
            if (i == 9) button.setVisibility(View.INVISIBLE);
            else button.setOnClickListener(view -> press(key));
            addView(button);
        }
    }

    private void press(String key) {
        if (key.equals("\u232B")) {
            if (pin.length() > 0) pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin += key;
        } else {
            return;
        }
        showDots();
        // Only a full PIN reaches the listener here; the library's listener also hears each change
        // and an emptied PIN.
        if (!key.equals("\u232B") && pin.length() == pinLength && listener != null) listener.onPinEntered(pin);
    }

    private void showDots() {
        if (dots != null) dots.update(pin.length(), pinLength);
    }

    public void setPinLockListener(PinCallback listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        this.dots = dots;
        showDots();
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        showDots();
    }

    public void clearInput() {
        pin = "";
        showDots();
    }

    public void setButtonSize(int px) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getLayoutParams().width = px;
            getChildAt(i).getLayoutParams().height = px;
        }
        requestLayout();
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(drawable == null ? null : drawable.getConstantState().newDrawable());
        }
    }
}
