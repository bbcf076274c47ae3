/*
 * Dialog action that carries an auth result message, plus flags for silent and forced handling.
 */
package app.cloud2;

public final class AuthResultAction extends DialogAction {
    public final String message;
    public final boolean isForced;
    public final boolean isSilent;

    /**
     * The constructor takes isSilent before isForced, which is not the order the fields are
     * declared in.
     */
    public AuthResultAction(String message, boolean isSilent, boolean isForced) {
        this.message = message;
        this.isSilent = isSilent;
        this.isForced = isForced;
    }
}
