// Stand-in: declaration of an androidx.collection internal view (LongSparseArray with its mGarbage/mKeys fields) that only library fragments name.
package collection;

public class LongSparseArray<E> {
    public boolean garbage;
    public long[] keys;

    public void gc() {
    }

    public int size() {
        return 0;
    }

    public E valueAt(int index) {
        return null;
    }

    public E get(long key, E valueIfKeyNotFound) {
        return valueIfKeyNotFound;
    }
}
