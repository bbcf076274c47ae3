/*
 * Keeps the user's UserSettings in step between the local AccountStore and the server, which it
 * reaches through AccountRepository. Local edits copy the stored settings, save them back, and
 * tell the callback only when something changed or a notification is forced. syncRemoteSettings
 * fetches the server copy and merges its two Darwin flags with the local ones. When a flag
 * differed it pushes the merge through syncLock, and then it stores the merge locally.
 */
package app.main

import app.account.AccountStore
import app.cloud2.AccountRepository
import app.delegate.MultiDelegate
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success
import app.service.calls.ServiceCallContinuation
import app.darwin.survey.DarwinQuestionnaire
import app.darwin.survey.DarwinTip
import app.analytics.CompanionHolder as SystemUtils
import com.evrinex.autocad.services.settings.model.TraceSettings
import com.evrinex.autocad.services.settings.model.UserSettings

class SettingsManager(
    private val accountRepository: AccountRepository,
    val accountManager: AccountStore,
    private val systemUtils: SystemUtils
) {
    /**
     * With no callback set, changes are still stored but no listener is told.
     */
    var callback: UserSettingsListener? = null
    /** The settings' store and listener under the names the toolbar reads them by. */
    val store: AccountStore get() = accountManager
    val listener: UserSettingsListener? get() = callback
    private val syncLock = MultiDelegate(15)

    fun updateSettings(
        traceSettings: TraceSettings? = null,
        notify: Boolean = false
    ) {
        // With no stored settings or no traceSettings, nothing is written. If notify is set, it
        // still reports whatever the store holds, if anything.
        val userSettings = accountManager.getUserSettings()
        var changed = false
        if (userSettings != null && traceSettings != null) {
            val updated = userSettings.copy(traceSettings = traceSettings)
            accountManager.setUserSettings(updated)
            // Uses data-class equality, so writing the same traceSettings again counts as no
            // change and sends no callback unless notify is set.
            changed = updated != userSettings
        }

        if (notify || changed) {
            val settings = accountManager.getUserSettings()
            settings?.let {
                callback?.onUserSettingsChanged(it)
            }
        }
    }

    fun getQuestionnaireFlags(): Pair<DarwinQuestionnaire, DarwinTip> {
        val userSettings = accountManager.getUserSettings()
        // When there are no stored settings, both flags come back off.
        val showQuestionnaire = userSettings?.showDarwinQuestionnaires ?: false
        val showTips = userSettings?.showDarwinTips ?: false
        return DarwinQuestionnaire(showQuestionnaire) to DarwinTip(showTips)
    }

    suspend fun syncRemoteSettings() {
        val userSettings = accountRepository.fetchUserSettings().let {
            when (it) {
                is Failure -> {
                    Logger3.logError("Failed to get user settings, ${(it.error as? Throwable)?.cause}")
                    // On a fetch failure, the local settings stay untouched and nothing is pushed.
                    return
                }
                is Success -> it.value
            }
        }

        // A Darwin flag stays on only where both the local and the remote settings have it on
        val (needSync, updatedSettings) = accountManager.getUserSettings()?.let { userSettings_
            ->
            var needSync = false
            val showQuestionnaires = when {
                userSettings_.showDarwinQuestionnaires != userSettings.showDarwinQuestionnaires -> {
                    needSync = true
                    userSettings_.showDarwinQuestionnaires && userSettings.showDarwinQuestionnaires
                }
                else -> userSettings.showDarwinQuestionnaires
            }

            val showTips = when {
                userSettings_.showDarwinTips != userSettings.showDarwinTips -> {
                    needSync = true
                    userSettings_.showDarwinTips && userSettings.showDarwinTips
                }
                else -> userSettings.showDarwinTips
            }

            val syncedSettings = userSettings.copy(
                showDarwinQuestionnaires = showQuestionnaires,
                showDarwinTips = showTips
            )
            // needSync is set when either flag differs. For example, local questionnaires on and
            // remote off stores off and pushes the merge, while both on keeps on with no push.
            needSync to syncedSettings
        } ?: (false to userSettings)
        // When there were no local settings, needSync is false and the server copy is stored as it
        // is.
        if (needSync) {
            syncLock.runSuspendTask(ServiceCallContinuation(this, updatedSettings))
        }
        accountManager.setUserSettings(updatedSettings)
    }

    /** Pushes [settings] to the server, as the local copy already holds them. */
    suspend fun update(settings: UserSettings) = accountRepository.saveUserSettings(settings)

    fun markCrossPlatformDialogShown() {
        accountManager.getUserSettings()?.let { userSettings ->
            if (!userSettings.crossPlatformDialogShown) {
                // Takes effect once: after the flag is stored as true, later calls find it set and
                // do nothing.
                val settings = userSettings.copy(crossPlatformDialogShown = true).also {
                    accountManager.setUserSettings(it)
                }
                callback?.onUserSettingsChanged(settings)
            }
        }
    }
}
