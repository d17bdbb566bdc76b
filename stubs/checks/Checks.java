// Stand-in: declaration of library precondition helpers (Preconditions.checkNotNull) that library fragments name.
package checks;

public final class Checks {
    public static <T> T notNull(T reference, String message) {
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        return reference;
    }
}
