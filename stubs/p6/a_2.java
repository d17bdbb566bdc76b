// Stand-in: declaration of a Mobile Ads SDK internal (banner ad-loader result) that only a library fragment names.
package p6;

public class a_2 {
}
