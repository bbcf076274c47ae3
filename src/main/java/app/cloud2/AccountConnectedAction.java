/*
 * Dialog action carrying the id of a connected account; the constructor rejects a null id before
 * storing it.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountConnectedAction extends DialogAction {
    public final String connectedAccountId;

    public AccountConnectedAction(final String connectedAccountId) {
        Intrinsics.checkNotNullParameter(connectedAccountId, "connectedAccountId");
        this.connectedAccountId = connectedAccountId;
    }
}
