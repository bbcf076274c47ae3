package app.pricing

import androidx.lifecycle.viewModelScope
import com.evrinex.autocadws.R
import dialog.AlertDialogModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import app.analytics.ValueFlagEvent as DialogEvent
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import kotlinx.coroutines.withTimeoutOrNull

class WelcomeTrialLambda(
    val viewModel: PricingViewModel,
    val switchId: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form callers launch it in, with the (unused) completion of a suspend lambda. */
    constructor(viewModel: PricingViewModel, completion: kotlin.coroutines.Continuation<*>?, switchId: Int) : this(viewModel, switchId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Any switchId other than 0 takes the welcome-dialog branch, so only 0 waits for billing
     * readiness.
     */
    suspend fun run() {
        when (switchId) {
            0 -> {
                // Builds the billing readiness state and collects it with the pricing collector.
                val plans = viewModel.plans
                Logger.e("waitUntilReadyWithTimeOut")
                val readyFlow = flow { emit(withTimeoutOrNull(2000L) { while (!plans.billingClient.isReady) delay(100L); true } ?: false) }
                // Readiness reads null until the wait ends; a wait that times out falls back to loadPlans.
                val readyState = readyFlow
                    .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)
                val ready = readyState.first { it != null }
                if (ready == false) viewModel.loadPlans()
            }
            else -> {
                // Waits two seconds before posting the welcome dialog.
                delay(2000L)
                val events = viewModel.welcomeEvents
                val context = viewModel.context
                val title = context.getString(R.string.pricing_page_welcome_to_trial_title)
                val message = context.getString(R.string.pricing_page_welcome_to_trial_description)
                // AlertDialogModel takes the message before the title.
                events.m(
                    DialogEvent(
                        AlertDialogModel(R.drawable.illustration_promo_welcometrial_li, message, title)
                    )
                )
            }
        }
    }
}
