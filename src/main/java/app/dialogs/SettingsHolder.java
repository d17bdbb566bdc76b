/*
 * Holds a static instance that carries one LockOverlay reference.
 */
package app.dialogs;

public final class SettingsHolder {
    public static SettingsHolder instance;
    public LockOverlay lockOverlay;
}
