// Stand-in: declaration of a Glide internal (HttpGlideUrlLoader) that only a library fragment names.
package streamloaders;

import loaders.ModelLoader;

public class StreamLoader implements ModelLoader {
    public StreamLoader(ModelCache cache) {
    }
}
