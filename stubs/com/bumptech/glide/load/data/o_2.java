// Stand-in: declaration of a Glide internal (LocalUriFetcher) that only a library fragment names.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class o_2 implements e_2 {
    public o_2(ContentResolver contentResolver, Uri uri, int variant) {
    }
}
