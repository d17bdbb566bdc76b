// Stand-in: declaration of a Mobile Ads internal (the request configuration parcel).
package d4;

public class v2_2 {
    public v2_2(w3.p_2 configuration) {
    }
}
