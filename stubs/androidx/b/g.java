// Stand-in for androidx's SimpleArrayMap under its short name: hands on to a JDK map.
package androidx.b;

import java.util.HashMap;
import java.util.Map;

public class g<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V get(Object key) {
        return map.get(key);
    }

    public V remove(Object key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }
}
