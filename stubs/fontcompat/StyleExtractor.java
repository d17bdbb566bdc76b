// Stand-in: declaration of an androidx.core internal (TypefaceCompatBaseImpl.StyleExtractor) that only a library fragment names.
package fontcompat;

public interface StyleExtractor {
    int getCount(Object fontInfo);

    boolean isEnabled(Object fontInfo);
}
