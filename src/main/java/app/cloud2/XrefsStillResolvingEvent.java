package app.cloud2;

/**
 * Dialog action sent when an image is picked while the drawing's references are not resolved yet;
 * the editor shows the still-resolving dialog. It carries no data: only its type tells handlers
 * apart.
 */
public final class XrefsStillResolvingEvent extends DialogAction {
}
