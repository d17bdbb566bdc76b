// Stand-in: declaration of an androidx.webkit internal (BoundaryInterfaceReflectionUtil) that only a library fragment names.
package boundary;

public class BoundaryUtil {
    public static Object castTo(Class type, Object handler) {
        throw new UnsupportedOperationException();
    }
}
