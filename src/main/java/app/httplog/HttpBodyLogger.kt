package app.httplog

import io.ktor.client.features.logging.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/** Buffers request and response log text so that each is written to the logger as one block. */
class BodyLogBuffer(@JvmField val logger: Logger) {
    @JvmField
    val requestBuf = StringBuilder()

    @JvmField
    val responseBuf = StringBuilder()

    /** Completed once the request log has been written. */
    @JvmField
    val requestDone: CompletableJob = Job()

    /** Completed once a response header line has been buffered. */
    @JvmField
    val responseHeaderDone: CompletableJob = Job()

    @Volatile
    private var requestLogged = 0

    @Volatile
    private var responseLogged = 0

    /** Writes the buffered request once and releases everything waiting on it. */
    fun flushRequestIfNeeded() {
        // Only the first caller flips the flag and logs, and later calls return at once. The
        // finally block completes requestDone even if logging throws, so waiters never hang.
        if (!REQUEST_LOGGED.compareAndSet(this, 0, 1)) return
        try {
            val text = requestBuf.trim().toString()
            if (text.isNotEmpty()) {
                logger.log(text)
            }
        } finally {
            requestDone.complete()
        }
    }

    /** Writes the buffered response once, after the request has been written. */
    suspend fun flushResponse() {
        // Waiting on the request keeps its text ahead of the response, and repeat calls do
        // nothing.
        if (!RESPONSE_LOGGED.compareAndSet(this, 0, 1)) return
        requestDone.join()
        val text = responseBuf.trim().toString()
        if (text.isNotEmpty()) {
            logger.log(text)
        }
    }

    /** Buffers a response body chunk once a response header has been buffered. */
    suspend fun appendResponseChunk(chunk: String) {
        // Chunks suspend until a header line has been buffered.
        responseHeaderDone.join()
        responseBuf.append(chunk)
    }

    /** Writes a message directly, after the request has been written. */
    suspend fun logAfterRequest(message: String) {
        requestDone.join()
        logger.log(message.trim().toString())
    }

    /** Buffers a trimmed response header line and releases waiting body chunks. */
    fun appendResponseHeader(line: String) {
        val trimmed = line.trim().toString()
        responseBuf.append(trimmed).append('\n')
        // Completing an already completed Job has no effect, so later headers only append.
        responseHeaderDone.complete()
    }

    companion object {
        @JvmField
        val REQUEST_LOGGED: AtomicIntegerFieldUpdater<BodyLogBuffer> =
            AtomicIntegerFieldUpdater.newUpdater(BodyLogBuffer::class.java, "requestLogged")

        @JvmField
        val RESPONSE_LOGGED: AtomicIntegerFieldUpdater<BodyLogBuffer> =
            AtomicIntegerFieldUpdater.newUpdater(BodyLogBuffer::class.java, "responseLogged")
    }
}
