// Stand-in: declaration of a Glide internal (DataFetcher) that only a library fragment names.
package com.bumptech.glide.load.data;

public interface e_2 {
}
