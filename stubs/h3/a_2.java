// Stand-in: declaration of a Glide internal (AssetUriLoader.AssetFetcherFactory) that only a library fragment names.
package h3;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.k_2;

public interface a_2 {
    k_2 i(AssetManager assetManager, String path);
}
