// Stand-in: declaration of a Material internal (R.styleable.MaterialCalendar) that only a library fragment names.
package styleable;

public final class Styleables {
    public static int[] materialCalendar;
}
