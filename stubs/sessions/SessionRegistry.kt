// Stand-in for Firebase Sessions' internal registry of session subscribers (its members are internal to that
// library): the subscribers by kind, which the app notifies of a new session. Nothing registers one here.
package sessions

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import java.util.concurrent.ConcurrentHashMap

object SessionRegistry {
    private val subscribers = ConcurrentHashMap<SubscriberType, CrashlyticsAppQualitySessionsSubscriber>()

    fun getSubscribers(): Map<SubscriberType, CrashlyticsAppQualitySessionsSubscriber> = subscribers
}
