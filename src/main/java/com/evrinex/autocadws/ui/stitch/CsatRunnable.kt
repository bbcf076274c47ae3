/*
 * Acts on a CSAT survey answer and always ends by resolving the pending request id with an empty
 * object. An answer of 0 hides the layout and reports a rejection. An answer of 1 marks the survey
 * as postponed and schedules a follow-up task. Any other value marks the survey as rated in stored
 * settings and flags it as accepted. Each view-model step is skipped when the view model is null,
 * but the request is still resolved.
 */
package com.evrinex.autocadws.ui.stitch

import app.main.UserSettingsListener as SettingsObserver
import app.blockpalette.ScanTimerTask
import java.util.Timer
import com.evrinex.autocadws.ui.stitch.StitchView.resolveWithEmptyObject

/**
 * Handles an answer of the CSAT survey and then resolves the pending request [id].
 */
class CsatRunnable(private val csat: CSAT, private val id: String, val csatAnswer: Int) : Runnable {

    private companion object {
        /**
         * All instances share one daemon Timer, so a pending task does not keep the process alive.
         */
        val surveyTimer = Timer(true)
    }

    /**
     * This constructor ignores the answer it is given and always uses 2, which takes the accept
     * branch.
     */
    constructor(csat: CSAT, ignoredAnswer: Int, id: String) : this(csat, id, 2) {
    }

    override fun run() {
        when (csatAnswer) {
            0 -> {
                csat.setLayoutVisibility(false)
                csat.viewModel?.onSurveyRejected()
                resolveWithEmptyObject(csat, id)
            }
            1 -> {
                csat.viewModel?.let {
                    it.surveyPostponed.m(true)
                    // Runs ScanTimerTask 200 ms later on a shared Timer thread.
                    surveyTimer.schedule(ScanTimerTask(7, it), 200L)
                }
                resolveWithEmptyObject(csat, id)
            }
            else -> {
                csat.viewModel?.let { viewModel ->
                    val repository = viewModel.userSettingsManager
                    val store = repository.accountManager
                    val settings = store.getUserSettings()
                    // Mark the survey as rated once in the stored user settings
                    if (settings != null && !settings.surveyBannerCSAT2022Rated) {
                        val updatedSettings = settings.copy(surveyBannerCSAT2022Rated = true)
                        store.setUserSettings(updatedSettings)
                        // The settings callback is cast to the listener type, so a callback of any
                        // other type throws.
                        repository.callback?.let { (it as SettingsObserver).onUserSettingsChanged(updatedSettings) }
                    }
                    viewModel.surveyAccepted.m(true)
                }
                resolveWithEmptyObject(csat, id)
            }
        }
    }
}
