package callbacks;

/** Companion object of CrossCloudFS. */
public final class CrossCloudFSCompanion {
}
