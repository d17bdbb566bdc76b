// Stand-in: declaration of a Glide internal (AssetUriLoader) that only a library fragment names.
package h3;

import android.content.res.AssetManager;

public class b_2 implements u_2 {
    public b_2(AssetManager assetManager, a_2 factory) {
    }
}
