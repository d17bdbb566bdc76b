// Stand-in: declaration of a Glide internal (ModelLoaderFactory) that only a library fragment names.
package loaders;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface LoaderFactory {
    ModelLoader createDelegate(MultiModelLoaderFactory factory);
}
