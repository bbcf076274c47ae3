/*
 * Holds the values that DrawingViewModel.restoreEditorState keeps across its suspension points.
 * When the awaited result arrives, it re-enters that static function with this object as the only
 * argument.
 */
package app.drawing;

import app.analytics.AnalyticsReporter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for DrawingViewModel.restoreEditorState.
 */
public final class RestoreEditorStateContinuation extends ContinuationImpl {
    public long end;
    public boolean flag;
    public final DrawingViewModel owner;
    public Object item;
    public DrawingViewModel editor;
    public long start;
    public boolean keepOpen;
    public AnalyticsReporter version;
    public Object pending;
    public Object result;
    public int label;
    public Object arg;
    public Object arg2;

    public RestoreEditorStateContinuation(DrawingViewModel appDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells restoreEditorState this is a resume, while the lower
        // bits still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return DrawingViewModel.restoreEditorState(this.owner, this);
    }
}
