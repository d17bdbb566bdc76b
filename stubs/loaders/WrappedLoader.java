// Stand-in: declaration of a Glide internal (DataUrlLoader) that only a library fragment names.
package loaders;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public class WrappedLoader implements ModelLoader {
    public WrappedLoader(int kind, Object decoder) {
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
