// Stand-in: declaration of a Glide internal (registry encoder) that only a library fragment names.
package b3;

public class p_2 {
}
