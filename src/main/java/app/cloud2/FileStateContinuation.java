/*
 * Resumption object for a suspended RecentItemManager.addRecentItem call. invokeSuspend records
 * the result in value, sets the flag bit, and re-enters the static addRecentItem with service, a
 * null argument and itself.
 */
package app.cloud2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileStateContinuation extends ContinuationImpl {
    /**
     * The five Object slots and savedText hold state across the suspension; nothing in this class
     * reads them.
     */
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public Object fifthSaved;
    public String savedText;
    public Object value;
    public int flags;
    public final RecentItemManager service;

    public FileStateContinuation(RecentItemManager recentItemManager, ContinuationImpl completion) {
        super(completion);
        service = recentItemManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks the call as a resumption rather than a fresh start.
        flags |= 0x80000000;
        return RecentItemManager.addRecentItem(service, null, this);
    }
}
