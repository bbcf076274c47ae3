package canvasui;

import app.cloud2.DialogAction;

/**
 * Navigation event of the trace palette: Opens the markup properties screen of the trace palette.
 */
public final class MarkupPropertiesAction extends DialogAction {
}
