// Stand-in: declaration of a Mobile Ads internal (its error log).
package h4;

public class g_2 {
    public static void e(String message, Throwable error) {
    }
}
