/*
 * DialogAction variant carrying an AcadColor, stored as given with no null check.
 */
package app.cloud2;

import app.cad.command.AcadColor;

public final class SourceState extends DialogAction {
    public final AcadColor source;

    public SourceState(AcadColor acadColor) {
        this.source = acadColor;
    }
}
