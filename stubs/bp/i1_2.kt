// Renamed kotlinx.coroutines.CompletableJob (the Job()/SupervisorJob() of bp.f0_2), handing on to the real job.
package bp

import kotlinx.coroutines.CompletableJob

interface i1_2 : CompletableJob, w1_2

internal class CompletableJobHandle(private val job: CompletableJob) : i1_2, CompletableJob by job
