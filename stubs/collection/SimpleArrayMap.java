// Stand-in: declaration of an androidx.collection internal view (SimpleArrayMap with its mSize field) that only library fragments name.
package collection;

public class SimpleArrayMap<K, V> {
    public int size;

    public V getOrDefault(Object key, V defaultValue) {
        return defaultValue;
    }

    public V put(K key, V value) {
        return null;
    }

    public K keyAt(int index) {
        return null;
    }

    public V valueAt(int index) {
        return null;
    }

    public V remove(Object key) {
        return null;
    }

    public V removeAt(int index) {
        return null;
    }
}
