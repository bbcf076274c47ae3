// Renamed kotlinx.coroutines.Job (e is cancel, Q is invokeOnCompletion, both from bp.g1_2), handing on to the real job that bp.f0_2.w launches.
package bp

import kotlinx.coroutines.Job

interface w1_2 : g1_2

internal class JobHandle(private val job: Job) : w1_2, Job by job
