package com.evrinex.autocadws.components.ActionBar;

/** What the drawing's top bar shows, as its presenter asks for it. */
public interface ActionBarView {
    void hide();

    void setTitle(String title);

    void setShareEnabled(boolean enabled);

    void setExportVisible(boolean visible);

    void setExportEnabled(boolean enabled);

    void setPullTabOpen();

    void setPullTabClosed();

    void setTitleFormatted(int stringId, String str1, String str2, int colorId);

    void showExportNotSupported();
}
