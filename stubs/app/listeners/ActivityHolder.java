// Stand-in for the app's ad glue: marks the screen that a banner holder serves.
package app.listeners;

public interface ActivityHolder {
}
