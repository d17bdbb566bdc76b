// Stand-in: declaration of an AppCompat internal (ViewPropertyAnimatorListenerAdapter) that only library fragments name.
package app.compat;

public class z_2 {
    public z_2(int kind, Object target) {
    }
}
