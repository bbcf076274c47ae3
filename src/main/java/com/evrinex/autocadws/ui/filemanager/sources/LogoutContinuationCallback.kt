/*
 * Adapts the logout callback to a coroutine continuation, resuming it once per onLogoutComplete
 * call: a failed Result resumes with a_2 wrapping its exception, any other with b_2(Unit).
 */
package com.evrinex.autocadws.ui.filemanager.sources

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator
import xb.a_2
import xb.b_2
import xb.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class LogoutContinuationCallback(private val continuation: Continuation<c_2<Unit, Throwable?>>) :
    Authenticator.LogoutCallback {
    override fun onLogoutComplete(result: Result<Unit>) {
        if (result.isFailure) {
            yk.a_2.a.c(result.exceptionOrNull())
            continuation.resume(a_2(result.exceptionOrNull()))
        } else {
            continuation.resume(b_2(Unit))
        }
    }
}
