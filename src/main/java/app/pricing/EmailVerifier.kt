package app.pricing

import app.account.AccountStore

/** Whether the signed-in account's email address is verified, i.e. its registration is complete. */
class EmailVerifier(private val accountManager: AccountStore) {
    fun isVerified(): Boolean = accountManager.account?.isRegistered == true
}
