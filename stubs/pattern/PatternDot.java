// Stand-in for the pattern lock view library (not served by any registry): a dot of the grid.
package pattern;

public class PatternDot {
    public final int row;
    public final int column;

    public PatternDot(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
