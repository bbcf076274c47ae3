/*
 * Handles a failed save by logging the exception, reporting the failure with session and document
 * details through the view model's analytics tracker, setting the save state to FAIL and posting a
 * UI event. All the state it reads and writes lives on the passed EditorViewModel, and the save
 * state is set before the event is posted.
 */
package com.evrinex.autocadws.ui.canvas

import common.SingleEvent

import editor.Event
import editor.SaveState
import editor.SaveTrigger

import logging.Logger

suspend fun saveFailedCoroutine(
    ex: Exception,
    vm: EditorViewModel,
    trigger: SaveTrigger,
    saveStartedAt: Long,
    sourceId: String,
    general: String,
    docNameChanged: Boolean
) {

    Logger.instance.error(ex)
    vm.isFullScreenPending = true
    val model: EditorViewModel = vm
    val workingVersionId = model.workingVersionId
    val cwsProjectId = model.fileContext?.workVersion?.item
    val sessionLength = model.getSessionSeconds()
    // A null exception message is reported as an empty string.
    val error = ex.message ?: ""
    val dwgFingerprintGuid = model.dwgFingerprintGuid
    val analyticsTracker = model.analyticsTracker
    val context = model.appContext
    val accountManager = model.accountManager
    val cloudStorage = model.cloudStorage
    val allowRedo = model.canRedo()
    val general2 = general
    analyticsTracker.trackSaveFailure(
        context,
        accountManager,
        workingVersionId,
        cwsProjectId,
        cloudStorage,
        trigger,
        sessionLength,
        saveStartedAt,
        0,
        error,
        dwgFingerprintGuid,
        allowRedo,
        sourceId,
        general2
    )
    model.saveState.value = SaveState.FAIL
    val uiEvents = model.uiEvents
    // When docNameChanged is true, the event carries the trigger in SaveFailedWithTrigger;
    // otherwise a plain SaveFailed is posted.
    val savedEvent = if (docNameChanged) {
        SingleEvent(Event.SaveFailedWithTrigger(trigger))
    } else {
        SingleEvent(Event.SaveFailed())
    }
    uiEvents.value = savedEvent
}
