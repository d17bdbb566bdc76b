// Stand-in: declaration of a Glide internal (Encoder, as StreamEncoder implements it) that only a library fragment names.
package encoding;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface Encoder {
    boolean writeStream(Object data, File file, Options options);
}
