// Stand-in: declaration of a Glide internal (AssetUriLoader.AssetFetcherFactory) that only a library fragment names.
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface AssetFetcherFactory {
    k_2 createAssetFetcher(AssetManager assetManager, String path);
}
