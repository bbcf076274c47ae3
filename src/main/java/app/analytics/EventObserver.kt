package app.analytics

import androidx.lifecycle.Observer

/**
 * Observes one-shot events: each event's content is handed to [onEventUnhandledContent] once, the
 * first time the event is seen; later deliveries of the same event (after a configuration change,
 * say) are ignored. An event without content is only marked handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<ValueFlagEvent<T>> {
    override fun onChanged(value: ValueFlagEvent<T>) {
        if (value.flag) return
        value.flag = true
        value.value?.let(onEventUnhandledContent)
    }
}
