/*
 * Keeps XrefResolver.openContext's state between suspensions in public fields: an input object, a
 * CloudStorageItem and two strings. invokeSuspend records the resumed value, flags label and
 * re-enters openContext with this object as the only non-null argument.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemNameContinuation extends ContinuationImpl {
    public final XrefResolver service;
    public Object savedInput;
    public CloudStorageItem savedItem;
    public String savedPath;
    public String savedName;
    public Object result;
    public int label;

    public ItemNameContinuation(final XrefResolver service, final ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    // Marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.openContext(null, null, this);
    }
}
