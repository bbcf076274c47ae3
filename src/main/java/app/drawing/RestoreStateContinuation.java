/*
 * Keeps the state of the restoreState coroutine between suspensions. It resumes through an
 * instance call on the stored DrawingViewModel rather than a static function.
 */
package app.drawing;

import android.os.Parcelable;
import app.canvas.SystemVariableSync;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for DrawingViewModel.restoreState.
 */
public final class RestoreStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DrawingViewModel editor;
    public SystemVariableSync pending2;
    public Object arg;
    public SystemVariableSync pending;
    public Parcelable parcel;
    public int index;

    public RestoreStateContinuation(DrawingViewModel appDependencies, ContinuationImpl continuation) {
        super(continuation);
        this.editor = appDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result is stored and label flagged before this call, since the resumed state machine
        // reads both from this object to choose its step.
        return this.editor.restoreState(this);
    }
}
