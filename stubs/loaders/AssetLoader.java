// Stand-in: declaration of a Glide internal (AssetUriLoader) that only a library fragment names.
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements ModelLoader {
    public AssetLoader(AssetManager assetManager, AssetFetcherFactory factory) {
    }
}
