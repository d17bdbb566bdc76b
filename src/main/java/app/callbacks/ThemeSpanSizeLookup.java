package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class ThemeSpanSizeLookup extends SpanSizeLookup {
    public final ThemeActivity activity;

    public ThemeSpanSizeLookup(ThemeActivity themeActivity) {
        this.activity = themeActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        // View type 1 takes one column and type 2 takes three; any other type returns -1, which is
        // not a valid span size.
        int i2 = this.activity.themeAdapter.getItemViewType(i);
        if (i2 != 1) {
            return i2 != 2 ? -1 : 3;
        }
        return 1;
    }
}
