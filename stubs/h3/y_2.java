// Stand-in: declaration of a Glide internal (ResourceLoader) that only a library fragment names.
package h3;

import android.content.res.Resources;

public class y_2 implements u_2 {
    public y_2(Resources resources, u_2 uriLoader) {
    }
}
