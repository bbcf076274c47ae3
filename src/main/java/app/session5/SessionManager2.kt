/*
 * Tracks one app session at a time. startSession gives the session a random UUID id and a start
 * time. onAppBackgrounded records when the app left the foreground and schedules endSession after
 * the configured timeout. onAppForegrounded or onAppKilled ends the session if it is due. The
 * session id, start time and active flag live in sessionState and are mirrored into
 * AuthSession.sessionId. backgroundTime decides whether ending is allowed. startMutex serialises
 * session creation, and endMutex serialises ending, stamping the background time and the
 * foreground check. Start, end and active-idle metric events go out through the repositories at
 * each step.
 */
package app.session5

import bp.f0_2
import kotlinx.coroutines.Dispatchers
import analytics2.AnalyticsRepository
import app.engine.query.l0
import g8.TimeoutConfig
import logging.Logger
import consent.EventType as EventType2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.toKotlinInstant
import facets.Component
import g8.TimeoutConfig as SessionConfig
import app.analytics2.TrackerRepository
import app.utils.j
import app.auth3.AuthSession
import java.time.Clock
import java.util.UUID

class SessionManager2(
    val repository: TrackerRepository,
    sessionConfig: SessionConfig,
    val metricsSender: RepositoryHolder,
    val featureUsageTracker: AnalyticsRepository
) : SessionRepository {
    val logger = Logger("SessionRepository")
    /**
     * Runs the delayed timeout job, so the wait happens off the caller's coroutine.
     */
    val scope = CoroutineScope(f0_2.e() + Dispatchers.Default + ScopeExceptionHandler(this))
    /**
     * Starts inactive with start time 0 and an empty id, so the first startSession always creates
     * a session.
     */
    val sessionState = MutableStateFlow(SessionState(0L, false, ""))
    val startMutex = Mutex()
    val endMutex = Mutex()
    /**
     * Epoch millis of the last backgrounding, or null when there is nothing to end; endSession
     * returns early while it is null.
     */
    var backgroundTime: Long? = null
    /**
     * Holds the single pending delayed endSession; it is replaced on each backgrounding and
     * cancelled on foregrounding.
     */
    var sessionTimeoutJob: Job? = null

    init {
        // Wraps the session state flow
        l0(sessionState)
    }

    /**
     * The session ends only if the app was backgrounded and the state is still active; otherwise
     * only the id and stamp are cleared.
     */
    suspend fun endSession() {
        endMutex.lock()
        try {
            val state = sessionState.value

            if (backgroundTime == null || !state.isActive) {
                logger.d("No active session to end, but clearing any existing session data just in case")
                // Clear session ID even if the state doesn't reflect it
                AuthSession.sessionId = ""
                backgroundTime = null
                return
            }

            // prepareSessionEnd runs before the end event (scope "E", type "S") is tracked.
            repository.prepareSessionEnd()
            val session = EventType2().apply {
                scope = "E"
                type = "S"
                facet = AuthSession.product
            }
            repository.trackEvent(session)
            sessionState.value = SessionState.inactiveCopy(state)

            logger.d("Session ended")
            AuthSession.sessionId = ""

            // Clearing the stamp makes any later endSession, such as a timeout firing after a
            // kill, take the early-return branch.
            backgroundTime = null
        } finally {
            endMutex.unlock()
        }
    }

    /**
     * The active check and the new id are set together under startMutex, so two concurrent calls
     * create only one session; events are sent after unlocking, and shouldProceed carries that
     * decision out of the lock.
     */
    suspend fun startSession() {
        var shouldProceed = false
        startMutex.lock()
        try {
            val currentState = sessionState.value
            var sessionId = currentState.sessionId
            // An active state with an empty id counts as no session and is replaced.
            if (currentState.isActive && sessionId.isNotEmpty()) {
                logger.d("Session already active with ID: $sessionId, skipping start")
            } else {
                shouldProceed = true
                sessionId = UUID.randomUUID().toString()
                AuthSession.sessionId = sessionId
                val clock = Clock.systemUTC()
                val startTimeMillis = clock.instant().toKotlinInstant().toEpochMilliseconds()
                sessionState.value = SessionState(
                    startTimeMillis,
                    true,
                    sessionId
                )
                logger.d("Session started with ID: $sessionId")
            }
        } finally {
            startMutex.unlock()
        }

        if(shouldProceed){
            j.H()
            // The consent event is launched on the repository's scope, so startSession does not
            // wait for it.
            repository.scope.launch {
                repository.trackConsentEvent(false)
            }

            // send session start event with metadata
            logger.d("Tracking session start event for product details")
            val session = EventType2().apply {
                scope = "S"
                type = "S"
                facet = AuthSession.product
            }
            repository.trackEvent(session)
            featureUsageTracker.trackSdkInit()
        }
    }
    /**
     * The stamp is taken under endMutex, then the OnStop metric is sent, then the timeout is
     * scheduled.
     */
    suspend fun onAppBackgrounded() {
        logger.d("Application in background")
        endMutex.lock()
        try {
            val clock = Clock.systemUTC()
            backgroundTime = clock.instant().toKotlinInstant().toEpochMilliseconds()
        } finally {
            endMutex.unlock()
        }

        // send metric event with details
        val metric = Component(
            componentType = "metrics", componentName = "active_idle_metrics", componentAttributes = mapOf(
                Pair("event_send_occasion", "OnStop")
            )
        )
        val metricsEvent = EventType2().apply {
            scope = "S"
            type = "M"
            facet = metric
        }
        metricsSender.scope.trackEvent(metricsEvent)

        // Clear any existing timeout job to avoid multiple jobs
        sessionTimeoutJob?.cancel()

        // Start a new session timeout job
        sessionTimeoutJob = scope.launch {
            // The timeout is read when the job starts; with 30000 ms, staying in the background 30
            // s runs endSession, and the non-null stamp lets it end the session.
            delay(TimeoutConfig.current().timeoutMillis)
            endSession()
        }
    }

    /**
     * endMutex is held for the whole body, including startSession, and the pending timeout job is
     * cancelled first so it cannot end the session while this check runs.
     */
    suspend fun onAppForegrounded() {
        endMutex.lock()
        try {
            logger.d("Application in foreground")

            // Cancel any pending session timeout job
            sessionTimeoutJob?.cancel()
            sessionTimeoutJob = null // Clear reference

            // Check if session has timed out
            val currentState = sessionState.value
            if (backgroundTime != null && currentState.isActive) {
                val clock = Clock.systemUTC()
                val currentTime = clock.instant().toKotlinInstant().toEpochMilliseconds()
                val timeElapsed = currentTime - backgroundTime!!
                // Example: backgrounded at 1_000_000, foregrounded at 1_030_000, timeout 30_000
                // gives an elapsed time of 30_000, so the session ends. A negative elapsed time
                // means the clock moved backwards and is also treated as a timeout.
                if (timeElapsed >= TimeoutConfig.current().timeoutMillis || timeElapsed < 0) {
                    // Sends the end event and marks the session inactive, so startSession below
                    // creates a fresh session.
                    repository.prepareSessionEnd()
                    val session = EventType2().apply {
                        scope = "E"
                        type = "S"
                        facet = AuthSession.product
                    }
                    repository.trackEvent(session)
                    sessionState.value = SessionState.inactiveCopy(sessionState.value)
                    AuthSession.sessionId = ""
                    logger.d("Session timed out after $timeElapsed ms in background, Session ended")
                }
                // The stamp is cleared whether or not the session ended.
                backgroundTime = null
            }
            logger.d("Start the session if not already active")
            // Keeps the session if it is still active; otherwise a new id is created.
            startSession()
            val metric = Component(
                componentType = "metrics", componentName = "active_idle_metrics", componentAttributes = mapOf(
                    Pair("event_send_occasion", "OnStart")
                )
            )
            val metricsEvent = EventType2().apply {
                scope = "S"
                type = "M"
                facet = metric
            }
            metricsSender.scope.trackEvent(metricsEvent)
        } finally {
            endMutex.unlock()
        }
    }

    /**
     * Runs without endMutex; stamping now when there is no background time stops endSession from
     * returning early for an active session.
     */
    suspend fun onAppKilled() {
        logger.d("Application killed")
        if (backgroundTime == null) {
            logger.d("App killed without being backgrounded, setting background time to now for session end processing")
            val clock = Clock.systemUTC()
            backgroundTime = clock.instant().toKotlinInstant().toEpochMilliseconds()
        }
        // Log feature usage events if configured
        if (TimeoutConfig.current().trackFeatureUsageEvents) {
            featureUsageTracker.runLogged("trackFeatureUsageEvents failed") {
                featureUsageTracker.trackFeatureUsageEvents()
            }
        }
        // End the session if it's active
        endSession()
    }
}
