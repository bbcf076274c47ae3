/*
 * Fills the branch table read by ItemActionsObserver: ordinal 0 gets branch 1, ordinal 2 gets 2,
 * ordinal 1 gets 3, and any further ordinal stays 0, which matches no branch. Each write has its
 * own try, so a NoSuchFieldError leaves just that slot at 0.
 */
package app.fileactions;

import app.cloud2.OfflineState2;

public abstract class OfflineStateSwitchMap {
    // Maps each state's ordinal to the branch taken in ItemActionsObserver.
    public static final int[] $SwitchMap$app$cloud2$OfflineState2;

    static {
        int[] iArr = new int[OfflineState2.values().length];
        try {
            OfflineState2 state = OfflineState2.AVAILABLE;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineState2 state = OfflineState2.AVAILABLE;
            iArr[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OfflineState2 state = OfflineState2.AVAILABLE;
            iArr[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cloud2$OfflineState2 = iArr;
    }
}
