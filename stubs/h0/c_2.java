// Stand-in: declaration of an androidx.core internal (Pools.Pool) that only a library fragment names.
package h0;

public class c_2 {
}
