package app.cad.command;

/** The sketch tool in use. Parcels carry the constant's name. */
public enum ToolType {
    PEN,
    HIGHLIGHTER
}
