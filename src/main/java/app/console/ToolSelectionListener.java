/*
 * Two abstract AcadColor callbacks without defaults; implementers must define both.
 */
package app.console;

import app.cad.command.AcadColor;

public interface ToolSelectionListener {
    void onToolChanged(AcadColor acadColor);

    void onToolSelected(AcadColor acadColor);
}
