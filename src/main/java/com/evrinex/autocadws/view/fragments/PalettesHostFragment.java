/*
 * Builds the editor's palette bar: a tab host of nested child fragments for layers, view,
 * properties, blocks, design feed and settings, each shown through a colored icon button. On
 * attach it casts the host activity to PalettesDataProvider. The child palettes get the file
 * entity, editor managers, settings and selector by calling back into this fragment, which
 * forwards each request to that activity. The view is built in onCreateView and the tab host
 * reference is dropped in onDestroyView, so the tab-widget helpers depend on that view existing.
 * Activity results are passed on to the design feed child.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentMarkerManager;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Selection.ADDrawingSelector;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayersManager;
import com.evrinex.autocad360.cadviewer.sdk.Layouts.ADLayoutsManager;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;
import com.evrinex.autocad360.cadviewer.sdk.ViewMode.ADViewModeController;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.providers.PalettesDataProvider;
import com.evrinex.autocadws.view.customViews.PaletteTabButton;
import com.evrinex.autocadws.view.fragments.designfeed.DesignFeedFragment;
import com.evrinex.autocadws.view.fragments.settings.DrawingSettingsFragment;
import com.evrinex.autocadws.view.fragments.settings.SettingsPaletteFragment;
import com.evrinex.helpers.controller.DisplayUtils;
import com.evrinex.helpers.view.fragments.BaseFragment;
import com.evrinex.sdk.AccessLevel;
import com.evrinex.sdk.model.entities.FileEntity;

/**
 * Implements the provider interfaces of the design feed, layers, drawing settings and view
 * palettes, so one object answers all their data requests by delegation.
 */
