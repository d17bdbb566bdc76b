// Stand-in: declaration of an AppCompat internal (AppCompatCallback) that only library fragments name.
package app.compat;

public interface p_2 {
    void q();
}
