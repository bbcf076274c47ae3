package app.host

import kotlinx.coroutines.flow.MutableStateFlow

/** A screen part whose content is driven by a controller that holds the selected index. */
interface ContentHost {
    val controller: Controller

    interface Controller {
        /** The index the content shows; collectors redraw on each new value. */
        val state: MutableStateFlow<Int>
    }
}
