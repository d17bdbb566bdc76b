// Stand-in: declaration of a Glide internal (encoder registry Entry) that only a library fragment names.
package o3;

public class d_2 {
    public Class a;
    public b3.p_2 b;
}
