package dm.types;

/**
 * What an upload does when a file of the same name is already in the folder: Overwrite replaces
 * it, Fail leaves it and the upload is refused.
 */
public enum ConflictPolicy {
    Overwrite,
    Fail
}
