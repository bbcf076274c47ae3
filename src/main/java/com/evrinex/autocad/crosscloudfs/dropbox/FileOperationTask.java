/*
 * Bundles three deferred actions behind one Function0, chosen by kind. Kinds 0 and 1 take a client
 * and act on Dropbox paths. Kind 0 copies source to a path under destination through the copy_v2
 * route. Kind 1 calls files.b with source and a path under destination named after an Item. Kind
 * 2, built by the second constructor, finishes opening a drawing in a DrawingViewModel. It records
 * pending link paths, loads the file context and updates downloads and recents. It then either
 * schedules cloud-info work, marks cloud info as fetched, or discards the opened file.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;

import ao.a0_2;

import bp.f0_2;

import app.cloud2.CloudInfoCollector;
import app.cloud2.OfflineFileManager;
import app.cloud2.ExternalFileInfo;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.FileContext;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.RelocationErrorException;

import app.drawing.DrawingViewModel;
import app.drawing.ViewModelActionCoroutine;

import app.analytics.ValueFlagEvent;

import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;

import java.io.File;

import com.dropbox.core.LocalizedText;

import app.checks.s_2;

import yd.o0_2;
import com.dropbox.core.v2.files.RelocationError;
import com.dropbox.core.v2.files.RelocationResult;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileOperationTask extends Lambda implements Function0 {

    public final int kind;
    /**
     * Holds the client for kinds 0 and 1, and the DrawingViewModel for kind 2; the fields are
     * typed Object so each kind can reinterpret them.
     */
    public final Object receiver;
    public final String accountId;
    public final Object source;
    public final Object destination;
    public final Object argument;

    /**
     * Meant for kinds 0 and 1 only. Any other kind would cast the client to DrawingViewModel in
     * the default branch and fail.
     */
    public FileOperationTask(im.b_2 client, String accountId, String source, String destination, Object argument, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = client;
        this.accountId = accountId;
        this.source = source;
        this.destination = destination;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Object argument = this.argument;
            Object destination = this.destination;
            String accountId = this.accountId;
            Object source = this.source;
            Object receiver = this.receiver;
            switch (kind) {
                case 0:
                    {
                        ae.a_2 files = (ae.a_2) ((im.b_2) receiver).H(wd.b_2.a(accountId)).c;
                        String src = (String) source;
                        // The target is destination plus a slash plus the name in argument. For
                        // example, "/a/x.dwg", "/b" and "x.dwg" copy to "/b/x.dwg".
                        String target = (String) destination + "/" + (String) argument;
                        o0_2 relocationArg = new o0_2(src, target);
                        try {
                            if (false) {
                                throw (DbxWrappedException) null;
                            }
                            ud.a_2 rawClient = files.a;
                            return (RelocationResult) rawClient.g("api.dropboxapi.com", "2/files/copy_v2", relocationArg, yd.a_2.A, yd.a_2.B,
                                    yd.d_2.m);
                        } catch (DbxWrappedException ex) {
                            // The SDK error is rewrapped as RelocationErrorException for the
                            // copy_v2 route, keeping the request id, user message and error value.
                            RelocationError error = (RelocationError) ex.getErrorValue();
                            LocalizedText userMessage = ex.getUserMessage();
                            throw new RelocationErrorException("2/files/copy_v2", ex.getRequestId(), userMessage, error);
                        }
                    }
                case 1:
                    // argument must be an Item here. Its name, not the last segment of source,
                    // names the result under destination.
                    return ((ae.a_2) ((im.b_2) receiver).H(wd.b_2.a(accountId)).c)
                            .b((String) source, (String) destination + "/" + ((Item) argument).getName());
                default:
                    {
                        DrawingViewModel drawingViewModel = (DrawingViewModel) receiver;
                        FileContext fileContext = (FileContext) source;
                        String localPath = fileContext.getLocalPath();
                        // The pending link is recorded before fileContext.load runs. The item
                        // reaches the download manager and recents only if load returns without
                        // throwing.
                        drawingViewModel.setPendingLinkPaths(localPath, accountId);
                        fileContext.load();
                        OfflineFileManager downloadManager = drawingViewModel.downloadManager;
                        CloudStorageItem item = (CloudStorageItem) destination;
                        downloadManager.notifyFileChanged(item);
                        drawingViewModel.addToRecents(item);
                        // When the s_2 flag d is clear, the open is kept and cloud info is
                        // handled. When it is set, the opened file's data is deleted and the
                        // context is closed.
                        if (!((s_2) argument).d) {
                            FeatureFlagManager featureFlagManager = drawingViewModel.featureFlagManager;
                            FeatureFlag flag = FeatureFlag.CLOUD_INFO;
                            // The CLOUD_INFO flag's raw value is unboxed as a Boolean. When it is
                            // true, cloud info is gathered in the background; otherwise loading is
                            // signalled done at once.
                            if ((Boolean) ((FeatureFlagStore) featureFlagManager).getRawValue(flag)) {
                                CloudInfoCollector cloudInfo = drawingViewModel.cloudInfo;
                                cloudInfo.item = item;
                                cloudInfo.drawingId = fileContext.getLocalPath();
                                String drawingPath = cloudInfo.drawingId;
                                File file = new File(drawingPath);
                                String parent = file.getParent();
                                String infoName = mo.j.L(file).concat(".cloudinfo");
                                // The info file sits in the drawing's parent directory. Its name
                                // is mo.j.L of the drawing file with .cloudinfo appended.
                                cloudInfo.infoFile = new File(parent, infoName);
                                // The work goes to the view model's IO dispatcher in
                                // viewModelScope, so it is cancelled along with the view model,
                                // and invoke returns without waiting for it.
                                f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), drawingViewModel.coroutineDispatcher.io, 0,
                                        new ViewModelActionCoroutine(drawingViewModel, null, 5), 2);
                            } else {
                                h0_2 isLoadingLive = drawingViewModel.isLoadingLive;
                                FileContext currentFileContext = drawingViewModel.currentFileContext;
                                String currentPath = currentFileContext.getLocalPath();
                                // The event carries the path of the view model's current file
                                // context, not the path of fileContext.
                                isLoadingLive.j(new ValueFlagEvent(currentPath));
                                drawingViewModel.setCloudInfoFetched(true);
                            }
                        } else {
                            ExternalFileInfo fileInfo = drawingViewModel.fileInfo;
                            if (fileInfo != null) {
                                // Deletion is skipped when fileInfo is null, but the context is
                                // still closed.
                                fileInfo.data.delete();
                            }
                            fileContext.close();
                        }
                        return a0_2.a;
                    }
            }
        } catch (Throwable undeclared$) {
            // Any Throwable leaves invoke unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Used for kind 2 only. remoteId is stored in the accountId field and later passed to
     * setPendingLinkPaths.
     */
    public FileOperationTask(DrawingViewModel drawingViewModel, FileContext fileContext, String remoteId, CloudStorageItem item, s_2 cancelled) {
        super(0);
        kind = 2;
        receiver = drawingViewModel;
        source = fileContext;
        accountId = remoteId;
        destination = item;
        argument = cancelled;
    }

    /**
     * The erased generic cast rethrows the original Throwable without having to declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
