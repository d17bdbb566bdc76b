// Stand-in: declaration of a Glide internal (Util.bothNullOrEqual) that only a library fragment names.
package t3;

public final class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        throw new UnsupportedOperationException();
    }
}
