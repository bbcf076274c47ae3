/*
 * Holds the saved locals and resume point of the configureTracePermissions coroutine on
 * DrawingViewModel. When resumed, it re-enters that static function with itself as the
 * continuation.
 */
package app.drawing;

import app.canvas.ServiceRegistry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for DrawingViewModel.configureTracePermissions.
 */
public final class ConfigureTracePermissionsContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public final DrawingViewModel owner;
    public DrawingViewModel editor;
    public ServiceRegistry settings;
    public Object result;

    public ConfigureTracePermissionsContinuation(DrawingViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label, which marks the call as a resume
        // while the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        // null and false only fill the parameter slots; on resume the function works from the
        // values saved in this object's fields.
        return DrawingViewModel.configureTracePermissions(this.owner, null, false, this);
    }
}
