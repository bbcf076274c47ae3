// AndroidX Collection's LruCache under the short name that the older core uses.
package i0.f;

public class f_2<K, V> extends androidx.collection.LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }
}
