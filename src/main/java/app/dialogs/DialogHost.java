package app.dialogs;

/**
 * A screen that shows the lock dialogs of LockDialogHelper.
 */
public interface DialogHost {
}
