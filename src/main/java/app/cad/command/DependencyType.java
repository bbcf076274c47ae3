package app.cad.command;

/**
 * The kind of file an external reference points at. Parcels carry the constant's name.
 */
public enum DependencyType {
    Dwg,
    Image
}
