package app.cloud.ui

import androidx.lifecycle.Observer
import app.analytics.ValueFlagEvent

/**
 * Hands an event's content to [block] the first time the event is seen and marks it handled, so
 * a view that is recreated does not run it again. Null content is dropped.
 */
fun <T> consumeEvent(event: ValueFlagEvent<T>, block: (T) -> Unit) {
    if (event.flag) return
    event.flag = true
    event.value?.let(block)
}

/** An observer of one-time events: each event's content reaches [block] once (see [consumeEvent]). */
class ManualEventObserver<T>(private val block: (T) -> Unit) : Observer<ValueFlagEvent<T>> {
    override fun onChanged(value: ValueFlagEvent<T>) {
        consumeEvent(value, block)
    }
}
