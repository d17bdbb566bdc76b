// Stand-in: declaration of an androidx.core internal (WindowInsetsCompat.BuilderImpl30) that only a library fragment names.
package viewcompat;

public class InsetsBuilder30 {
}
