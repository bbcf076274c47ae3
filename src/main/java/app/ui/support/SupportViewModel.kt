package app.ui.support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountStore
import app.analytics.NetworkMonitor
import app.analytics.ValueFlagEvent
import app.cloud2.CancelAction
import app.cloud2.ViewConfig
import app.settings.flags.FeatureFlagManager
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo
import com.evrinex.autocadws.R

/**
 * The support screen's state: the account the rows are shown for, and the events that start
 * contact support, report being offline, show the trial restriction or pick a destination.
 */
class SupportViewModel(
    val featureFlagManager: FeatureFlagManager,
    val accountManager: AccountStore,
    val connectivityMonitor: NetworkMonitor,
) : ViewModel() {
    /** Emits when a feature the account's trial does not include is asked for. */
    val supportFeatureList = MutableLiveData<ValueFlagEvent<Unit>>()

    /** The destination the screen navigates to. */
    val event = MutableLiveData<ValueFlagEvent<Int>>()

    val contactSupportEvent = MutableLiveData<ValueFlagEvent<Any>>()

    val messages = MutableLiveData<ValueFlagEvent<ViewConfig>>()

    /** Read from the stored account on every access. */
    val account: SubscriptionInfo
        get() = accountManager.createSubscriptionInfo()

    /**
     * Contact support needs a connection; offline, the offline message is shown instead. Trial
     * accounts are told the feature is not in their plan.
     */
    fun onSupportClicked() {
        if (account.isTrial) {
            supportFeatureList.value = ValueFlagEvent(Unit)
        } else if (connectivityMonitor.connected) {
            contactSupportEvent.value = ValueFlagEvent(CancelAction.INSTANCE)
        } else {
            messages.value = ValueFlagEvent(ViewConfig(R.string.error_offline_operation, null, null, null, 30))
        }
    }
}
