// Stand-in: declaration of an androidx.transition internal (TransitionValuesMaps) that only library fragments name.
package maps;

public class TransitionValuesMaps {
    public Object viewValues;
    public Object idValues;
    public Object itemIdValues;
    public Object nameValues;
}
