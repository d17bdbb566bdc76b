// Stand-in: declaration of an androidx.core internal (WindowInsetsCompat.BuilderImpl20) that only a library fragment names.
package viewcompat;

public class InsetsBuilderBase {
}
