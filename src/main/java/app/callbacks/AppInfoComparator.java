/*
 * Orders AppInfo entries so that locked apps sort before unlocked ones, with ties broken by
 * compareTo on sortKey. The sortOrder field picks between two static methods that apply the same
 * rule; AppListLoader creates this comparator with 0 and with 1.
 */
package app.callbacks;

import app.dialogs.AppUtils;

import java.util.Comparator;

import model.AppInfo;

public final class AppInfoComparator implements Comparator {
    public final int sortOrder;

    public AppInfoComparator(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object first, Object second) {
        int sortOrder = this.sortOrder;
        // Any nonzero sortOrder selects compareAlternate.
        if (sortOrder != 0) {
            return compareAlternate((AppInfo) first, (AppInfo) second);
        } else {
            return compareDefault((AppInfo) first, (AppInfo) second);
        }
    }

    // Locked apps come first; within the same state apps are ordered by sort key.
    public static int compareDefault(AppInfo first, AppInfo second) {
        int defaultValue = AppUtils.DEFAULT_VALUE;
        boolean firstLocked = first.locked;
        boolean secondLocked = second.locked;
        if (firstLocked == secondLocked) {
            return first.sortKey.compareTo(second.sortKey);
        }
        // Example: first locked and second unlocked returns -1, so the locked app sorts earlier;
        // swapped, it returns 1.
        return firstLocked ? -1 : 1;
    }

    public static int compareAlternate(AppInfo first, AppInfo second) {
        int defaultValue = AppUtils.DEFAULT_VALUE;
        boolean firstLocked = first.locked;
        boolean secondLocked = second.locked;
        if (firstLocked == secondLocked) {
            return first.sortKey.compareTo(second.sortKey);
        }
        return firstLocked ? -1 : 1;
    }
}
