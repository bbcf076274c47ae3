/*
 * Function object that binds an inflated view to LegacySubscriptionExtensionBinding. It looks up
 * the close image, the OK button, the description text, the title text and the vector image in
 * that order. Only the first three, plus the root cast to ConstraintLayout, go into the binding;
 * the title and vector are checked for presence only. A missing view ends the lookup with a
 * NullPointerException naming that view's resource.
 */
package app.pricing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LegacySubscriptionExtensionBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LegacySubscriptionBinder extends FunctionReferenceImpl implements Function1<View, LegacySubscriptionExtensionBinding> {
    /**
     * Shared instance that describes itself as a one-argument reference to the binding's bind
     * method.
     */
    public static final LegacySubscriptionBinder INSTANCE = new LegacySubscriptionBinder(1, LegacySubscriptionExtensionBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentLegacySubscriptionExtensionBinding;", 0);

    @Override
    public final LegacySubscriptionExtensionBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view currently being looked up, so after a failure it names the
        // first missing view. For example, with btnOk absent the chain stops with id set to
        // R.id.btnOk.
        int id = R.id.btnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (imageView != null) {
            id = R.id.btnOk;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOk);
            if (materialButton != null) {
                id = R.id.tvLegacySubscriptionExtensionDesc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLegacySubscriptionExtensionDesc);
                if (textView != null) {
                    id = R.id.tvLegacySubscriptionExtensionTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvLegacySubscriptionExtensionTitle)) != null) {
                        id = R.id.vector;
                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.vector)) != null) {
                            return new LegacySubscriptionExtensionBinding((ConstraintLayout) view, imageView, materialButton, textView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LegacySubscriptionBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
