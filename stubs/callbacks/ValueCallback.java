// Stand-in: declaration of an unknown library internal (value callback) that only a library fragment names.
package callbacks;

public interface ValueCallback {
    void c(Object value);
}
