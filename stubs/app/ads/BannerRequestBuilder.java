// Stand-in for the ads SDK (AdRequest.Builder): there is never an ad to request.
package app.ads;

import android.os.Bundle;

public class BannerRequestBuilder {
    public BannerRequestBuilder(int kind) {
    }

    public BannerRequestBuilder withExtras(Bundle extras) {
        return this;
    }
}
