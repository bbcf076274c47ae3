package companions;

/** Companion object of the native ConflictResolver class; its members are the class's static methods. */
public final class ConflictResolverCompanion {
}
