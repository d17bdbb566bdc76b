// Stand-in: declaration of an androidx.core internal (ViewPropertyAnimatorCompat) that only library fragments name.
package i0;

public class k1_2 {
    public void a(float alpha) {
    }

    public void b() {
    }

    public void d(Object listener) {
    }
}
