/*
 * UI action carrying one Trace2 payload from the command package.
 */
package app.cloud2;

import app.cad.command.Trace2;

public final class ImportAction extends UiAction {
    public final Trace2 payload;

    public ImportAction(Trace2 trace2) {
        this.payload = trace2;
    }
}
