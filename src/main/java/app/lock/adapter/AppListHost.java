package app.lock.adapter;

/**
 * Marker for the screen that hosts AppListAdapter; callers cast it to AddAppActivity.
 */
public interface AppListHost {
}
