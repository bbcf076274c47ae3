// Stand-in for the Compose runtime's Recomposer.State under a short name, in its order.
package app.drawing.open;

public enum m1_2 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}
