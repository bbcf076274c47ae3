// Renamed kotlinx.coroutines.CompletableJob (i0 is complete; e is cancel, from bp.g1_2), handing on
// to the real job.
package bp

import kotlinx.coroutines.CompletableJob

interface x1_2 : g1_2, CompletableJob {
    fun i0(): Boolean = complete()
}
