package app.cloud2;

/** The file manager asks whether to switch from the Google account the Drive source uses. */
public final class SwitchGoogleAccountAction extends DialogAction {
    public final String connectedAccount;

    public SwitchGoogleAccountAction(final String connectedAccount) {
        this.connectedAccount = connectedAccount;
    }
}
