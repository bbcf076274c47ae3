package canvasui;

import app.cloud2.DialogAction;

/**
 * Navigation event of the trace palette: Opens the camera to take a photo for a markup import.
 */
public final class CameraAction extends DialogAction {
}
