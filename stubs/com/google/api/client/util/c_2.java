// The Google HTTP client's ArrayMap under a short name (b is create): the real map, kept in
// insertion order.
package com.google.api.client.util;

public class c_2<K, V> extends ArrayMap<K, V> {
    /** create */
    public static <K, V> c_2<K, V> b() {
        return new c_2<>();
    }
}
