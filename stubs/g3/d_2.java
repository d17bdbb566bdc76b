// Stand-in: declaration of a Glide internal (GlideExecutor) that only a library fragment names.
package g3;

public class d_2 {
}
