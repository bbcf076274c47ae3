package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the plot-to-PDF view over the editor.
 */
public final class PlotToPdfScreen extends DialogAction {
}
