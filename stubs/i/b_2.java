// Stand-in: declaration of an AppCompat internal (ActionMode) that only library fragments name.
package i;

public abstract class b_2 {
}
