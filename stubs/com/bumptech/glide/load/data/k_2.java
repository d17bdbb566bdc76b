// Stand-in: declaration of a Glide internal (AssetPathFetcher) that only library fragments name.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 {
    public k_2(AssetManager assetManager, String path, int variant) {
    }
}
