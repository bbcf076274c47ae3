package app.cad.command;

/**
 * Where an image to attach to the drawing comes from: the camera or the file picker. Dialogs pass
 * it on as its ordinal.
 */
public enum AttachedImage {
    Camera,
    FilePicker
}
