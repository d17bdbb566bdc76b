// Stand-in: declaration of a Glide internal (DataUrlLoader) that only a library fragment names.
package loaders;

public class WrappedLoader implements ModelLoader {
    public WrappedLoader(int kind, Object decoder) {
    }
}
