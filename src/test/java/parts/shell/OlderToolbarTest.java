/*
 * Builds the older editor's tool bars by hand in one fragment activity and drives them by clicks
 * and tags. The first test assembles a ToolbarView from a measure category holding one distance
 * action and a GPS category holding a custom panel. It checks that a category opens its actions
 * row, that an action reports its tool and dims other categories, and that the GPS category shows
 * its panel. The second test gives CadToolbar stub tool, color and location objects through a
 * DrawingSession, then walks through measure, markup image, color, GPS and the swap between the
 * drawing and editing tool bars. Each click is followed by a one-second idle.
 */
package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocad360.cadviewer.sdk.Colors.ADDrawingColorsHandler;
import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolManager;
import com.evrinex.autocad360.cadviewer.sdk.Location.ADLocationProviderManager;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.drawing.events.DrawingSession;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.customViews.CadToolbar;
import com.evrinex.autocadws.view.customViews.InsertImageAction;
import com.evrinex.autocadws.view.customViews.MeasureAction;
import com.evrinex.autocadws.view.customViews.ShowEditingToolbarListener;
import com.evrinex.autocadws.view.customViews.gps.GpsToolbarController;
import com.lanvavex.core.Location.ADLocationData;
import com.evrinex.autocadws.view.customViews.CategoryToolbar;
import com.evrinex.autocadws.view.customViews.ToolbarActionItem;
import com.evrinex.autocadws.view.customViews.ToolbarItemView;
import com.evrinex.autocadws.view.customViews.ToolbarView;
import com.evrinex.autocadws.view.toolbar.ToolbarEventsListener;
import com.evrinex.sdk.model.entities.FileEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.HostRunner;

