/*
 * Continuation for a suspended getShareLinks call on a ShareLinksClient. invokeSuspend records the
 * resumed value and calls getShareLinks again with this object, which then carries both that value
 * and the flagged label.
 */
package app.service.calls;

import com.evrinex.autocad.services.shareLinks.AcadShareLinksException;
import com.evrinex.autocad.services.shareLinks.ShareLinksClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareLinksContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Its sign bit is set on each resume, before getShareLinks receives this continuation.
     */
    public int resultLabel;
    public final ShareLinksClient service;

    public ShareLinksContinuation(ShareLinksClient shareLinksClient, ContinuationImpl continuation) {
        super(continuation);
        this.service = shareLinksClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws AcadShareLinksException.GetShareLinksException {
        // Store the resumed value and flag the label before re-entering the suspend call.
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.service.getShareLinks(null, this);
    }
}
