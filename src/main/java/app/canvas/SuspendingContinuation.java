/*
 * Holds the suspension state of SelectionHandler.setSelectionProperty. When resumed, invokeSuspend
 * stores the delivered result, marks label, and re-enters setSelectionProperty with null arguments
 * and this continuation.
 */
package app.canvas;

import app.cad.command.PropertyType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SelectionHandler handler;

    public final SelectionHandler owner;
    public PropertyType parentType;
    public String propertyName;

    public SuspendingContinuation(SelectionHandler selectionHandler, ContinuationImpl continuation) {
        super(continuation);
        owner = selectionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.setSelectionProperty(null, null, this);
    }
}
