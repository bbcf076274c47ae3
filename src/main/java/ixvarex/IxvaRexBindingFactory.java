/*
 * Builds an IxvaRexDialogBinding from an inflated dialog root. It checks the view pager, OK button
 * and tab layout IDs in that order. It throws NullPointerException naming the first ID for which
 * pe.d_2.w returns null.
 */
package ixvarex;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.IxvaRexDialogBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to IxvaRexDialogBinding.bind that maps a dialog root View to its
 * binding.
 */
public final class IxvaRexBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * This is the single shared instance. The arguments record arity 1, the owning class, the
     * method name and its JVM signature for the function reference.
     */
    public static final IxvaRexBindingFactory INSTANCE = new IxvaRexBindingFactory(1, IxvaRexDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/IxvaRexDialogBinding;", 0);

    public IxvaRexBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null root fails here before any ID is checked.
        Intrinsics.checkNotNullParameter(view, "p0");
        int i = R.id.featureIntroviewPager;
        ViewPager2 viewPager2 = (ViewPager2) pe.d_2.w(view, R.id.featureIntroviewPager);
        if (viewPager2 != null) {
            i = R.id.okButton;
            Button button = (Button) pe.d_2.w(view, R.id.okButton);
            if (button != null) {
                i = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) pe.d_2.w(view, R.id.tabLayout);
                if (tabLayout != null) {
                    // The root itself must be a ConstraintLayout, or this cast throws.
                    return new IxvaRexDialogBinding((ConstraintLayout) view, viewPager2, button, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
