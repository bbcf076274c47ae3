package app.util

import app.result.Result

/** Reading a [Result] without branching on it. */
object ResultUtils {

    /** The value of a success, null for a failure. */
    @JvmStatic
    fun valueOrNull(result: Result<*>): Any? = (result as? Result.Success<*>)?.value

    /** The same reading, under the name some callers use. */
    @JvmStatic
    fun getValueOrNull(result: Result<*>): Any? = valueOrNull(result)
}

/** The value of a success, null for a failure. */
fun <T> Result<T>.valueOrNull(): T? = (this as? Result.Success<T>)?.value
