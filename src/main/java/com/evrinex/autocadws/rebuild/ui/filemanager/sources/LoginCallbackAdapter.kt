/*
 * Forwards login results to a RootViewModel that is held weakly, so a pending login doesn't keep
 * the view model alive. On completion, handleLoginResult runs in the view model's scope, and if
 * the view model is already gone the result is dropped.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.sources

import androidx.lifecycle.viewModelScope

import app.base.main.rebuild.common.ResultWrapper

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Authenticator

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import t0.a.a

class LoginCallbackAdapter(
        private val reference: WeakReference<RootViewModel>,
        private val authenticator: Authenticator,
        private val resultWrapper: ResultWrapper
) : Authenticator.LoginCallback {

    override fun onLoginComplete(result: Result<*>) {
        reference.get()?.also {
            it.viewModelScope.launch {
                it.handleLoginResult(result, resultWrapper, authenticator)
            }
        }
    }

    override fun onLoginAborted() {
        reference.get()?.hideLoading()
        // The abort is logged even when the view model is gone and hideLoading is skipped.
        a.d.e("Login aborted")
    }
}
