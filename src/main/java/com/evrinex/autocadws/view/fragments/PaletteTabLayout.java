/*
 * A fragment that shows a row of five icon tabs over a pager of palette panels. Selecting a tab
 * moves the pager, because swiping is switched off. Event-bus messages turn tabs on or off
 * according to the loaded canvas and its 3D rendering state. The fragment listens to the bus only
 * between onStart and onStop, and the host activity must implement PaletteTabLayoutListener.
 */
package com.evrinex.autocadws.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvavex.core.OpenGLCanvas.CadCanvas;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.legacy.analytics.CadAnalytics;
import com.evrinex.autocadws.view.customViews.PaletteProBannerStripView;
import com.evrinex.autocadws.view.customViews.SwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import com.app.core.events.messages.DrawingLoadedEvent;
import app.main.core.components.events.RenderingModeChangedEvent;
import app.main.core.ui.adapters.PaletteAdapter;
import app.main.core.ui.fragments.palettes.SettingsPanel;
import app.main.core.ui.listeners.CloseClickListener;
import com.squareup.otto.Subscribe;

public class PaletteTabLayout extends Fragment implements View.OnGenericMotionListener {

    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    public interface PaletteTabLayoutListener {
        void onPaletteClose();
    }

    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;
    public LottieAnimationView closeButton;
    public PaletteTabLayoutListener listener;
    public LinearLayout tabStrip;

    public PaletteAdapter paletteAdapter;

    /**
     * Read from a boolean resource; when true, the close button is made visible.
     */
    public boolean fullScreenDrawer;

    /**
     * The tab currently shown. Its ordinal indexes the tab strip, the TabLayout tabs and the pager
     * pages, and it is saved across recreation under "CURR_TAB".
     */
    public PaletteAdapter.PaletteTab currentTab;

    /**
     * When true, the next selection of the Settings tab flips the settings panel to its settings
     * page once, and then the flag is cleared.
     */
    public boolean pendingSettingsOpen;

    /**
     * Null until a DrawingLoadedEvent brings a canvas; the Blocks abort in onTabSelected is
     * skipped while null.
     */
    public CadCanvas canvas;

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions live only while the fragment is started, so bus events reach it just
        // between onStart and onStop.
        BusProvider.getInstance().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onDrawingLoaded(DrawingLoadedEvent event) {
        canvas = event.canvas;
        if (canvas != null) {
            // Every tab is enabled first, then three are disabled if rendering in 3D. For example,
            // in 3D only Layers and View stay usable, while Properties, Blocks and Settings are
            // disabled.
            for (PaletteAdapter.PaletteTab paletteTab : PaletteAdapter.PaletteTab.values()) {
                setTabEnabled(paletteTab, true);
            }

            boolean enabled = !canvas.viewModeManager().isRenderingIn3D();
            setTabEnabled(PaletteAdapter.PaletteTab.Properties, enabled);
            setTabEnabled(PaletteAdapter.PaletteTab.Blocks, enabled);
            setTabEnabled(PaletteAdapter.PaletteTab.Settings, enabled);
        }
    }

