/*
 * Carries the suspended state of CloudSourcesViewModel.loadSources between resumptions, keeping
 * the view model, a list and an item in L$0 to L$2. invokeSuspend records the result, sets the
 * sign bit of label and calls loadSources again with itself, so the state machine goes on from
 * label.
 */
package app.cloud.ui;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceListContinuation extends ContinuationImpl {
    public CloudSourcesViewModel L$0;
    public List L$1;
    public CloudStorageItem L$2;
    public Object result;
    public int label;
    public final CloudSourcesViewModel this$0;

    public SourceListContinuation(CloudSourcesViewModel cloudSourcesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = cloudSourcesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSources(null, this);
    }
}
