// Stand-in: declaration of an Ads SDK internal (ObjectWrapper.unwrap) that only a library fragment names.
package wrapper;

public final class ObjectHandles {
    public static Object unwrap(ObjectHandle handle) {
        throw new UnsupportedOperationException();
    }
}
