// Stand-ins for Compose's internal font caches under given names: a least-recently-used store
// (androidx.collection's LruCache) and a plain store of failed results.
package cachestore

import androidx.collection.LruCache

class LruStore(maxSize: Int) {
    private val cache = LruCache<Any, Any>(maxSize)

    fun get(key: Any): Any? = cache.get(key)

    fun put(key: Any, value: Any): Any? = cache.put(key, value)
}

class ResultStore {
    private val results = HashMap<Any, Any?>()

    fun get(key: Any): Any? = results[key]

    fun put(key: Any, value: Any?): Any? = results.put(key, value)
}
