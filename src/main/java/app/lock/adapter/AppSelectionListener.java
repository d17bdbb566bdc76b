package app.lock.adapter;

/**
 * Marker for the screen that hosts SelectedAppAdapter; callers cast it to MainActivity.
 */
public interface AppSelectionListener {
}
