// Stand-in: declaration of an androidx.core internal (a0.o_2 callback) that only a library fragment names.
package a0;

public class o_2 {
}
