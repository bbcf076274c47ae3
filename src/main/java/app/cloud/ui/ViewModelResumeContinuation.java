/*
 * Continuation for the suspending CloudSourcesViewModel.openPendingShareUri; it keeps the view
 * model, the last result and a state label between suspensions.
 */
package app.cloud.ui;

import app.continuations.Continuation;

public final class ViewModelResumeContinuation extends Continuation {
    public CloudSourcesViewModel viewModel;
    public Object result;
    public int label;
    public final CloudSourcesViewModel owner;

    public ViewModelResumeContinuation(CloudSourcesViewModel cloudSourcesViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cloudSourcesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption; for example, label 1 becomes -2147483647. The
        // function is then re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return CloudSourcesViewModel.openPendingShareUri(this.owner, this);
    }
}
