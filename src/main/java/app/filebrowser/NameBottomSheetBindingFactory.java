/*
 * Shared function reference that turns an inflated name bottom sheet view into a
 * NameBottomSheetBinding. It passes each required child id to pe.d_2.w in a fixed order and treats
 * a null result as a missing view. At the first missing view it throws; if none is missing, it
 * casts the root to LinearLayout and returns the binding.
 */
package app.filebrowser;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.NameBottomSheetBinding;
import com.evrinex.autocadws.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class NameBottomSheetBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Single shared instance; arity 1 and the signature string describe the referenced
     * NameBottomSheetBinding.bind(View) for Kotlin function references.
     */
    public static final NameBottomSheetBindingFactory binder = new NameBottomSheetBindingFactory(1, NameBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/NameBottomSheetBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id is reassigned before each lookup so that, on failure, it still holds the id that was
        // not found and the exception names that resource.
        int id = R.id.confirm;
        Button button = (Button) pe.d_2.w(view, id);
        if (button != null) {
            id = R.id.dialogTitle;
            TextView textView = (TextView) pe.d_2.w(view, id);
            if (textView != null) {
                id = R.id.inputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) pe.d_2.w(view, id);
                if (textInputLayout != null) {
                    id = R.id.seperatorLine;
                    // The separator line must be present, but it is not stored in the binding.
                    if (pe.d_2.w(view, id) != null) {
                        id = R.id.textField;
                        TextInputEditText textInputEditText = (TextInputEditText) pe.d_2.w(view, id);
                        if (textInputEditText != null) {
                            return new NameBottomSheetBinding((LinearLayout) view, button, textView, textInputLayout, textInputEditText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public NameBottomSheetBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
