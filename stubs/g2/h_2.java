// Stand-in: declaration of an obfuscated library internal (g2.h_2) that library fragments name.
package g2;

public abstract class h_2 implements i.a_2 {
    public Object j0(String who) {
        throw new UnsupportedOperationException();
    }
}
