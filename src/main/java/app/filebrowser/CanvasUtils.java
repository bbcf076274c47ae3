/*
 * Declares an empty final class with no declared members.
 */
package app.filebrowser;

public final class CanvasUtils {}
