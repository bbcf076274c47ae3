package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: shows the drawing options of the named file, inline in the editor's flyout (large
 * screens) or as a bottom sheet; disablePlot turns the plot option off (view-only drawings).
 */
public final class DrawingOptionsAction extends DialogAction {
    public final String fileName;
    public final boolean inline;
    public final boolean disablePlot;

    public DrawingOptionsAction(String fileName, boolean inline, boolean disablePlot) {
        this.fileName = fileName;
        this.inline = inline;
        this.disablePlot = disablePlot;
    }
}
