package app.cloud2

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode

/**
 * The message of a failure's error as the storage managers read it: an error code's message, an
 * exception's message, otherwise the error itself as text.
 */
internal val Any?.message: String
    get() = when (this) {
        is ErrorCode -> message ?: ""
        is Throwable -> message ?: toString()
        else -> toString()
    }