/** The older editor's tool bar rows: a category opens its tools, a tool starts, the GPS panel shows. */
@RunWith(HostRunner.class)
public class OlderToolbarTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the hint title text shown inside a tool bar row.
     */
    private static String hintTitle(View row) {
        return ((TextView) row.findViewById(R.id.hintTitle)).getText().toString();
    }

    @Test
    public void aCategoryOpensItsToolsAndTheGpsCategoryItsPanel() {
        ToolbarView toolbar = new ToolbarView(activity);
        activity.setContentView(toolbar);
        List<ADToolTypes> started = new ArrayList<>();
        // Only onToolSelected is recorded; the other callbacks do nothing or return null.
        toolbar.setToolbarEventsListener(new ToolbarEventsListener() {
            public void onToolSelected(ADToolTypes tool) { started.add(tool); }
            public void onCloseRequested() { }
            public Integer getSelectedColor() { return null; }
            public void onColorSelected(int color) { }
            public void onColorByLayerSelected() { }
        });
        ToolbarActionItem distance = new ToolbarActionItem(activity);
        distance.setActionText(R.string.ToolbarTitle_Distance);
        distance.toolType = ADToolTypes.ADToolTypeMeasureDistance;
        distance.setToolTip(R.string.DistanceToolTip, R.string.DistanceHint);
        ToolbarItemView measure = new ToolbarItemView(activity);
        measure.setMenuText(R.string.ToolbarTitle_Measure);
        // Wrapping in ArrayList hands the tool bar a mutable list instead of the immutable one
        // List.of returns.
        measure.setActionItemsList(new ArrayList<>(List.of(distance)));
        View panel = new View(activity);
        ToolbarItemView gps = new ToolbarItemView(activity);
        gps.setMenuText(R.string.ToolbarTitle_GPS);
        gps.setCustomView(panel);
        // createToolbar("categories") makes the category row, and its items are the two categories
        // in order.
        toolbar.createToolbar("categories").setToolbarItems(new ArrayList<>(List.of(measure, gps)));

        measure.performClick();
        idle();
        CategoryToolbar actions = toolbar.getActionsToolbar();
        assertEquals(List.of(distance), actions.getToolbarItems());
        assertEquals(View.VISIBLE, actions.getVisibility());
        // Clicking the Distance action sends ADToolTypeMeasureDistance to the listener, shows the
        // tool's hint title and dims the GPS category to alpha 0.3.
        actions.findViewWithTag("Distance").performClick();
        idle();
        assertEquals(List.of(ADToolTypes.ADToolTypeMeasureDistance), started);
        assertEquals("Measure distance", hintTitle(actions));
        assertEquals(0.3f, gps.getAlpha(), 0.01f);

        gps.performClick();
        idle();
        // The actions row is read again after the switch; it now hosts the panel as its custom
        // view, and measure is back at full alpha.
        actions = toolbar.getActionsToolbar();
        assertSame(panel, actions.customView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("GPS", hintTitle(actions));
        assertEquals(1f, measure.getAlpha(), 0.01f);
        assertSame(gps, toolbar.getCategoryToolbar().getSelectedView());
    }

    @Test
    public void theDrawingToolBarStartsToolsAndGivesWayToTheEditingToolBar() {
        CadToolbar cad = new CadToolbar(activity, null);
        activity.setContentView(cad);
        cad.activity = activity;
        cad.fragmentManager = activity.getSupportFragmentManager();
        cad.toolbarHost = new CadToolbar.ToolbarHost() {
            public void onImageToolOpened() { }
            public boolean shouldHideToolbars() { return false; }
            public void onImageToolClosed() { }
            public boolean isImageToolAvailable() { return true; }
        };
        // Two ARGB entries, red and blue; the first equals activeColor, so it starts selected.
        cad.colorIndexes = List.of(0xFFFF0000, 0xFF0000FF);
        List<ADToolTypes> started = new ArrayList<>();
        // In this stub, activateTool appends to started, the current tool is the last one started,
        // and the default tool counts as selected only while nothing has started.
        ADToolManager tools = new ADToolManager(null) {
            public void activateTool(ADToolTypes tool) { started.add(tool); }
            public ADToolTypes getCurrentToolType() { return started.isEmpty() ? null : started.get(started.size() - 1); }
            public boolean isDefaultToolSelected() { return started.isEmpty(); }
        };
        FileEntity drawing = new FileEntity();
        drawing.canEdit = true;
        drawing.type = FileEntity.STORAGE_TYPE_DRAWING;
        // This palette stub keeps the active color in a field.
        ADDrawingColorsHandler palette = new ADDrawingColorsHandler(null) {
            int active;
            public void setActiveColor(int color) { active = color; }
            public int getActiveColor() { return active; }
        };
        cad.activeColor = 0xFFFF0000;
        cad.drawingSession = new DrawingSession(drawing, palette, tools, new ADLocationProviderManager(new ADDocumentContext(0), null));
        // rebuildToolbars comes after all the field assignments above, from which it builds the
        // rows.
        cad.rebuildToolbars();

        // Category and action views are found by tag; Measure then Area activates
        // ADToolTypeMeasureArea and shows a MeasureAction sub-menu.
        cad.findViewWithTag("Measure").performClick();
        idle();
        cad.drawingToolbar.getActionsToolbar().findViewWithTag("Area").performClick();
        idle();
        assertEquals(List.of(ADToolTypes.ADToolTypeMeasureArea), started);
        assertTrue(((ToolbarActionItem) cad.findViewWithTag("Area")).subMenu instanceof MeasureAction);
        assertEquals(View.VISIBLE, ((ToolbarActionItem) cad.findViewWithTag("Area")).subMenu.getVisibility());

        cad.findViewWithTag("Markup").performClick();
        idle();
        cad.drawingToolbar.getActionsToolbar().findViewWithTag("Image").performClick();
        idle();
        View image = ((ToolbarActionItem) cad.findViewWithTag("Image")).subMenu;
        // Choosing the gallery starts a GET_CONTENT picker for a result with request code 294 and
        // moves the insert-image state to STATE_PLACING.
        image.findViewById(R.id.fromGalleryButton).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(294, cad.requestCode);
        assertEquals(InsertImageAction.STATE_PLACING, cad.insertImageState);

        cad.findViewWithTag("Color").performClick();
        idle();
        CategoryToolbar colors = cad.drawingToolbar.getActionsToolbar();
        // Swatches are tagged with the decimal string of their int value, so 0xFFFF0000 is tagged
        // "-65536" and 0xFF0000FF is tagged "-16776961".
        assertTrue(colors.findViewWithTag(String.valueOf(0xFFFF0000)).isSelected());
        colors.findViewWithTag(String.valueOf(0xFF0000FF)).performClick();
        idle();
        // Picking blue sets activeColor and closes the actions row, so getActionsToolbar returns
        // null.
        assertEquals(0xFF0000FF, cad.activeColor);
        assertEquals(null, cad.drawingToolbar.getActionsToolbar());

        cad.findViewWithTag("GPS").performClick();
        idle();
        // The update reaches the GPS controller, which shows latitude and longitude to six
        // decimals, separated by a comma.
        cad.onLocationUpdated(new ADLocationData(32.0853, 34.7818, 12));
        GpsToolbarController gps = (GpsToolbarController) cad.drawingToolbar.getActionsToolbar().customView;
        assertEquals("32.085300, 34.781800", gps.locationView.getText().toString());

        // Once the slide with ShowEditingToolbarListener ends, drawing mode is off, the editing
        // tool bar is visible and the drawing tool bar is invisible.
        AnimationUtils.slide(cad.drawingToolbar, 0, AnimationUtils.AnimationDirection.BOTTOM, 100, new ShowEditingToolbarListener(cad));
        idle();
        assertFalse(cad.drawingMode);
        assertEquals(View.VISIBLE, cad.editingToolbar.getVisibility());
        assertEquals(View.INVISIBLE, cad.drawingToolbar.getVisibility());
        cad.editingToolbar.findViewWithTag("Move").performClick();
        // Move in the editing tool bar activates ADToolTypeTransformMove, which becomes the last
        // entry in started.
        assertEquals(ADToolTypes.ADToolTypeTransformMove, started.get(started.size() - 1));
        // Calling showEditingToolbar while the editing bar is up switches back: drawing mode on,
        // drawing tool bar visible, editing tool bar gone.
        cad.showEditingToolbar();
        idle();
        assertTrue(cad.drawingMode);
        assertEquals(View.VISIBLE, cad.drawingToolbar.getVisibility());
        assertEquals(View.GONE, cad.editingToolbar.getVisibility());
    }
}
