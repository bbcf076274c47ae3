/*
 * Carries the state of a suspended EntitlementsService.getSubscriptionStatus call and re-enters it
 * with itself on resume.
 */
package app.entitlements;

import com.evrinex.autocad.services.entitlements.AcadEntitlementsException;
import com.evrinex.autocad.services.entitlements.EntitlementsService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntitlementsStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EntitlementsService service;

    public EntitlementsStatusContinuation(EntitlementsService $this, ContinuationImpl $completion) {
        super($completion);
        this.service = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws AcadEntitlementsException.SubscriptionStatusException {
        this.result = $result;
        // The sign bit tells getSubscriptionStatus this is a resume rather than a fresh call; its
        // SubscriptionStatusException propagates unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.service.getSubscriptionStatus(this);
    }
}
