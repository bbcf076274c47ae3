/*
 * Turns a response body into an object only when the charset is UTF-8 and typeInfo.a equals
 * g_2::class. In that case parseBody runs on Dispatchers.IO; every other charset and type gives
 * null.
 */
package app.cloud

import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mn.a_2
import yo.g_2
import zp.b_2
import java.nio.charset.Charset
import java.util.LinkedHashMap
import kotlin.reflect.KClass

class JsonBodyConverter(val config: b_2) {
    private val converters: LinkedHashMap<KClass<*>, Any?> = linkedMapOf()

    suspend fun deserialize(charset: Charset, typeInfo: a_2, content: ByteReadChannel): Any? {
        return try {
            when {
                // withContext moves the parse onto the IO dispatcher, so the caller's dispatcher
                // is not held while content is read.
                charset == Charsets.UTF_8 && typeInfo.a == g_2::class -> withContext(Dispatchers.IO) {
                    parseBody(content, typeInfo, config)
                } as? Any
                else -> null
            }
        } catch (cause: CancellationException) {
            // This catch must come before the Throwable catch, so that cancelling the coroutine
            // propagates as it is and is not turned into a conversion error.
            throw cause
        } catch (cause: Throwable) {
            // Every other failure, including from parseBody, is rethrown as JsonConvertException with
            // the original kept as cause.
            throw JsonConvertException("Illegal input: ${cause.message}", cause)
        }
    }
}
