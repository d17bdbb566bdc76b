package app.dialogs;

/**
 * Told when the relock time is changed from the relock dialog.
 */
public interface DialogCallback {
    void onRelockTimeChanged();
}