public class PalettesHostFragment extends BaseFragment implements DesignFeedFragment.DesignFeedDataProvider, LayersPaletteFragment.LayersDataProvider, DrawingSettingsFragment.DrawingSettingsDataProvider, ViewPaletteFragment.ViewDataProvider
{
    /**
     * Host activity, set in onAttach; every provider getter reads it, so those calls need the
     * fragment to be attached first.
     */
    private PalettesDataProvider dataProvider;
    /**
     * Created in onCreateView and set to null in onDestroyView; outside callers must handle the
     * null case, as setTabsEnabled does.
     */
    public StateLossFragmentTabHost tabHost;
    private PaletteTabButton settingsButton;
    private PaletteTabButton viewButton;
    private PaletteTabButton designFeedButton;
    private PaletteTabButton layersButton;
    private PaletteTabButton blocksButton;
    private PaletteTabButton propertiesButton;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails here, while attaching, rather than later when a palette first asks
            // for data.
            this.dataProvider = (PalettesDataProvider)this.getActivity();
        }
        catch (ClassCastException ex) {
            // Rethrown with the activity's class name so the message shows which activity lacks
            // the interface; the original exception is not chained as the cause.
            throw new ClassCastException(this.getActivity().getClass().getSimpleName() + " must implement PalettesDataProvider and AnalyticsDataProvider");
        }
    }

    public final BlocksPaletteFragment getBlocksPalette() {
        // Looks up by the same tag used when the blocks tab is added; yields null if no fragment
        // with that tag is currently in the child fragment manager, for instance when the blocks
        // tab was not added.
        return (BlocksPaletteFragment)this.getChildFragmentManager().findFragmentByTag("com.evrinex.autocad360.view.fragments.PalettesHostFragment.BLOCKS_PALETTE_FRAGMENT");
    }

    public final void setTabWidgetPadding(final int n) {
        // Only the left padding changes; top, right and bottom are set to zero. There is no null
        // check, so this must run between onCreateView and onDestroyView.
        this.tabHost.getTabWidget().setPadding(n, 0, 0, 0);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Fixed 44 dp tab bar height, converted to pixels for the current screen.
        final int tabHeight = DisplayUtils.dpToPx(this.getActivity(), 44.0f);
        (this.tabHost = new StateLossFragmentTabHost(this.getActivity())).setup(this.getActivity(), this.getChildFragmentManager());
        this.tabHost.getTabWidget().setDividerDrawable(null);
        this.tabHost.getTabWidget().getLayoutParams().height = tabHeight;
        (this.blocksButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c26), this.getResources().getColor(R.color.c27))).setImageResource(R.drawable.editor_nav_palette_blocks);
        this.blocksButton.setContentDescription("Blocks");
        (this.layersButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c81), this.getResources().getColor(R.color.c80))).setImageResource(R.drawable.editor_nav_palette_layers);
        this.layersButton.setPadding(7, 5, 7, 5);
        this.layersButton.setContentDescription("Layers");
        (this.designFeedButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c47), this.getResources().getColor(R.color.c17))).setImageResource(R.drawable.editor_nav_palette_design_feed);
        this.designFeedButton.setPadding(7, 5, 7, 5);
        this.designFeedButton.setContentDescription("Design Feed");
        (this.viewButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c11), this.getResources().getColor(R.color.c83))).setImageResource(R.drawable.editor_nav_palette_view);
        this.viewButton.setPadding(7, 5, 7, 5);
        this.viewButton.setContentDescription("View");
        (this.propertiesButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c85), this.getResources().getColor(R.color.c84))).setImageResource(R.drawable.editor_nav_palette_properties);
        this.propertiesButton.setPadding(7, 5, 7, 5);
        this.propertiesButton.setContentDescription("Properties");
        (this.settingsButton = new PaletteTabButton(this.getActivity(), this.getResources().getColor(R.color.c4), this.getResources().getColor(R.color.c9), this.getResources().getColor(R.color.c44), this.getResources().getColor(R.color.c36))).setImageResource(R.drawable.editor_nav_palette_settings);
        this.settingsButton.setPadding(7, 5, 7, 5);
        this.settingsButton.setContentDescription("Drawing Settings");
        // Tabs are added in display order; each tag string is the key for finding that palette
        // fragment later and must match the strings used in getBlocksPalette and onActivityResult.
        this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.LAYERS_PALETTE_FRAGMENT").setIndicator(this.layersButton), LayersPaletteFragment.class);
        this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.VIEW_PALETTE_FRAGMENT").setIndicator(this.viewButton), ViewPaletteFragment.class);
        // Free builds only get the properties and blocks palettes with full access
        if (!"production".equals("free") || AccessLevel.hasFullAccess()) {
            this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.PROPERTIES_PALETTE_FRAGMENT").setIndicator(this.propertiesButton), PropertiesPaletteFragment.class);
            this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.BLOCKS_PALETTE_FRAGMENT").setIndicator(this.blocksButton), BlocksPaletteFragment.class);
        }
        this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.DESIGN_FEED_FRAGMENT").setIndicator(this.designFeedButton), DesignFeedFragment.class);
        this.tabHost.addTab(this.tabHost.newTabSpec("com.evrinex.autocad360.view.fragments.PalettesHostFragment.SETTINGS_PALETTE_FRAGMENT").setIndicator(this.settingsButton), SettingsPaletteFragment.class);
        // The tab host is returned directly as this fragment's view; the inflater and container
        // arguments go unused.
        return this.tabHost;
    }

    public final void setTabsEnabled(final boolean b) {
        // Guards against calls before onCreateView or after onDestroyView, when tabHost is null;
        // the call then does nothing.
        if (this.tabHost != null) {
            this.tabHost.getTabWidget().setEnabled(b);
        }
    }

    public final void setButtonsEnabled(final boolean enabled) {
        // Touches only the properties, blocks and settings buttons; layers, view and design feed
        // keep their state. The buttons have no null check, so this must follow onCreateView.
        this.propertiesButton.setEnabled(enabled);
        this.blocksButton.setEnabled(enabled);
        this.settingsButton.setEnabled(enabled);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.editor_palletes_host_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so setTabsEnabled becomes a no-op once the view is gone; the button fields keep
        // their references.
        this.tabHost = null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is handed to the design feed child after the default handling; the lookup
        // result is used without a null check, so the design feed fragment must already be in the
        // child fragment manager.
        this.getChildFragmentManager().findFragmentByTag("com.evrinex.autocad360.view.fragments.PalettesHostFragment.DESIGN_FEED_FRAGMENT").onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * This and the getters below pass straight through to the host activity captured in onAttach,
     * giving child palettes access to editor state without knowing the activity.
     */
    @Override
    public final FileEntity getFileEntity() {
        return this.dataProvider.getFileEntity();
    }

    @Override
    public final ADLayersManager getLayersManager() {
        return this.dataProvider.getLayersManager();
    }

    @Override
    public final ADLayoutsManager getLayoutsManager() {
        return this.dataProvider.getLayoutsManager();
    }

    @Override
    public final ADViewModeController getViewModeController() {
        return this.dataProvider.getViewModeController();
    }

    @Override
    public final ADDocumentMarkerManager getDocumentMarkerManager() {
        return this.dataProvider.getDocumentMarkerManager();
    }

    @Override
    public final ADDrawingSettings getDrawingSettings() {
        return this.dataProvider.getDrawingSettings();
    }

    @Override
    public final ADToolManager getToolManager() {
        return this.dataProvider.getToolManager();
    }

    @Override
    public final ADDrawingSelector getDrawingSelector() {
        return this.dataProvider.getDrawingSelector();
    }
}
