package canvasui;

import app.cloud2.DialogAction;

/**
 * Navigation event of the trace palette: Opens the photo picker to choose an image for a markup import.
 */
public final class PhotoPickerAction extends DialogAction {
}
