// Stand-in for the pattern lock view library (not served by any registry): pattern to string.
package patternutil;

import com.andrognito.patternlockview.PatternLockView;

import java.util.ArrayList;

import pattern.PatternDot;

public class PatternUtils {
    // The dot ids (row * dots per side + column) joined in drawing order, e.g. "0125".
    public static String patternToString(PatternLockView view, ArrayList dots) {
        StringBuilder sb = new StringBuilder();
        for (Object o : dots) {
            PatternDot dot = (PatternDot) o;
            sb.append(dot.row * view.getDotCount() + dot.column);
        }
        return sb.toString();
    }
}
