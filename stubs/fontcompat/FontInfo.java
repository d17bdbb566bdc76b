// Stand-in: declaration of an androidx.core class (FontsContractCompat.FontInfo) that only a library fragment names.
package fontcompat;

public class FontInfo {
    public int weight;
    public boolean italic;
}
