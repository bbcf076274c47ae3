package app.cloud2;

/** The file manager opens the settings screen. */
public final class SettingsAction extends UiAction {
    /** The action carries no state, so this one shared instance serves every post. */
    public static final SettingsAction instance = new SettingsAction();
}
