// Stand-in for Play Core's TaskCompletionSource under a given name, handing on to the Play services
// one: its task completes once a result or a failure is set.
package tasks;

public final class TaskCompletionSource {
    public final com.google.android.gms.tasks.TaskCompletionSource source = new com.google.android.gms.tasks.TaskCompletionSource();
    public final Task task = new Task(source.getTask());

    public void setResult(Object result) {
        source.trySetResult(result);
    }

    public void setException(Exception exception) {
        source.trySetException(exception);
    }
}
