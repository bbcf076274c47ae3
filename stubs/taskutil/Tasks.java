// Stand-in for Play Core's Tasks helpers under a given name, handing on to Play services' Tasks.
package taskutil;

import tasks.Task;

public final class Tasks {
    private Tasks() {
    }

    public static Task forException(Exception exception) {
        return new Task(com.google.android.gms.tasks.Tasks.forException(exception));
    }
}
