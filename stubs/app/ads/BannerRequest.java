// Stand-in for the ads SDK (AdRequest): there is never an ad to request.
package app.ads;

public class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
