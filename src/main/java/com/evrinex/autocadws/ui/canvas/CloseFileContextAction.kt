/*
 * No-argument callback that closes the given file context, logging any ErrorCodeException from
 * close instead of rethrowing it.
 */
package com.evrinex.autocadws.ui.canvas

import com.evrinex.autocad.crosscloudfs.core.FileContext
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import logging.ErrorLog

class CloseFileContextAction(private val fileContext: FileContext) :
    Function0<Unit>
{
    override fun invoke() {
        try {
            fileContext.close()
        } catch (e: ErrorCodeException) {
            ErrorLog.instance.logError(e)
        }
    }
}
