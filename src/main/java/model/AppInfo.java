package model;

/**
 * One app of the lock list: a row of the AppInfo table. packageName "" is a blank slot of the main
 * screen's grid and "add_app_button" its add tile.
 */
public class AppInfo {
    public String packageName;
    public String name;
    public String sortKey;
    public boolean locked;
    public long lockTime;
}
