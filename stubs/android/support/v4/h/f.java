// AndroidX Collection's LruCache under the short name that the SDK viewer's blocks provider uses.
package android.support.v4.h;

public class f<K, V> extends androidx.collection.LruCache<K, V> {
    public f(int maxSize) {
        super(maxSize);
    }
}
