// Stand-in: declaration of a Glide internal (ModelLoader) that only a library fragment names.
package loaders;

public interface ModelLoader {
}
