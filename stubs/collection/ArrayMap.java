// Stand-in: declaration of an androidx.collection class (ArrayMap) on the SimpleArrayMap stand-in, for library fragments only.
package collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(SimpleArrayMap map) {
    }
}
