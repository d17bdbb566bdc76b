// Stand-in for the pattern lock view library (not served by any registry): the drawing listener.
package pattern;

import java.util.ArrayList;

public interface PatternListener {
    void onPatternCleared();

    void onPatternStart();

    void onStarted();

    void onPatternComplete(ArrayList dots);
}
