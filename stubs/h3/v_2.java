// Stand-in: declaration of a Glide internal (ModelLoaderFactory) that only a library fragment names.
package h3;

public interface v_2 {
    u_2 t(a0_2 multiFactory);
}
