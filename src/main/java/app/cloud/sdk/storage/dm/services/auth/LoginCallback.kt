package app.cloud.sdk.storage.dm.services.auth

import com.evrinex.autocad.crosscloudfs.acaddm.services.auth.model.Account

/**
 * Told once when AcadAuth.authenticate ends: the signed-in account, or the failure.
 */
interface LoginCallback {
    fun onLoginComplete(result: Result<Account>)
}
