/*
 * Turns an inflated bottom-sheet root into a BottomSheetDrawingOptionsBinding, checking three
 * child views in order and binding the content view as a nested MultiVariantBinding.
 */
package app.dalrelix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.BottomSheetDrawingOptionsBinding;
import app.ui.binding.MultiVariantBinding;

import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

public final class DrawingOptionsBinder extends FunctionReferenceImpl implements Function1 {
    public static final DrawingOptionsBinder binder = new DrawingOptionsBinder(1, BottomSheetDrawingOptionsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/BottomSheetDrawingOptionsBinding;", 0);

    public DrawingOptionsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        int i = R.id.contentDrawingOptions;
        // Any View type is accepted for the content container; it is bound as a nested binding
        // through bindPlotToPdf before the separator is checked.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.contentDrawingOptions);
        if (findChildViewById != null) {
            MultiVariantBinding bindPlotToPdf = MultiVariantBinding.bindPlotToPdf(findChildViewById);
            i = R.id.separator;
            // The separator must exist but is not kept in the binding; as in the other lookups, i
            // holds its id so a failure message names it.
            if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                i = R.id.tvFileName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
                if (textView != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new BottomSheetDrawingOptionsBinding((LinearLayout) view, bindPlotToPdf, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
