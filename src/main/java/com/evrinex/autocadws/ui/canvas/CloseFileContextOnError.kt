/*
 * Error callback that logs the received ErrorCode, wrapped in an IllegalStateException built from
 * its message, and then closes the file context.
 */
package com.evrinex.autocadws.ui.canvas

import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import errors.toMessage
import logging.ErrorLog

class CloseFileContextOnError(private val fileContext: FileContext) :
    Function1<ErrorCode, Unit>
{
    override fun invoke(errorCode: ErrorCode) {
        val e = IllegalStateException(errorCode.toMessage())
        ErrorLog.instance.logError(e)

        // An ErrorCodeException from close is also only logged, so it does not escape the
        // callback.
        try {
            fileContext.close()
        } catch (e: ErrorCodeException) {
            ErrorLog.instance.logError(e)
        }
    }
}
