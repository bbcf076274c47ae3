// Stand-in for Compose foundation's MutatePriority under a short name: the priorities a mutation of
// a MutatorMutex runs at, lowest first.
package priority

enum class MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
