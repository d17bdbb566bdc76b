// Stand-in: declaration of an Ads SDK internal (a view-container holder) that only a library fragment names.
package layout;

import android.view.ViewGroup;

public class ContainerHolder {
    public ViewGroup container;
}
