package app.auth;

/**
 * Where the interactive browser sign-in stands: not started, the browser shown, its answer being
 * processed, or ended with a published result.
 */
public enum ManualAuthState {
    None,
    Progress,
    Processing,
    Finished
}
