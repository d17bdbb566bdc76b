// Stand-in: declaration of a Glide internal (HttpGlideUrlLoader) that only a library fragment names.
package streamloaders;

import com.bumptech.glide.load.model.ModelCache;

import loaders.ModelLoader;

public class StreamLoader implements ModelLoader {
    public StreamLoader(ModelCache cache) {
    }
}
