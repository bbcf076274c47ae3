/*
 * DialogAction variant carrying a Trace2, stored with no null check.
 */
package app.cloud2;

import app.cad.command.Trace2;

public final class ResourceState extends DialogAction {
    public final Trace2 resource;

    public ResourceState(Trace2 trace2) {
        this.resource = trace2;
    }
}
