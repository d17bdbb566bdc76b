// Stand-in: declaration of an androidx.core internal (WindowInsetsCompat) that only a library fragment names.
package i0;

public class i2_2 {
}
