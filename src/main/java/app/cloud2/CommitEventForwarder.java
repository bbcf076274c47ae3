/*
 * Adapts the five commit listener callbacks of the cloud storage into dispatch objects, one class
 * per callback kind. Each callback checks its non-null parameters, builds one dispatch from its
 * arguments and passes it to forEachItem on the sink. The forwarder holds no state besides the
 * sink reference. Callbacks can therefore arrive in any order, and no callback depends on an
 * earlier one.
 */
package app.cloud2;

import app.analytics.ListenerList;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/** Turns every commit callback of the cloud storage into an event handed to the sink. */
public final class CommitEventForwarder implements CloudStorage.CommitListener {

    /**
     * No null check is made in the constructor, so a null sink fails only when the first callback
     * tries to use it.
     */
    public final ListenerList sink;

    public CommitEventForwarder(final ListenerList sink) {
        this.sink = sink;
    }

    @Override
    public final void completed(CloudStorageVersion committedVersion, CloudStorageVersion remoteVersion, HashMap userCommitData, CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // Of the five dispatches, only the completion dispatch carries both the committed and the
        // remote version.
        final CommitCompletedDispatch dispatch =
                new CommitCompletedDispatch(committedVersion, remoteVersion, userCommitData, commitResult);
        sink.forEachItem(dispatch);
    }

    @Override
    public final void enqueued(CloudStorageVersion committedVersion, HashMap userCommitData) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        final CommitEnqueuedDispatch dispatch =
                new CommitEnqueuedDispatch(committedVersion, userCommitData);
        sink.forEachItem(dispatch);
    }

    @Override
    public final void error(CloudStorageVersion committedVersion, HashMap userCommitData, ErrorCode error, CloudStorage.CommitResult commitResult) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(commitResult, "commitResult");
        // Unlike completed, the failure dispatch has no remote version but keeps the error code
        // next to the commit result.
        final CommitFailedDispatch dispatch =
                new CommitFailedDispatch(committedVersion, userCommitData, error, commitResult);
        sink.forEachItem(dispatch);
    }

    @Override
    public final void progress(CloudStorageVersion committedVersion, int progress) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        // Progress is the only callback without user commit data, and its integer value is passed
        // through without any range check.
        final ProgressDispatch dispatch =
                new ProgressDispatch(committedVersion, progress);
        sink.forEachItem(dispatch);
    }

    @Override
    public final void started(CloudStorageVersion committedVersion, HashMap userCommitData) {
        Intrinsics.checkNotNullParameter(committedVersion, "committedVersion");
        Intrinsics.checkNotNullParameter(userCommitData, "userCommitData");
        final StartedDispatch dispatch =
                new StartedDispatch(committedVersion, userCommitData);
        sink.forEachItem(dispatch);
    }
}
