package ui.canvas.animation;

/**
 * PalettesRailSavedState's companion object; its creator is the class's CREATOR.
 */
public final class SavedStateCompanion {
}
