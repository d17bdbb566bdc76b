package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;
import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.UnlockHistoryActivity;

/**
 * Loads the next page when the list is scrolled down to its end: kind 1 themes, kind 2 unlock history.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public PagingScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        if (kind == 1) {
            ((ThemeActivity) target).loadThemes();
        } else {
            ((UnlockHistoryActivity) target).loadHistory();
        }
    }
}
