package app.editor;

import app.cloud2.DialogAction;

/**
 * Screen action: opens the find settings with the current scope option and search text.
 */
public final class FindSettingsScreen extends DialogAction {
    public final String findWhereOption;
    public final String findText;

    public FindSettingsScreen(String findWhereOption, String findText) {
        this.findWhereOption = findWhereOption;
        this.findText = findText;
    }
}
