// Stand-in: declaration of a Glide internal (UriLoader.LocalUriFetcherFactory) that only a library fragment names.
package h3;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface g0_2 {
    e_2 k(Uri uri);
}
