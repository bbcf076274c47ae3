/*
 * Turns an inflated root view into a DalreLixBinding by finding its child views by id, and exposes
 * that as a one-argument Kotlin function reference through the shared binder instance. Required
 * views are checked one at a time, and the first one missing ends the call with an exception that
 * names it.
 */
package app.dalrelix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.DalreLixBinding;

import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

public final class DalreLixBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; the constructor arguments give the reference's arity of one, the owning
     * binding class, and the name and signature of the bind method it stands for.
     */
    public static final DalreLixBinder binder = new DalreLixBinder(1, DalreLixBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentDalreLixBinding;", 0);

    public DalreLixBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Before each lookup i is set to that view's id, so when a check fails i still names the
        // missing view. For example, if the button and the secondary text are found but ivClose is
        // not, the message ends with ivClose's resource name.
        int i = R.id.btnPrimaryAction;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnPrimaryAction);
        if (button != null) {
            i = R.id.btnSecondaryAction;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSecondaryAction);
            if (textView != null) {
                // the divider is looked up but not required
                ViewBindings.findChildViewById(view, R.id.divider);
                i = R.id.ivClose;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (imageView != null) {
                    i = R.id.ivFeatureIllustration;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFeatureIllustration);
                    if (imageView2 != null) {
                        i = R.id.tvFeatureDescription;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureDescription);
                        if (textView2 != null) {
                            i = R.id.tvFeatureTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureTitle);
                            if (textView3 != null) {
                                i = R.id.tvFeatureToolbarTitle;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureToolbarTitle);
                                if (textView4 != null) {
                                    // The root itself is cast to LinearLayout, so a root of
                                    // another type fails here with a ClassCastException rather
                                    // than the missing-view message.
                                    return new DalreLixBinding((LinearLayout) view, button, textView, imageView, imageView2, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
