// Stand-in: declaration of a Mobile Ads SDK internal (client singleton with its flag reader) that only a library fragment names.
package adsclient;

public class ClientConfig {
    public static ClientConfig instance;
    public Flags flags;

    public static class Flags {
        public Object read(Object flag) {
            throw new UnsupportedOperationException();
        }
    }
}
