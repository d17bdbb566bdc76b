// Stand-in: declaration of an androidx.core internal (WindowInsetsCompat.BuilderImpl29) that only a library fragment names.
package viewcompat;

public class InsetsBuilder29 {
}
