package app.pricing

import androidx.lifecycle.l_2
import androidx.lifecycle.viewModelScope
import com.evrinex.autocadws.R
import com.google.android.gms.internal.measurement.f4_2
import dialog.AlertDialogModel
import app.engine.query.q_2
import app.engine.query.x0_2
import events.DialogEvent
import flows.BlockFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import readiness.ReadinessLambda
import timeout.TimeoutLambda

class WelcomeTrialLambda(
    val viewModel: PricingViewModel,
    val switchId: Int
) {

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
                val readyFlow = f4_2(BlockFlow(l_2(plans, null, 11)), 10, q_2(TimeoutLambda(2, null, 1), null))
                // Readiness reads false until the upstream flow produces a value.
                val readyState = BlockFlow(l_2(readyFlow, null, 10))
                    .stateIn(viewModel.viewModelScope, x0_2(), false)
                f4_2(readyState, 11, ReadinessLambda(viewModel, null, 4)).o(PricingCollector(0, viewModel))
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
