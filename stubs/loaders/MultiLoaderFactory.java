// Stand-in: declaration of a Glide internal (MultiModelLoaderFactory) that only a library fragment names.
package loaders;

public class MultiLoaderFactory {
}
