/*
 * Holds resume state for loadRecentItems. On resume it stores the incoming result and re-enters
 * loadRecentItems, passing itself as the continuation.
 */
package app.cloud.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link CloudSourcesViewModel#loadRecentItems}.
 */
public final class ViewModelContinuation extends ContinuationImpl {

    public CloudSourcesViewModel owner;
    public int label;
    public Object result;
    public final CloudSourcesViewModel viewModel;

    public ViewModelContinuation(CloudSourcesViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        // Setting the sign bit flags the label before re-entry and leaves its lower 31 bits
        // unchanged.
        label |= Integer.MIN_VALUE;
        return CloudSourcesViewModel.loadRecentItems(viewModel, this);
    }
}
