// Stand-in: declaration of a library-internal helper (StateRestorer) that only a library fragment names.
package util;

public final class StateRestorer {
    public static void restore(Object state) {
    }
}
