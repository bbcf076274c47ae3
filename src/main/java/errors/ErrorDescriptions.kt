package errors

import app.ui3.CloudItemUtils
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode

/** A storage error (a failure's error code) described for the log: category, messages and code. */
fun Any?.describe(): String = when (this) {
    is ErrorCode -> CloudItemUtils.describeError(this)
    is Throwable -> toString()
    else -> "CCFS error - $this"
}

/** An error code described for the log, as CloudItemUtils.describeError gives it. */
fun ErrorCode.toMessage(): String = CloudItemUtils.describeError(this)
