// Stand-in: declaration of a Mobile Ads SDK internal (banner ad-loader callback) that only a library fragment names.
package w6;

public interface b_2 {
    p6.a_2 a_5();
}
