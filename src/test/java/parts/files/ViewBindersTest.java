/*
 * Inflates real layouts under a Material Components theme and checks that each screen's binder
 * returns a binding whose fields are the very views the layout's ids resolve to. Each binder is
 * reached through the function object or instance the screens use. A second test deletes views
 * from an inflated item info layout and checks that bind throws a NullPointerException naming the
 * resource id it failed to find.
 */
package parts.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.actions.SettingsPaletteBinder;
import app.clicks.DynamicInputBinding;
import app.layers.RenamePaletteItemBindingReference;
import app.palette.PropertiesPaletteBinder;
import app.ui.binding.DynamicInputDialogBinding;
import app.ui.binding.FragmentStitchContainerBinding;
import app.ui.binding.ItemInfoFragmentBinding;
import app.ui.binding.PropertiesPaletteBinding;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.SettingsPaletteBinding;
import databinding.RenamePaletteItemFragmentBinding;
import stitch.BindStitchContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import start.HostRunner;

/** The screens' view binders: each binds its layout's views, or names the first view the layout lacks. */
@RunWith(HostRunner.class)
public class ViewBindersTest {
    /**
     * The theme wrapper lets any Material Components widgets in a layout resolve their theme
     * attributes. With a null parent, the inflated root is returned attached to nothing.
     */
    private static View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)).inflate(layout, null);
    }

    /**
     * Detaches the view with that id so a later bind cannot find it. The id must exist below the
     * root; otherwise findViewById or getParent yields null and this throws.
     */
    private static void remove(View root, int id) {
        View view = root.findViewById(id);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void eachLayoutBindsItsViews() {
        View settings = inflate(R.layout.settings_palette);
        // Each binder's result is cast to its binding type before a field is read. assertSame
        // proves the field holds the inflated view itself.
        assertSame(settings.findViewById(R.id.viewPager), ((SettingsPaletteBinding) SettingsPaletteBinder.bindFunction.invoke(settings)).viewPager);
        View input = inflate(R.layout.dynamic_input_dialog);
        assertSame(input.findViewById(R.id.value2), ((DynamicInputDialogBinding) DynamicInputBinding.instance.invoke(input)).value2);
        View properties = inflate(R.layout.properties_palette);
        assertSame(properties.findViewById(R.id.upgradeProperties), ((PropertiesPaletteBinding) PropertiesPaletteBinder.BINDER.invoke(properties)).upgradeProperties);
        View stitch = inflate(R.layout.fragment_stitch_container);
        // For these two layouts the checked field is the root that was passed in, so the
        // comparison is against the inflated view rather than a child.
        assertSame(stitch, ((FragmentStitchContainerBinding) BindStitchContainer.instance.invoke(stitch)).container);
        View rename = inflate(R.layout.rename_palette_item_fragment);
        assertSame(rename, ((RenamePaletteItemFragmentBinding) RenamePaletteItemBindingReference.INSTANCE.invoke(rename)).rootView);
        View info = inflate(R.layout.item_info_fragment);
        // Bound through the generated bind. syncRetry is reached through the nested
        // scrollingContent binding, so the included sub-layout is bound as well.
        ItemInfoFragmentBinding binding = ItemInfoFragmentBinding.bind(info);
        assertSame(info.findViewById(R.id.syncRetry), binding.scrollingContent.syncRetry);
        assertSame(info.findViewById(R.id.toolbar), binding.toolbar);
    }

    /** The item info screen names a missing detail first, then a missing part of its app bar. */
    @Test
    public void missingViewIsNamed() {
        View info = inflate(R.layout.item_info_fragment);
        // Both views are removed, yet only sizeTitle is named, because bind reports the first
        // missing id it checks and stops there.
        remove(info, R.id.toolbar);
        remove(info, R.id.sizeTitle);
        assertEquals("Missing required view with ID: com.evrinex.autocadws:id/sizeTitle",
                assertThrows(NullPointerException.class, () -> ItemInfoFragmentBinding.bind(info)).getMessage());
        // A fresh inflation is needed because the first tree has lost sizeTitle too. With only the
        // toolbar gone, the toolbar is the id named.
        View info2 = inflate(R.layout.item_info_fragment);
        remove(info2, R.id.toolbar);
        assertEquals("Missing required view with ID: com.evrinex.autocadws:id/toolbar",
                assertThrows(NullPointerException.class, () -> ItemInfoFragmentBinding.bind(info2)).getMessage());
    }
}