    @Subscribe
    public void RenderingModeChangedEvent(RenderingModeChangedEvent event) {
        // A rendering-mode change disables every tab. Tabs come back only when a
        // DrawingLoadedEvent arrives with a non-null canvas.
        for (PaletteAdapter.PaletteTab paletteTab : PaletteAdapter.PaletteTab.values()) {
            setTabEnabled(paletteTab, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PaletteTabLayoutListener) {
            listener = (PaletteTabLayoutListener) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement PaletteTabLayoutListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("CURR_TAB", currentTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.old_design_palettes_tab_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnGenericMotionListener(this);

        // Layers is the default unless a saved state supplies the tab.
        currentTab = PaletteAdapter.PaletteTab.Layers;

        if (savedInstanceState != null) {
            currentTab = (PaletteAdapter.PaletteTab) savedInstanceState.getSerializable("CURR_TAB");
        }

        tabLayout = view.findViewById(R.id.tab_layout);
        // The first child of TabLayout is treated as the strip that holds the tab views, and
        // setTabEnabled indexes into it by ordinal.
        tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        viewPager = (SwipeableViewPager) view.findViewById(R.id.palette_view_pager);

        closeButton = (LottieAnimationView) view.findViewById(R.id.palette_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        fullScreenDrawer = getResources().getBoolean(R.bool.fullScreenDrawer);
        if (fullScreenDrawer) {
            closeButton.setVisibility(View.VISIBLE);
        }

        // The tabs must be added in the same order as the PaletteTab enum, since positions are
        // converted with values()[position] and the settings panel is read as panels[4].
        addTab(R.drawable.layers_selector, "Layers", R.id.layers_selector);
        addTab(R.drawable.view_selector, "View", R.id.view_selector);
        addTab(R.drawable.properties_selector, "Properties", R.id.properties_selector);
        addTab(R.drawable.blocks_selector, "Blocks", R.id.blocks_selector);
        addTab(R.drawable.settings_selector, "Drawing Settings", R.id.settings_selector);

        // The adapter is sized from the tab count, which is five here.
        paletteAdapter = new PaletteAdapter(getActivity().getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(paletteAdapter);
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        // With swiping off, pages change only through tab selection, which keeps currentTab in
        // step with the pager.
        viewPager.setSwipeEnable(false);

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentTab still holds the previous tab here, so leaving Blocks aborts any block
                // insertion in progress.
                if (currentTab == PaletteAdapter.PaletteTab.Blocks) {
                    if (canvas != null) {
                        canvas.blocksProvider().abortBlockInsertProcess();
                    }
                }

                // decide smoothScroll for viewpager based on nearest proximity of tabs
                boolean smoothScroll = Math.abs(tab.getPosition() - currentTab.ordinal()) == 1;
                // For example, going from Layers (0) to View (1) scrolls smoothly, while going
                // from Layers (0) to Settings (4) jumps straight there.
                viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
                // currentTab is updated only after the scroll decision, which needs the old
                // ordinal.
                currentTab = PaletteAdapter.PaletteTab.values()[tab.getPosition()];

                if (currentTab == PaletteAdapter.PaletteTab.Settings && pendingSettingsOpen) {
                    // Switch the settings panel to its settings page if it isn't shown yet
                    SettingsPanel settingsPanel = (SettingsPanel) paletteAdapter.panels[4];
                    // Child 1 of the flipper is taken as the settings page. The button is clicked
                    // only if that page isn't already displayed, and the flag is cleared either
                    // way.
                    if (settingsPanel.mPanelFlipper.getDisplayedChild() != 1) {
                        settingsPanel.mSource = "Canvas Top Bar";
                        settingsPanel.mPaletteSettingsButton.callOnClick();
                    }
                    pendingSettingsOpen = false;
                }

                if (currentTab == PaletteAdapter.PaletteTab.Layers) {
                    // The preference defaults to true, so the analytics event fires on each Layers
                    // selection until that key is set false.
                    boolean isNewLayersFeature =PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(PaletteProBannerStripView.preferenceKey(PaletteProBannerStripView.ProBannerType.Layers),true);
                    if (isNewLayersFeature) {
                        CadAnalytics.featureIntroductionScreenLoad(getString(R.string.event_key_value_new_layer_color));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);


        ViewCompat.setElevation(view.findViewById(R.id.palette_top_layout), getResources().getDimension(R.dimen.palette_tab_layout_elevation));
    }

    public final void addTab(int satesList, String contentDesc, int tabItemId) {
        ImageView imgView = new ImageView(getContext());
        imgView.setId(tabItemId);
        imgView.setImageResource(satesList);
        imgView.setContentDescription(contentDesc);

        TabLayout.Tab newTabItem = tabLayout.newTab();
        newTabItem.setCustomView(imgView);
        // Only the first tab added, when the count is still zero, is selected.
        tabLayout.addTab(newTabItem, tabLayout.getTabCount() == 0);
    }

    public final void setTabEnabled(PaletteAdapter.PaletteTab tab, boolean enabled) {
        // The strip child and the tab's custom view are both toggled; disabling the strip child
        // also makes it unclickable.
        View view = tabStrip.getChildAt(tab.ordinal());
        view.setEnabled(enabled);
        view.setClickable(enabled);

        TabLayout.Tab t = tabLayout.getTabAt(tab.ordinal());

        if (t != null && t.getCustomView() != null) {
            t.getCustomView().setEnabled(enabled);
        }
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent motionEvent) {
        // Returning true consumes every generic motion event, such as mouse scroll or hover, on
        // the root view.
        return true;
    }
}
