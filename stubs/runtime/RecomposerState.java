// Stand-in for the Compose runtime's Recomposer.State under a given name, in its order.
package runtime;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
