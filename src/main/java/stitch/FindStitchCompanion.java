package stitch;

/**
 * Companion holder with no members, exposed as FindStitchFragment.Companion.
 */
public final class FindStitchCompanion {
}
