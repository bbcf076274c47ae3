package app.tasks;

import app.collect.FetchResult;
import app.collect.GetItemTask;

/**
 * Told of each finished fetch task: with its result when it succeeded, else that it failed.
 */
public interface TaskResultListener {
    void onTaskSucceeded(GetItemTask task, FetchResult result);

    void onTaskFailed(GetItemTask task);
}
