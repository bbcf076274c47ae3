package companions;

/** Companion object of the native FileContext class; its members are the class's static methods. */
public final class FileContextCompanion {
}
