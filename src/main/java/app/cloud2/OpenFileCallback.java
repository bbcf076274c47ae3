/*
 * Writes a recent-file record into a file context, commits it and reports the outcome through a
 * shared result ref. invoke loads the context and uses Gson to serialize the item name, mapping
 * id, access and modification times, platform and device to JSON. It writes that JSON to the
 * context's local path and saves. It then commits with conflicts ignored and turns any result that
 * is not a failure into Success for the file item.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.FileContext;
import com.evrinex.autocad.crosscloudfs.recentfile.model.RecentFileDataToUpdate;
import com.google.gson.Gson;

import java.io.File;

import callbacks.RefUpdater;
import collections.DropboxRequestScope;
import io.FileMover;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.result.Result.Failure;
import app.result.Result.Success;

public final class OpenFileCallback extends Lambda implements Function0<Object> {
    public final long $lastAccessTime;
    public final long $lastModified;
    public final Ref.ObjectRef $mappingId;
    /**
     * Shared with the code that created this callback; it receives the Failure or Success this
     * callback produces.
     */
    public final Ref.ObjectRef $this_run;
    public final FileContext $moveFileContext;
    public final String $device;
    public final CloudStorageItem $fileItem;

    public OpenFileCallback(FileContext fileContext, CloudStorageItem cloudStorageItem, Ref.ObjectRef objectRef, long j, long j2, String str, Ref.ObjectRef objectRef2) {
        super(0);
        this.$moveFileContext = fileContext;
        this.$fileItem = cloudStorageItem;
        this.$mappingId = objectRef;
        this.$lastAccessTime = j;
        this.$lastModified = j2;
        this.$device = str;
        this.$this_run = objectRef2;
    }

    @Override
    public final Object invoke() {
        CloudStorageItem cloudStorageItem = this.$fileItem;
        Ref.ObjectRef objectRef = this.$this_run;
        FileContext fileContext = this.$moveFileContext;
        try {
            fileContext.load();
            RecentFileDataToUpdate recentFileDataToUpdate = new RecentFileDataToUpdate(cloudStorageItem.getName(), (String) this.$mappingId.element, this.$lastAccessTime, this.$lastModified, "Android", this.$device);
            String json = new Gson().toJson(recentFileDataToUpdate);
            String localPath = fileContext.getLocalPath();
            // With no local path, nothing is written and save is skipped, but the commit below
            // still runs.
            if (localPath != null) {
                File file = new File(localPath);
                Intrinsics.checkNotNull((Object) json);
                FileMover.writeText(file, json);
                fileContext.save();
            }
        } catch (Exception exception) {
            // Any exception from load, serialization, writing or save becomes a FileAccessError. A
            // null message becomes the text "null" through String.valueOf.
            objectRef.element = new Failure(new FileAccessError(String.valueOf(exception.getMessage())));
        }
        // The commit id is the current time in milliseconds, written as a decimal string.
        String valueOf = String.valueOf(System.currentTimeMillis());
        FileContextCloser fileContextCloser = new FileContextCloser(fileContext, 0);

        fileContext.commit(valueOf, DropboxRequestScope.EMPTY, fileContextCloser, new RefUpdater(objectRef, 2), ConflictResolver.IGNORE_CONFLICTS);
        // This check runs after commit. A Failure already in the ref is kept, and anything else,
        // including null, is replaced by Success.
        if (!(this.$this_run.element instanceof Failure)) {
            this.$this_run.element = new Success(this.$fileItem);
        }
        return Unit.INSTANCE;
    }
}
