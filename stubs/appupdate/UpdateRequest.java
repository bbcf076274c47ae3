// Stand-in for Play Core's app-update request runnables under a given name. The request (built with
// the service client) asks the real AppUpdateManager for the update info and completes its source
// with it; kind 2 wraps a request posted on the service's handler and runs it.
package appupdate;

import com.google.android.gms.tasks.Task;

import tasks.TaskCompletionSource;
import updateservice.HandlerHolder;

public final class UpdateRequest implements Runnable {
    public final UpdateManagerInternal updateManager;
    public final TaskCompletionSource source;
    public final String packageName;
    public final UpdateRequest inner;
    public final int kind;

    public UpdateRequest(UpdateManagerInternal updateManager, TaskCompletionSource source, String packageName, TaskCompletionSource callbackSource) {
        this.updateManager = updateManager;
        this.source = source;
        this.packageName = packageName;
        this.inner = null;
        this.kind = 0;
    }

    public UpdateRequest(HandlerHolder handlerHolder, TaskCompletionSource source, TaskCompletionSource callbackSource, UpdateRequest inner, int kind) {
        this.updateManager = null;
        this.source = source;
        this.packageName = inner.packageName;
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (inner != null) {
            inner.run();
            return;
        }
        Task info = updateManager.manager.getAppUpdateInfo();
        info.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                source.setResult(done.getResult());
            } else {
                source.setException(done.getException());
            }
        });
    }
}
