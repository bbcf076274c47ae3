/*
 * Builds the older editor's palette pieces by hand inside plain activities and checks how they
 * move and react. The drawer test adds canvas, content and palettes views to a
 * PalettesDrawerLayout and checks translation, content width and listener calls as the drawer
 * opens and closes. The tab test hosts a PaletteTabLayout fragment in PalettesHost, switches tabs,
 * opens the settings page, posts a drawing-loaded event on the bus and presses close. The last
 * test checks that the floating menu's behavior lifts it by the snackbar's height. After each step
 * the main looper is idled for one second.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.core.events.messages.DrawingLoadedEvent;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.FloatingMenu.FloatingMenuBehavior;
import com.evrinex.autocadws.components.PalettesDrawerLayout;
import com.evrinex.autocadws.events.bus.BusProvider;
import com.evrinex.autocadws.view.fragments.PaletteTabLayout;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.snackbar.Snackbar;
import com.lanvavex.core.CadCore;
import com.lanvavex.core.Document.ADDocumentContext;
import com.lanvavex.core.OpenGLCanvas.CadCanvas;
import com.lanvavex.core.ViewMode.ADViewModeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.core.ui.adapters.PaletteAdapter;
import app.main.core.ui.fragments.palettes.SettingsPanel;
import start.HostRunner;

/** The older editor's palettes: the drawer beside the drawing, its tabbed palettes, the floating menu. */
@RunWith(HostRunner.class)
public class OlderPalettesTest {

    /** The older editor's place for the palettes: it closes them when they ask. */
    public static class PalettesHost extends FragmentActivity implements PaletteTabLayout.PaletteTabLayoutListener {
        /**
         * Records listener calls in order; the tab test expects exactly one close.
         */
        final List<String> told = new ArrayList<>();

        @Override
        public void onPaletteClose() {
            told.add("close");
        }
    }

    /**
     * Advances the main looper's clock by one second and runs the tasks that fall due in that
     * span, letting work posted by a click finish before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void drawerSlidesThePalettesInBesideTheDrawingAndOut() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View canvas = new View(activity);
        View content = new View(activity);
        View palettes = new View(activity);
        // The editor's layout holds the canvas, the content and the palettes, in that order.
        PalettesDrawerLayout drawer = new PalettesDrawerLayout(activity) {{
            addView(canvas);
            addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            addView(palettes);
            onFinishInflate();
        }};
        List<String> told = new ArrayList<>();
        drawer.setDrawerListener(new PalettesDrawerLayout.DrawerListener() {
            public void onDrawerOpened() { told.add("opened"); }
            public void onDrawerClosed() { told.add("closed"); }
        });
        activity.setContentView(drawer);
        idle();
        // Closed at first: on a phone the palettes are as wide as the screen, out beyond its edge.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // With the drawer closed, the palettes are translated by one full screen width; on a 1080
        // px wide screen that is 1080.
        assertEquals((float) screenWidth, palettes.getTranslationX(), 0f);

        drawer.openDrawer();
        idle();
        assertEquals(View.VISIBLE, palettes.getVisibility());
        // Opening brings the palettes to translation 0, sets drawerOpen and shrinks the content's
        // width to 0.
        assertEquals(0f, palettes.getTranslationX(), 0f);
        assertTrue(drawer.drawerOpen);
        assertEquals(0, content.getLayoutParams().width);

        drawer.closeDrawer();
        idle();
        // Closing translates the palettes by their own width and restores the content width to the
        // screen width; the listener then holds opened and closed, once each and in that order.
        assertEquals((float) palettes.getWidth(), palettes.getTranslationX(), 0f);
        assertEquals(screenWidth, content.getLayoutParams().width);
        assertEquals(List.of("opened", "closed"), told);
    }

    @Test
    public void palettesSwitchTabsOpenTheSettingsPageAndClose() {
        PalettesHost host = Robolectric.buildActivity(PalettesHost.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        PaletteTabLayout palettes = new PaletteTabLayout();
        // commitNow attaches the fragment synchronously, so its views exist before idling.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), palettes).commitNow();
        idle();
        // The layout starts with five tabs, on Layers.
        assertEquals(5, palettes.tabLayout.getTabCount());
        assertEquals(PaletteAdapter.PaletteTab.Layers, palettes.currentTab);

        ((View) host.findViewById(R.id.blocks_selector).getParent()).performClick();
        idle();
        assertEquals(3, palettes.viewPager.getCurrentItem());
        assertEquals(PaletteAdapter.PaletteTab.Blocks, palettes.currentTab);

        // With pendingSettingsOpen set, selecting the settings tab flips SettingsPanel to its
        // second child, index 1, and records the source "Canvas Top Bar".
        palettes.pendingSettingsOpen = true;
        ((View) host.findViewById(R.id.settings_selector).getParent()).performClick();
        idle();
        // panels[4] is the fifth tab's panel, the settings one.
        SettingsPanel settings = (SettingsPanel) palettes.paletteAdapter.panels[4];
        assertEquals(1, settings.mPanelFlipper.getDisplayedChild());
        assertEquals("Canvas Top Bar", settings.mSource);

        // A drawing shown in 3D has no properties, blocks or drawing settings to show.
        CadCore.mIsInitialized = false; // a fresh process: the core starts once per process
        // The core is initialized with an empty map and nulls so that a CadCanvas can be built on
        // document context 1.
        CadCore.initialize(host.getApplication(), new HashMap<>(), null, null);
        CadCanvas canvas = new CadCanvas(new ADDocumentContext(1));
        // The view-mode controller is stubbed to report 3D, so the loaded event disables the
        // properties and settings selectors while the view selector stays enabled.
        canvas.mViewModeController = new ADViewModeController(null) {
            @Override
            public boolean isRenderingIn3D() { return true; }
        };
        // The enabled states are checked right after the post without idling, so the palettes
        // handle the event during the post itself.
        BusProvider.getInstance().post(new DrawingLoadedEvent(canvas));
        assertTrue(host.findViewById(R.id.view_selector).isEnabled());
        assertFalse(host.findViewById(R.id.properties_selector).isEnabled());
        assertFalse(host.findViewById(R.id.settings_selector).isEnabled());

        // On a phone the palettes fill the screen and carry their own close button.
        host.findViewById(R.id.palette_close).performClick();
        assertEquals(List.of("close"), host.told);
    }

    @Test
    public void floatingMenuRisesAboveASnackbar() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        FloatingActionsMenu menu = new FloatingActionsMenu(activity);
        // A 200 by 200 menu at the bottom-end corner carries FloatingMenuBehavior, which the
        // coordinator consults when the snackbar moves.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(200, 200);
        params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.END;
        params.setBehavior(new FloatingMenuBehavior(activity, null));
        coordinator.addView(menu, params);
        activity.setContentView(coordinator);
        idle();

        // LENGTH_INDEFINITE keeps the snackbar up while the checks run.
        Snackbar snackbar = Snackbar.make(coordinator, "Drawing deleted", Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
        idle();
        View bar = snackbar.getView();
        assertTrue(bar.getHeight() > 0);
        // The menu's translation must equal the bar's translation minus its height, within half a
        // pixel; a 144 px bar resting at translation 0 puts the menu at -144.
        assertEquals(bar.getTranslationY() - bar.getHeight(), menu.getTranslationY(), 0.5f);
    }
}
