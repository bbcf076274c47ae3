// AndroidX Collection's SimpleArrayMap under the short name that the older core uses.
package i0.f;

public class h<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
