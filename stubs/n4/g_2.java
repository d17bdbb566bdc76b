// Stand-in: declaration of a Mobile Ads SDK internal (banner ad loader) that only a library fragment names.
package n4;

import android.os.Bundle;

public class g_2 {
    public Object c;

    public Request A3(Object a, Object b, String format, Object d, Object e, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    public static class Request {
        public Future U;
    }

    public static class Future {
        public Object i() {
            throw new UnsupportedOperationException();
        }
    }
}
