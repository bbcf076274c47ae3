package app.analytics2

import consent.EventType as EventType2
import kotlinx.coroutines.sync.withLock
import logging.AppLogger

class ConsentEventTracker(
    private val tracker: TrackerRepository,
    private val data: EventType2,
    private val input: String,
    private val enabled: Boolean,
    private val persist: Boolean,
) {

    suspend fun saveLocked(persistEvent: Boolean) {
        // Saves made here run under the repository's mutex, so two of them never overlap.
        tracker.mutex.withLock { TrackerRepository.save(tracker, persistEvent) }
    }

    suspend fun track() {
        // Only NOT_GRANTED stops tracking; UNKNOWN and GRANTED both fall through to building and
        // sending the message.
        when (tracker.consentProvider.consentState()) {
            ConsentState.UNKNOWN -> {
                // An unknown consent state does not block tracking
            }

            ConsentState.GRANTED -> {
                // If the consent is granted then we are good to go and we can track the event
            }

            ConsentState.NOT_GRANTED -> {
                // Skip any tracking if consent not given
                AppLogger.log(
                    tracker.trackerName,
                    "User consent not given - skipping event tracking",
                )
                // Returning here means no message is created or sent.
                return
            }
        }

        val message =
            tracker.createMessage(
                data,
                input,
                enabled,
            )

        tracker.sendMessage(message, persist)
    }
}
