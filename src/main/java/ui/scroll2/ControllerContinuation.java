/*
 * Holds the suspended state of WeightData.execute. On resumption it saves the incoming result,
 * sets the sign bit of label, and calls execute again with itself, leaving the lower bits of label
 * unchanged for that call to read.
 */
package ui.scroll2;

import coroutine.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public WeightData owner;
    public Object result;
    public int label;
    public final WeightData receiver;

    public ControllerContinuation(WeightData weightData, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = weightData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.execute(this);
    }
}
