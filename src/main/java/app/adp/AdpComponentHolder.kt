package app.adp

import app.analytics2.TrackerRepository
import org.koin.core.context.GlobalContext

/**
 * Holds the tracking SDK's component. It is built on first use from the SDK's Koin container, so
 * the container must have been started by then.
 */
object AdpComponentHolder {
    val component: Lazy<AdpComponent> = lazy {
        AdpComponent(GlobalContext.get().get<TrackerRepository>())
    }
}

/** What the app reaches in the tracking SDK: the repository that sends its events. */
class AdpComponent(val trackerRepository: TrackerRepository)
