// Stand-in: declaration of a Glide internal (Util) that only a library fragment names.
package t3;

public class o_2 {
    public static char[] a;
}
