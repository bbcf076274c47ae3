package app.actions;

/** The companion object of {@link DraftingSettingsFragment}: it holds no state, and callers only read it. */
public class DraftingSettingsCompanion {
}
