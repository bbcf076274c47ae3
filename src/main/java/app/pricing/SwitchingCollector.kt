// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pricing

import androidx.lifecycle.viewModelScope

import com.evrinex.autocad.services.auth.model.AcadSignInResult
import com.evrinex.autocadws.ui.RootActivity

import app.analytics.Event

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

import app.auth.AuthError as AuthFailure
import app.auth.AuthResult
import app.auth.AuthSuccess
import app.auth.ManualAuthState

import app.cloud2.SignInDetails

/** Flow collector whose behaviour is selected by [kind]; [target] is the object it updates. */
class SwitchingCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {

    /**
     * Each branch casts value and target to the types it expects; if kind and target do not match,
     * the cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> checkEmailVerification(value as Boolean?)
            1 -> {
                val producer = target as kotlinx.coroutines.channels.ProducerScope<Any>
                // A null value is sent as kotlinx's internal NULL marker, so the channel never
                // carries a Kotlin null.
                producer.channel.send(value ?: kotlinx.coroutines.flow.internal.NULL)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // Stores the first value, then throws AbortFlowException tagged with this
                // collector, so collection stops after one element and the value is left in the
                // ref.
                throw AbortFlowException(this)
            }
            3 -> (target as app.session2.StateHolder).currentState.set(value as app.session2.StateSnapshot)
            4 -> (target as dorlara.ItemListHolder).items = value as List<*>
            5 -> {
                val paymentMethods = value as List<*>
                val viewModel = target as search.ui.SearchViewModel
                val isLoading = viewModel.loading
                val items = viewModel.mutableSearchResults
                val isEmpty = viewModel.emptyVisible
                isLoading.m(false)
                // In the initial search state the emitted list is ignored: results are cleared and
                // the history is shown.
                if (viewModel.initialSearchState) {
                    isEmpty.m(false)
                    isLoading.m(false)
                    items.m(emptyList<Any?>())
                    viewModel.mutableHistoryVisible.m(true)
                } else {
                    // Otherwise the empty flag follows the list, so an empty list sets it to true.
                    isEmpty.m(paymentMethods.isEmpty())
                    items.m(paymentMethods)
                }
            }
            6 -> {
                val authResult = value as AuthResult
                val activity = target as RootActivity
                // The result is consumed and the manual state reset before any branching, so this
                // happens for every AuthResult type.
                activity.acadAuth.consumeAuthResult()
                activity.acadAuth.manualAuthState = ManualAuthState.None
                if (authResult is AuthSuccess) {
                    val viewModel = activity.viewModel
                    val signInResult: AcadSignInResult = authResult.result
                    // Success signs in on the IO dispatcher in the view model's scope; the failure
                    // branch below is handled right away on the calling coroutine.
                    viewModel.viewModelScope.launch(viewModel.coroutineDispatcher.io) {
                        viewModel.signIn(signInResult)
                    }
                } else if (authResult is AuthFailure) {
                    val viewModel = activity.viewModel
                    viewModel.onSignInError(authResult.exception, authResult.isNewUser)
                }
            }
            7 -> {
                val shouldClose = (value as app.darwin.survey.TrialOnBoardingUiState).closeOnBoarding
                // closeOnBoarding is nullable; only true pops the back stack, while null or false
                // leaves the screen open.
                if (shouldClose != null && shouldClose) {
                    (target as app.darwin.survey.DarwinFragment).requireActivity().supportFragmentManager.popBackStack()
                }
            }
            else -> {
                val floatValue = (value as Number).toFloat()
                (target as z1.e1_2).d.floatValue = floatValue
            }
        }
    }

    suspend fun checkEmailVerification(value: Boolean?) {
        // Only an exact true goes on; null and false return at once.
        if (value != true) {
            return
        }
        val viewModel = target as PricingViewModel
        // When the verifier reports no verification, the flags stay unchanged and no notification
        // is posted.
        if (viewModel.emailVerifier.isVerified()) {
            viewModel.isEmailVerified = true
            val accountManager = viewModel.accountManager
            viewModel.showSignInCompletedNotificationEvent.m(
                Event(SignInDetails(accountManager.accountEmail, accountManager.accountName))
            )
            viewModel.isAwaitingVerification = false
        }
    }
}
