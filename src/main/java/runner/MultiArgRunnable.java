package runner;

import android.view.View;

import com.zennolix.lockapps.fingerprint.protector.applockpro.activities.ThemeActivity;

import java.util.List;

import model.LockTheme;

/**
 * Kind 11, on the main thread: adds one category page (a header row, then its themes) to the theme
 * grid and loads the next page while the grid does not fill the screen.
 */
public final class MultiArgRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiArgRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ThemeActivity themeActivity = (ThemeActivity) target;
        List<LockTheme> themes = (List<LockTheme>) first;
        if (!themes.isEmpty()) {
            LockTheme header = new LockTheme();
            header.id = -1;
            header.category = (String) second;
            themeActivity.themeAdapter.items.add(header);
            themeActivity.themeAdapter.items.addAll(themes);
            themeActivity.themeAdapter.notifyDataSetChanged();
        }
        themeActivity.loadingView.setVisibility(View.GONE);
        themeActivity.page++;
        // Posted, so the grid is checked once it has been laid out with the new page.
        themeActivity.themeList.post(() -> {
            if (themeActivity.page <= themeActivity.maxPage && !themeActivity.themeList.canScrollVertically(1)) {
                themeActivity.loadThemes();
            }
        });
    }
}
