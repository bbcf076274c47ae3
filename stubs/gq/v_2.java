// A host under a short name that runs the tasks handed to it (q); its callers only pass it on or
// hand it a task.
package gq;

public interface v_2 {
    /** Runs or schedules task. */
    void q(Runnable task);
}
