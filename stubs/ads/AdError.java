// Stand-in for the ads SDK (LoadAdError): the error every load reports, since there is never an ad.
package ads;

public class AdError {
    public String domain = "com.google.android.gms.ads";
    public int code = 3;
    public String message = "No ad.";
}
