package stitch;

/**
 * The companion object of ActivityInsightsHeadlessStitchView; it holds no members.
 */
public final class ActivityInsightsStitchCompanion {
}
