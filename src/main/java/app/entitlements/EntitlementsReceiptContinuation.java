/*
 * Carries the state of a suspended EntitlementsService.verifyReceipt call and, on resume,
 * re-enters verifyReceipt with itself after recording the result.
 */
package app.entitlements;

import com.evrinex.autocad.services.entitlements.AcadEntitlementsException;
import com.evrinex.autocad.services.entitlements.EntitlementsService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntitlementsReceiptContinuation extends ContinuationImpl {
    public final EntitlementsService owner;
    public EntitlementsService service;
    public int label;
    public Object result;

    public EntitlementsReceiptContinuation(EntitlementsService $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws AcadEntitlementsException.PollException, AcadEntitlementsException.SubscriptionStatusException, AcadEntitlementsException.VerifyReceiptException {
        this.result = $result;
        // The sign bit marks a resume; any of the three declared entitlement exceptions from
        // verifyReceipt propagates out of here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyReceipt(null, false, this);
    }
}
