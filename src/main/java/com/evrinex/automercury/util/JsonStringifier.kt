/*
 * Turns nested maps, lists, arrays and scalars into JSON text appended to a caller's
 * StringBuilder. writeElement dispatches on the runtime type and recurses through writeMap and
 * writeIterable. It throws JsonSerializationException for any unsupported type or non-String map
 * key. Map keys are written in sorted order, so equal maps give identical text.
 */
package com.evrinex.automercury.util

class JsonStringifier(keysPriorityFirst: String, keysPriority2: String) {

    /**
     * Casts both sides to String, so it relies on writeMap having already rejected non-String
     * keys.
     */
    internal class StringKeyComparator<T> : Comparator<T?> {
        override fun compare(o1: T?, o2: T?): Int {
            return (o1 as String).compareTo(o2 as String)
        }
    }

    class JsonSerializationException(location: String, element: Any?)
        : Exception("Json serialization failed in '" + location + "' for element '" + element + "'")

    @Throws(JsonSerializationException::class)
    fun <T : Iterable<*>> writeIterable(list: T, jsonBuilder: StringBuilder, size: Int) {
        jsonBuilder.append("[")
        var n = 0
        for (element in list) {
            writeElement(element, jsonBuilder)
            if (++n < size) {
                jsonBuilder.append(", ")
            }
        }
        jsonBuilder.append("]")
    }

    @Throws(JsonSerializationException::class)
    fun writeElement(value: Any?, jsonBuilder: StringBuilder) {
        when (value) {
            null -> jsonBuilder.append("null")
            is Map<*,*> -> writeMap(value as Map<Any, Any>, jsonBuilder)
            is List<*> -> writeIterable(value as List<Any>, jsonBuilder, value.size)
            is Array<*> -> {
                // Arrays are viewed as lists so they share the iterable path.
                val valueList = if (value.isEmpty()) emptyList() else value.asList()
                writeIterable(valueList, jsonBuilder, value.size)
            }
            is Boolean -> jsonBuilder.append(value)
            is String -> jsonBuilder.append("\"" + escape(value) + "\"")
            is Double -> jsonBuilder.append(value.toDouble())
            is Float -> jsonBuilder.append(value.toFloat())
            is Int -> jsonBuilder.append(value.toInt())
            is Long -> jsonBuilder.append(value.toLong())
            is Enum<*> -> jsonBuilder.append("\"" + value.name + "\"")
            else -> throw JsonSerializationException("handleElement", value)
        }
    }

    fun writeMap(nodes: Map<Any, Any>, jsonBuilder: StringBuilder) {
        jsonBuilder.append("{")
        // Checked before sorting so that the comparator's String cast never meets a bad key. The
        // opening brace has already been appended at that point.
        nodes.keys.firstOrNull { it !is String }?.let { throw JsonSerializationException("handleMap", it) }
        val keys: List<Any> = nodes.keys.sortedWith<Any>(StringKeyComparator())
        for (i in keys.indices) {
            val currentKey = keys[i]
            val element = nodes[currentKey]
            if (currentKey !is String) {
                throw JsonSerializationException("handleMap", currentKey)
            }
            jsonBuilder.append("\"" + escape(currentKey) + "\": ")
            writeElement(element, jsonBuilder)
            // Adds a comma after every entry but the last: with 3 keys, entries 0 and 1 get one.
            if (i < nodes.size - 1) {
                jsonBuilder.append(", ")
            }
        }
        jsonBuilder.append("}")
    }

    private fun escape(s: String): String {
        val sb = StringBuilder()
        for (c in s) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }
}
