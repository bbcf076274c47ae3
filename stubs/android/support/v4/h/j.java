// AndroidX Collection's SimpleArrayMap under the short name that the SDK viewer's blocks provider uses.
package android.support.v4.h;

public class j<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
