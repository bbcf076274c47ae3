/*
 * Binds the settings_palette layout for SettingsPaletteFragment. It finds the title TextView, the
 * settings TabLayout and the ViewPager2 under the given root, then wraps them with the root, cast
 * to LinearLayout, in a SettingsPaletteBinding. The single bindFunction instance is what
 * viewBinding receives.
 */
package app.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.SettingsPaletteBinding;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsPaletteBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the bind signature describe SettingsPaletteBinding.bind as a function reference.
     */
    public static final SettingsPaletteBinder bindFunction = new SettingsPaletteBinder(1, SettingsPaletteBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/SettingsPaletteBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // missingId always names the view being looked up, so the exception reports the first
        // absent one: with the title found but no tab layout, it holds R.id.settings when the
        // throw runs.
        int missingId = R.id.paletteHeaderToolbarTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.paletteHeaderToolbarTitle);
        if (textView != null) {
            missingId = R.id.settings;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.settings);
            if (tabLayout != null) {
                missingId = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager2 != null) {
                    return new SettingsPaletteBinding((LinearLayout) view, textView, tabLayout, viewPager2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingsPaletteBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
