package parts.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants.ADToolTypes;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.view.customViews.CategoryToolbar;
import com.evrinex.autocadws.view.customViews.ToolbarActionItem;
import com.evrinex.autocadws.view.customViews.ToolbarItemView;
import com.evrinex.autocadws.view.customViews.ToolbarView;
import com.evrinex.autocadws.view.toolbar.ToolbarEventsListener;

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
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String hintTitle(View row) {
        return ((TextView) row.findViewById(R.id.hintTitle)).getText().toString();
    }

    @Test
    public void aCategoryOpensItsToolsAndTheGpsCategoryItsPanel() {
        ToolbarView toolbar = new ToolbarView(activity);
        activity.setContentView(toolbar);
        List<ADToolTypes> started = new ArrayList<>();
        toolbar.setToolbarEventsListener(new ToolbarEventsListener() {
            public void onToolSelected(ADToolTypes tool) { started.add(tool); }
            public Integer getSelectedColor() { return null; }
            public void onColorSelected(int color) { }
        });
        ToolbarActionItem distance = new ToolbarActionItem(activity);
        distance.setActionText(R.string.ToolbarTitle_Distance);
        distance.toolType = ADToolTypes.ADToolTypeMeasureDistance;
        distance.setToolTip(R.string.DistanceToolTip, R.string.DistanceHint);
        ToolbarItemView measure = new ToolbarItemView(activity);
        measure.setMenuText(R.string.ToolbarTitle_Measure);
        measure.setActionItemsList(new ArrayList<>(List.of(distance)));
        View panel = new View(activity);
        ToolbarItemView gps = new ToolbarItemView(activity);
        gps.setMenuText(R.string.ToolbarTitle_GPS);
        gps.setCustomView(panel);
        toolbar.createToolbar("categories").setToolbarItems(new ArrayList<>(List.of(measure, gps)));

        measure.performClick();
        idle();
        CategoryToolbar actions = toolbar.getActionsToolbar();
        assertEquals(List.of(distance), actions.getToolbarItems());
        assertEquals(View.VISIBLE, actions.getVisibility());
        actions.findViewWithTag("Distance").performClick();
        idle();
        assertEquals(List.of(ADToolTypes.ADToolTypeMeasureDistance), started);
        assertEquals("Measure distance", hintTitle(actions));
        assertEquals(0.3f, gps.getAlpha(), 0.01f);

        gps.performClick();
        idle();
        actions = toolbar.getActionsToolbar();
        assertSame(panel, actions.customView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("GPS", hintTitle(actions));
        assertEquals(1f, measure.getAlpha(), 0.01f);
        assertSame(gps, toolbar.getCategoryToolbar().getSelectedView());
    }
}
