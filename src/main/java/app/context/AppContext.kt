package app.context

import android.app.Application
import android.content.Context
import common.DeviceUtils
import java.util.Collections

/**
 * The tracking SDK's view of the application, which its startup initializer stores in
 * [DeviceUtils]. Reading it before then throws [UninitializedPropertyAccessException].
 */
object AppContext {
    @JvmStatic
    fun application(): Application =
        DeviceUtils.application
            ?: throw UninitializedPropertyAccessException("lateinit property application has not been initialized")

    val applicationContext: Context
        get() = application().applicationContext

    /** The map as a read-only map: the shared empty map, a singleton map, or the map itself. */
    @JvmStatic
    fun <K, V> immutableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
        0 -> emptyMap()
        1 -> map.entries.first().let { Collections.singletonMap(it.key, it.value) }
        else -> map
    }
}
