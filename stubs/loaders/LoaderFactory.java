// Stand-in: declaration of a Glide internal (ModelLoaderFactory) that only a library fragment names.
package loaders;

public interface LoaderFactory {
    ModelLoader createDelegate(MultiLoaderFactory factory);
}
