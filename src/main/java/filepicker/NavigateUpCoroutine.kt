/*
 * Provides the picker's back navigation and an event-tracking helper. navigateUp decides from
 * vm.folderStack whether to step back one folder, look up a parent or close the picker. It signals
 * this by wrapping a NavigateUpEvent or CloseEvent in ValueFlagEvent for folderEvents, and
 * FilePickerDialogFragment's observer turns those into back stack pops, a sources screen or a
 * dismiss. trackConsent runs a tracking call on the repository's own dispatcher.
 */
package filepicker

import app.analytics.ValueFlagEvent
import app.analytics2.TrackerRepository
import app.cloud2.CloseEvent
import app.cloud2.NavigateUpEvent
import app.cloud2.message
import av.c_2
import consent.EventType as EventType2
import kotlinx.coroutines.withContext
import app.result.Result.Failure
import app.result.Result.Success

suspend fun navigateUp(vm: FilePickerViewModel, keepStack: Boolean) {
    val events = vm.folderEvents
    val stack = vm.folderStack
    // Re-announce the current folder without touching the stack
    if (keepStack) {
        vm.updateMoveEnabled()
        events.m(ValueFlagEvent(NavigateUpEvent()))
        return
    }
    // Stack size picks the case. Zero closes the picker. One looks up the folder's parent through
    // the repository. More pops one entry; for example, a size of 3 becomes 2 and the up event is
    // re-announced.
    when (stack.size) {
        0 -> events.m(ValueFlagEvent(CloseEvent()))
        1 -> {
            val parent = stack.peek()!!
            when (val result = vm.fileRepository.dataSource.fetchParentItem(parent)) {
                is Success -> {
                    val folder = result.value
                    when {
                        // If a parent exists, the picker opens it through the view model and keeps
                        // the current entry.
                        folder != null -> {
                            vm.openFolder(folder)
                        }
                        // If there is no parent but vm.loading is true, the last entry is popped,
                        // leaving the stack empty. The dialog then shows the sources list, because
                        // its back stack holds at most one entry.
                        vm.loading -> {
                            stack.pop()
                            events.m(ValueFlagEvent(NavigateUpEvent()))
                        }
                        else -> {
                            events.m(ValueFlagEvent(CloseEvent()))
                        }
                    }
                }
                is Failure -> {
                    val fileRepository = vm.fileRepository
                    val mappingName = parent.mappingName
                    val remoteId = parent.remoteId
                    val isFolder = parent.isFolder
                    // When the parent lookup fails, the folder is queried again by remoteId,
                    // mappingName and isFolder. Success opens the result; a second failure closes
                    // the picker.
                    when (val retryResult = fileRepository.queryMappingOrFallback(remoteId, mappingName, isFolder)) {
                        is Success -> vm.openFolder(retryResult.value)
                        is Failure -> {
                            c_2.a.c(IllegalStateException(retryResult.error.message))
                            events.m(ValueFlagEvent(CloseEvent()))
                        }
                    }
                }
            }
        }
        else -> {
            stack.pop()
            // Move state is recomputed after the pop so it reflects the new top folder.
            vm.updateMoveEnabled()
            events.m(ValueFlagEvent(NavigateUpEvent()))
        }
    }
}

suspend fun trackConsent(repository: TrackerRepository, name: EventType2, mappingName: String, isSaved: Boolean): Unit =
    withContext(repository.dispatcher) {
        repository.trackEvent(name)
    }
