package app.cad.command;

/**
 * What a connected paper was made from; the names are the engine's ConnectedPaperSourceType names.
 * Parcels carry the constant's name.
 */
public enum SourceType {
    None,
    Image,
    Pdf,
    AccPdf,
    AccDwgSheet
}
