// Stand-in: declaration of an androidx.core internal (WindowInsetsCompat with its Impl) that only a library fragment names.
package viewcompat;

public class WindowInsetsWrapper {
    public Impl impl;

    public static class Impl {
        public WindowInsetsWrapper consumeSystemWindowInsets() {
            throw new UnsupportedOperationException();
        }
    }
}
