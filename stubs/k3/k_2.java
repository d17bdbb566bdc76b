// Stand-in: declaration of a Glide internal (DefaultImageHeaderParser.Reader) that only a library fragment names.
package k3;

public interface k_2 {
    long h(long byteCount);

    int r(int byteCount, byte[] buffer);

    int p() throws j_2;

    short l() throws j_2;
}
