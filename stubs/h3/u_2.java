// Stand-in: declaration of a Glide internal (ModelLoader) that only library fragments name.
package h3;

public interface u_2 {
}
