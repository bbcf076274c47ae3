package parts.data

import app.analytics2.TrackerRepository
import app.auth3.AuthSession
import app.configuration.model.Configuration
import app.consent2.UserConsentRepository
import app.tracker.EventTrackerDatasource
import configstate.CacheHolder
import consent.EventType
import consent.ProductIdProvider
import consent.model.Preference2
import facets.Component
import facets.Product
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import loopback.analytics.AnalyticsEventServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import start.HostRunner
import java.util.Locale

/** The analytics event store of the app's graph, gated by the user's consent, against a loopback analytics service. */
@RunWith(HostRunner::class)
class EventStoreTest {
    private fun event(name: String) = EventType().apply {
        scope = "C"
        type = "C"
        facet = Component("screen", name)
    }

    /**
     * Without consent an event is kept as pre-consent; once consent is given, it is sent with the next one and deleted.
     * Under a locale with its own digits, such as Persian, each event's device time is still sent in ASCII digits.
     */
    @Test
    fun eventsAreKeptUntilConsentThenSentAndDeleted() = runBlocking {
        val locale = Locale.getDefault()
        AnalyticsEventServer().use { server ->
            try {
                Locale.setDefault(Locale("fa", "IR"))
                // The configuration points the tracker at this machine; events go one by one.
                CacheHolder.configuration = Configuration("stg", "", server.url(), 24, 30L, 5, false, 60000L, 50, 100L,
                    false, false, true, false, false)
                // What the analytics SDK's start sets: the product the events are reported for.
                AuthSession.product = Product(ProductIdProvider.AppKey, "drawings-app", "Drawings")
                val koin = GlobalContext.get()
                val tracker = koin.get<TrackerRepository>()
                val store = koin.get<EventTrackerDatasource>()

                tracker.processEventOnDispatcher(event("before consent"))
                assertTrue(store.anyPreConsentEventExists())
                assertEquals(0, server.events.size)

                koin.get<UserConsentRepository>().savePreferences(arrayListOf(
                    Preference2("ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP", null, true, "user-1")))
                tracker.processEventOnDispatcher(event("after consent"))
                // The kept event is drained in the background.
                fun sent() = synchronized(server.events) { server.events.map { it.toString() } }
                withTimeoutOrNull(10_000) {
                    while (sent().none { "before consent" in it } || sent().none { "after consent" in it } ||
                        store.anyPreConsentEventExists()) delay(50)
                }
                assertTrue(sent().toString(), sent().any { "before consent" in it } && sent().any { "after consent" in it })
                assertFalse(store.anyPreConsentEventExists())
                assertFalse(store.anyEventsExist())
                val deviceTime = Regex("\"device_time\":\"[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}\\.[0-9]{3}[+-][0-9]{4}\"")
                assertTrue(sent().toString(), sent().all { deviceTime.containsMatchIn(it) })
            } finally {
                Locale.setDefault(locale)
                CacheHolder.configuration = null
                AuthSession.product = null
            }
        }
    }

    /** An event kept in the local table (as after a failed upload) is sent with the first event after consent and deleted. */
    @Test
    fun keptEventsAreSentWithTheFirstEventAfterConsent() = runBlocking {
        AnalyticsEventServer().use { server ->
            try {
                CacheHolder.configuration = Configuration("stg", "", server.url(), 24, 30L, 5, false, 60000L, 50, 100L,
                    false, false, true, false, false)
                AuthSession.product = Product(ProductIdProvider.AppKey, "drawings-app", "Drawings")
                val koin = GlobalContext.get()
                val tracker = koin.get<TrackerRepository>()
                val store = koin.get<EventTrackerDatasource>()
                // The session starts before consent: its start events are kept as pre-consent.
                tracker.processEventOnDispatcher(event("before consent"))
                withTimeoutOrNull(10_000) {
                    while (store.database.quaternaryState.countPreConsentEvents() < 3) delay(50)
                }
                koin.get<UserConsentRepository>().savePreferences(arrayListOf(
                    Preference2("ADSK_PUD_OPTIMIZATION_IMPROVEMENT_DESKTOP", null, true, "user-1")))

                tracker.trackLocalEvent(event("kept locally"), true)
                assertTrue(store.anyEventsExist())
                tracker.processEventOnDispatcher(event("sent next"))
                fun sent() = synchronized(server.events) { server.events.map { it.toString() } }
                withTimeoutOrNull(10_000) {
                    while (sent().none { "kept locally" in it } || store.anyEventsExist()) delay(50)
                }
                assertTrue(sent().toString(), sent().any { "kept locally" in it } && sent().any { "sent next" in it })
                assertFalse(store.anyEventsExist())
            } finally {
                CacheHolder.configuration = null
                AuthSession.product = null
            }
        }
    }
}
