/*
 * DialogAction variant that wraps one ViewConfig.
 */
package app.cloud2;

public final class ViewConfigState extends DialogAction {
    public final ViewConfig config;

    public ViewConfigState(ViewConfig viewConfig) {
        this.config = viewConfig;
    }
}
