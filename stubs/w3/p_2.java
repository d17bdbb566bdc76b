// Stand-in: declaration of a Mobile Ads internal (the request configuration).
package w3;

import java.util.List;

public class p_2 {
    public final int a, b;

    public p_2(int a, int b, String rating, List testDevices, o_2 state) {
        this.a = a;
        this.b = b;
    }
}
