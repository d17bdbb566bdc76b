// Stand-in: declaration of a Glide internal (AssetUriLoader) that only a library fragment names.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class AssetLoader implements ModelLoader {
    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
