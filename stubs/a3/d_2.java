// Stand-in: declaration of a Glide internal (GifHeaderParser) that only a library fragment names.
package a3;

public class d_2 {
    public Object b;
    public Object c;
}
