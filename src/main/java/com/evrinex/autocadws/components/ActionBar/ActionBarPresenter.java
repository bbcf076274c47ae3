package com.evrinex.autocadws.components.ActionBar;

import com.evrinex.autocadws.core.settings.SettingsProvider;

/**
 * The drawing's top bar state: whether the palettes drawer is open (the pull tab shows it) and
 * whether the bar is hidden. The bar's buttons reach the screen through the listener.
 */
public class ActionBarPresenter {
    public final ActionBarView view;
    public final SettingsProvider settings;
    public final boolean isTablet;
    public ActionBarPresenterListener listener;
    public boolean drawerOpened;
    public boolean hidden;

    public ActionBarPresenter(ActionBarView view, SettingsProvider settings, boolean isTablet) {
        this.view = view;
        this.settings = settings;
        this.isTablet = isTablet;
        updateDrawerState();
    }

    public void export() {
        listener.onExportClicked();
    }

    public void setDrawerOpened(boolean opened) {
        drawerOpened = opened;
        updateDrawerState();
    }

    public void updateDrawerState() {
        if (drawerOpened) {
            view.setPullTabOpen();
        } else {
            view.setPullTabClosed();
        }
    }

    public interface ActionBarPresenterListener {
        void onCloseClicked();

        void onShareClicked();

        void onExportClicked();

        void onPaletteSwitchClicked();
    }
}
