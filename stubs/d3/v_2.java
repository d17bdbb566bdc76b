// Stand-in: declaration of a Glide internal (EngineJob) that only a library fragment names.
package d3;

public class v_2 {
    public v_2(g3.d_2 a, g3.d_2 b, g3.d_2 c, g3.d_2 d, w_2 listener, y_2 resourceListener, h0.c_2 pool) {
    }
}
