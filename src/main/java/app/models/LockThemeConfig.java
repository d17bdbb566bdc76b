package app.models;

/**
 * The theme as older versions saved it: the id of its drawable, as JSON.
 */
public class LockThemeConfig {
    public int drawable;
}
