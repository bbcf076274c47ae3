package app.cad.command;

/**
 * Size of the preview image the engine saves with a drawing (the THUMBSIZE system variable); the
 * app asks for 128 by 128 pixels, sent as the variable's value 1.
 */
public enum ThumbSize {
    SIZE_128
}
