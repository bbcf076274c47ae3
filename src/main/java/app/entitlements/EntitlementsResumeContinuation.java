/*
 * Carries the state of a suspended EntitlementsService.activateTrial call and re-enters
 * activateTrial with itself when the coroutine resumes.
 */
package app.entitlements;

import com.evrinex.autocad.services.entitlements.AcadEntitlementsException;
import com.evrinex.autocad.services.entitlements.EntitlementsService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntitlementsResumeContinuation extends ContinuationImpl {
    public final EntitlementsService service;
    public int label;
    public Object result;

    public EntitlementsResumeContinuation(EntitlementsService $this, ContinuationImpl $completion) {
        super($completion);
        this.service = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) throws AcadEntitlementsException.ActivateTrialException {
        this.result = $result;
        // The sign bit tells activateTrial this is a resume; an ActivateTrialException it throws
        // leaves through this method.
        this.label |= Integer.MIN_VALUE;
        return this.service.activateTrial(null, this);
    }
}
