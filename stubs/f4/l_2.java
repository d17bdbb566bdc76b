// Stand-in: declaration of a Mobile Ads SDK internal (overlay event listener) that only a library fragment names.
package f4;

import java.util.Map;

public class l_2 {
    public boolean a;
    public String b;
    public Object c;

    public void b(String event, Map params) {
    }
}
