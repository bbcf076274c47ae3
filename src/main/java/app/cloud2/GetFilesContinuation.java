/*
 * Holds the state of RecentItemManager.getRecentPath across suspensions: a saved receiver,
 * argument and value, three app.checks.w_2 references and two longs. On resume it stores the
 * result, sets the label's sign bit and re-enters getRecentPath with placeholder arguments (null,
 * 0, false) and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFilesContinuation extends ContinuationImpl {
    public int label;
    public Object savedReceiver;
    public Object savedArgument;
    public app.checks.w_2 firstRef;
    public Object savedValue;
    public app.checks.w_2 secondRef;
    public app.checks.w_2 thirdRef;
    public long firstLong;
    public long secondLong;
    public Object result;
    public final RecentItemManager owner;

    public GetFilesContinuation(RecentItemManager recentItemManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRecentPath(null, 0L, false, this);
    }
}
