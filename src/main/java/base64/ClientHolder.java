package base64;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.native_.CommitCallback;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;
import com.evrinex.autocad.crosscloudfs.core.native_.OpenCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import channels.MessageChannel;

/**
 * Hands what the native file context reports on opening or committing a file to the caller's
 * functions: success, error, progress (in percent) and a conflict between the local and the remote
 * version. A three-argument conflict function also gets the native resolution callback, which it
 * must answer for the open to go on.
 */
public final class ClientHolder implements OpenCallback, CommitCallback {
    public final Function0 success;
    public final Function1 error;
    public final Function1 progress;
    public final kotlin.Function conflict;
    // The message queue of the data store's actor, which shares this name: closed and drained
    // when the actor's scope completes.
    public final MessageChannel channel = new MessageChannel();

    public ClientHolder(Function0 success, Function1 error, Function1 progress, kotlin.Function conflict) {
        this.success = success;
        this.error = error;
        this.progress = progress;
        this.conflict = conflict;
    }

    @Override
    public void onSuccess() {
        success.invoke();
    }

    @Override
    public void onError(ErrorCode errorCode) {
        error.invoke(errorCode);
    }

    @Override
    public void onConflict(CloudStorageVersion localVersion, CloudStorageVersion remoteVersion,
            NativeConflictResolutionCallback resolutionCallback) {
        if (conflict instanceof Function3) {
            ((Function3) conflict).invoke(localVersion, remoteVersion, resolutionCallback);
        } else {
            ((Function2) conflict).invoke(localVersion, remoteVersion);
        }
    }

    @Override
    public void onProgress(int progressPercentage) {
        progress.invoke(progressPercentage);
    }
}
