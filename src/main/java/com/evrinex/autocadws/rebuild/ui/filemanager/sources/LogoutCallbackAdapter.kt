/*
 * Turns the logout callback into a resumed coroutine. A failed result is only logged, and the
 * continuation is resumed with Success in both cases, so callers never see a logout error.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import app.base.main.rebuild.common.Outcome

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import t0.a.a

class LogoutCallbackAdapter(private val continuation: Continuation<Outcome<Unit>>) :
        Authenticator.LogoutCallback {

    override fun onLogoutComplete(result: Result<Void>) {
        if (result.isFailure) {
            val logoutException = result.exceptionOrNull()
            a.d.c(logoutException)
        }
        continuation.resume(Outcome.Success(Unit))
    }
}
