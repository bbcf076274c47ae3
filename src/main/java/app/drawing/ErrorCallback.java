/*
 * Handles an ErrorCode from opening a cloud item. It first passes an IllegalStateException built
 * from the error's description to av.c_2.a.c, then branches on requireContext.d. When that flag is
 * false, it starts an ErrorReportJob on the view model scope with the io dispatcher, carrying the
 * error, the item and the resolved flag. When the flag is true, it deletes the editor's local file
 * data if there is any and closes the file context.
 */
package app.drawing;

import app.cloud2.ExternalFileInfo;
import app.ui3.CloudItemUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.FileContext;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs an open error; either reports it through the editor or cleans up the file.
 */
public final class ErrorCallback extends Lambda implements Function1 {
    public final DrawingViewModel editor;
    public final FileContext fileContext;
    public final CloudStorageItem item;
    public final boolean resolved;
    public final qo.s_2 requireContext;

    public ErrorCallback(qo.s_2 appComponent, DrawingViewModel editor, FileContext fileContext, CloudStorageItem item, boolean resolved) {
        super(1);
        this.requireContext = appComponent;
        this.editor = editor;
        this.fileContext = fileContext;
        this.item = item;
        this.resolved = resolved;
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorCode errorCode = (ErrorCode) obj;
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        av.c_2.a.c(new IllegalStateException(CloudItemUtils.describeError(errorCode)));
        if (!this.requireContext.d) {
            DrawingViewModel editor = this.editor;
            bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(editor), editor.coroutineDispatcher.io, 0, new ErrorReportJob(errorCode, editor, this.item, this.resolved, null), 2);
        } else {
            ExternalFileInfo externalFileInfo = this.editor.fileInfo;
            // fileInfo may be null; deletion is then skipped, but the file context is still
            // closed.
            if (externalFileInfo != null) {
                externalFileInfo.data.delete();
            }
            this.fileContext.close();
        }
        return ao.a0_2.a;
    }
}
