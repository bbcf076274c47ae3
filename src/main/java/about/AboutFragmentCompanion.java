package about;

/** Companion of {@link AboutFragment}. */
public final class AboutFragmentCompanion {
}
