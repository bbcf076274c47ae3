// Stand-in for the survey pager's state (accompanist's PagerState, not in the build) under the name
// SuspendCallTask gives it: execute(page) scrolls the pager to page, handing on to Compose
// foundation's PagerState that it wraps.
package tasks

import androidx.compose.foundation.pager.PagerState

open class TaskRunner(@JvmField val pager: PagerState) {
    /** scrollToPage(page) */
    suspend fun execute(page: Int) {
        pager.scrollToPage(page)
    }
}
