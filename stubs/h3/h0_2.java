// Stand-in: declaration of a Glide internal (UriLoader) that only a library fragment names.
package h3;

public class h0_2 implements u_2 {
    public h0_2(g0_2 factory) {
    }
}
