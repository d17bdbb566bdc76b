// Stand-in: declaration of a Glide internal (MultiModelLoaderFactory) that only a library fragment names.
package h3;

public class a0_2 {
}
