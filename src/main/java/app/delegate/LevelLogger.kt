package app.delegate

import android.util.Log

/** Writes the measurement log's messages at one Android log level, with up to three values. */
class LevelLogger(@JvmField val priority: Int) {

    fun log(message: String) = write(message, emptyList())

    fun logOne(value: Any?, message: String) = write(message, listOf(value))

    fun logTwo(first: Any?, second: Any?, message: String) = write(message, listOf(first, second))

    fun logThree(message: String, first: Any?, second: Any?, third: Any?) = write(message, listOf(first, second, third))

    private fun write(message: String, values: List<Any?>) {
        val text = if (values.isEmpty()) message else values.joinToString(", ", "$message: ")
        Log.println(priority, "FA", text)
    }
}
