/*
 * Dialog action carrying a single loading flag, either true or false.
 */
package app.cloud2;

public final class ShowLoadingEvent extends DialogAction {
    public final boolean loading;

    public ShowLoadingEvent(final boolean loading) {
        this.loading = loading;
    }
}
