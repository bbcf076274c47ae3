/*
 * Carries the state of a suspended EntitlementsService.pollPurchase call, including the product
 * id, timeout and last response, and restarts pollPurchase with itself when the coroutine resumes.
 */
package app.entitlements;

import com.evrinex.autocad.services.entitlements.AcadEntitlementsException;
import com.evrinex.autocad.services.entitlements.EntitlementsService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.checks.v_2;

public final class EntitlementsPollContinuation extends ContinuationImpl {
    public final EntitlementsService owner;
    public String productId;
    public v_2 response;
    public EntitlementsService service;
    public long timeoutMillis;
    public int label;
    public Object result;

    public EntitlementsPollContinuation(EntitlementsService $owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = $owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws AcadEntitlementsException.PollException {
        this.result = $result;
        // The sign bit marks a resume; a PollException from pollPurchase passes straight out of
        // invokeSuspend.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollPurchase(null, this);
    }
}
