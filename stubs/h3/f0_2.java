// Stand-in: declaration of a Glide internal (UnitModelLoader) that only a library fragment names.
package h3;

public class f0_2 implements u_2 {
    public static f0_2 a;
}
