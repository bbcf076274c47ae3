// Stand-in for Compose foundation's MutatorMutex.Mutator under a short name (the library keeps it
// private): a running mutation, its priority and the job that a stronger mutation cancels.
package mutation

import kotlinx.coroutines.Job
import priority.MutationPriority

class Mutation(val priority: MutationPriority, val job: Job)
