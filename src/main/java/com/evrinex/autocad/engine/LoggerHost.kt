/*
 * Passes log lines from native code to Kotlin listeners and forwards the minimum log level to
 * native code. Listeners live in a shared insertion-ordered map guarded by its own monitor and are
 * keyed by the ListenerId that addListener returns.
 */
package com.evrinex.autocad.engine

import androidx.annotation.Keep
import common.core.base.logging.ListenerId
import common.core.base.logging.LogLevel

@Keep
public class LoggerHost {
    @Keep
    companion object {
        private external fun setMinimumLogLevelNative(level: Int)

        /**
         * Listeners.  Receive a Tag, Message, and Level.
         */
        private val listeners = LinkedHashMap<ListenerId, (String, String, LogLevel)->Unit>()

        public fun addListener(listener: (String, String, LogLevel)->Unit): ListenerId {
            val id = ListenerId()
            synchronized(listeners) { listeners[id] = listener }
            return id
        }

        public fun removeListener(id: ListenerId): Boolean {
            synchronized(listeners) {
                if (listeners.containsKey(id)) {
                    listeners.remove(id)
                    return true
                }
            }

            return false
        }

        public fun setMinimumLogLevel(logLevel: LogLevel) {
            setMinimumLogLevelNative(logLevel.value)
        }

        @JvmStatic
        public fun log(tag: String, message: String, priority: Int) {
            // Priority 6 maps to Error, 5 to Warning and 4 to Info; any other value, such as 3 or
            // 7, becomes Debug.
            val level: LogLevel = when(priority) {
                6 -> LogLevel.Error
                5 -> LogLevel.Warning
                4 -> LogLevel.Info
                else -> LogLevel.Debug
            }

            // Listeners run on a copy taken under the lock, so a listener may add or remove
            // listeners while running, and callbacks run outside the lock.
            for ((id, listener) in synchronized(listeners) { listeners.toMap() }) {
                listener.invoke(tag, message, level)
            }
        }
    }
}
