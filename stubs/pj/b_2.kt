// Short name shared by Kotlin's kotlin.io.CloseableKt (closeFinally named h, its steps written out,
// as Kotlin keeps it from Kotlin callers) and Ktor's request and response helpers (header named o,
// readText named b), handing on to the real functions.
package pj

import io.ktor.client.request.header
import io.ktor.client.statement.readText
import java.io.Closeable
import java.nio.charset.Charset

object b_2 {

    /** closeFinally(closeable, cause): closes it, adding a failure to close to cause if there is one. */
    @JvmStatic
    fun h(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /** header(key, value): appends value's text under key; a null value adds nothing. */
    @JvmStatic
    fun o(builder: zm.d_2, key: String, value: Any?) {
        builder.builder.header(key, value)
    }

    /** readText(charset): the response's body as text. */
    @JvmStatic
    suspend fun b(response: an.Response, charset: Charset?): String = response.response.readText(charset)
}
