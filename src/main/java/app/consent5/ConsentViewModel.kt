package app.consent5

import androidx.lifecycle.viewModelScope
import app.consent2.UserConsentRepository
import app.deviceinfo.DeviceInfo
import base.BaseViewModel
import consent.model.ConsentCopies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.ViewModelHandler

/**
 * View model providing the user consent copy for the device locale.
 */
class ConsentViewModel(
    val repository: UserConsentRepository,
) : BaseViewModel() {

    /** ViewModel logging interface */
    val logger = ViewModelHandler("UserConsentViewModel")

    /** Device locales with "-" replaced by "_" */
    val deviceKey = DeviceInfo.getDeviceLocales().replace("-", "_")

    /** Initial consent used until remote fetch completes. */
    val defaultConsent: MutableStateFlow<ConsentCopies> =
        MutableStateFlow(repository.getDefaultConsentCopy(deviceKey))

    /** Exposes this initial default consent. */
    val consent: MutableStateFlow<ConsentCopies> = defaultConsent

    /** Backing state, initially an empty list. */
    val statusFlow: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())

    /** Exposes [statusFlow] */
    val status: MutableStateFlow<List<Any>> = this.statusFlow

    init {
        // Start fetching consent for the device locale as soon as the ViewModel is created.
        viewModelScope.launch {
            // consent and defaultConsent are the same flow object, so this assignment also changes
            // defaultConsent.value.
            consent.value = loadConsent()
        }
    }

    /**
     * Fetches user consent from the repository based on the device's [deviceKey].
     * If no remote copy is returned, returns the default copy.
     */
    suspend fun loadConsent(): ConsentCopies {
        // deviceKey has "-" replaced by "_", so "en-US" is looked up as "en_US".
        val remoteConsent = repository.fetchConsentCopy(deviceKey)
        // Because of the fallback, the loaded copy is never null.
        return remoteConsent ?: repository.getDefaultConsentCopy(deviceKey)
    }
}
