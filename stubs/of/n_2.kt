// Stand-in for accompanist's PagerState (not in the build) under its short name: the survey pager's
// state, a tasks.TaskRunner over Compose foundation's PagerState.
package of

import androidx.compose.foundation.pager.PagerState
import tasks.TaskRunner

open class n_2(pager: PagerState) : TaskRunner(pager)
