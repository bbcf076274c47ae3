package app.cloud2;

public final class AccountConnectedAction extends DialogAction {
    public final String connectedAccountId;

    /**
     * The id is stored as given, with no format check.
     */
    public AccountConnectedAction(final String connectedAccountId) {
        qo.k_2.f(connectedAccountId, "connectedAccountId");
        this.connectedAccountId = connectedAccountId;
    }
}
