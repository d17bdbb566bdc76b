/*
 * Sets how many grid spans each theme list item takes, based on the view type that ThemeActivity's
 * adapter reports for that position.
 */
package app.callbacks;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class ThemeSpanSizeLookup extends SpanSizeLookup {
    public final ThemeActivity activity;

    public ThemeSpanSizeLookup(ThemeActivity themeActivity) {
        this.activity = themeActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        int viewType = this.activity.themeAdapter.getItemViewType(position);
        // View type 1 takes one span and type 2 takes three; any other type returns -1.
        if (viewType != 1) {
            return viewType != 2 ? -1 : 3;
        }
        return 1;
    }
}
