// Stand-in: declaration of a Mobile Ads SDK internal (client singleton with its flag reader) that only a library fragment names.
package d4;

public class q_2 {
    public static q_2 d;
    public Flags c;

    public static class Flags {
        public Object a(Object flag) {
            throw new UnsupportedOperationException();
        }
    }
}
