/*
 * Completes a sign-in: it stores the returned account, fetches the subscription status from the
 * session's repository, and routes the outcome to the view model's success or error callback. A
 * new user's creation flag travels with either outcome.
 */
package app.signin

import app.cloud2.AccountRepository
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import app.result.Result.Failure
import app.result.Result.Success

class SignInResultHandler(val viewModel: SignInViewModel, val signInResult: AcadSignInResult) {

    suspend fun handle() {
        viewModel.accountManager.setAccount(signInResult.account)
        val isNewUser = signInResult.account.isNewUser
        // Read outside the try, so a null session or a failed cast reaches the caller rather than
        // onSignInError.
        val repo = viewModel.accountManager.session!!.recentFileSource.get() as AccountRepository
        return try {
            // On success isTrial is always false, and the account's isNewUser becomes
            // isCreatingAccount.
            when (val result = repo.fetchSubscriptionStatus()) {
                is Success -> {
                    val subscriptionInfo = result.value
                    viewModel.onSignInSuccess(
                        signInResult = signInResult,
                        subscription = subscriptionInfo,
                        isTrial = false,
                        isCreatingAccount = isNewUser
                    )
                }
                is Failure -> {
                    if (isNewUser) {
                        // New users get an analytics alias only on this failure path.
                        CadAnalytics.alias(signInResult.account.analyticsId)
                    }
                    // we got an error response, so report it
                    viewModel.onSignInError(result.error as Throwable, isNewUser)
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from the fetch and from either view-model callback.
            viewModel.onSignInError(e, signInResult.account.isNewUser)
        }
    }
}
