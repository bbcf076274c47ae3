/*
 * Carries the suspended state of CloudSourcesViewModel.openRecentFile between resumptions: label
 * records the suspension point, and L$0 and L$1 keep the view model and item across it.
 * invokeSuspend stores the result, sets the sign bit of label and calls openRecentFile again with
 * this same continuation.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileSourceContinuation extends ContinuationImpl {
    public CloudSourcesViewModel L$0;
    public CloudStorageItem L$1;
    public Object result;
    public int label;
    public final CloudSourcesViewModel this$0;

    public FileSourceContinuation(CloudSourcesViewModel cloudSourcesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cloudSourcesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openRecentFile(null, this);
    }
}
