/*
 * Binds an inflated license-error layout to an ErrorLicenseDialogFragmentBinding;
 * LicenseErrorDialog hands this function to its viewBinding delegate. invoke looks up five child
 * views by ID in a fixed order and throws on the first one that is missing.
 */
package app.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ErrorLicenseDialogFragmentBinding;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class ErrorLicenseBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * A single shared instance. The reference metadata names the static bind(View) method of the
     * binding class.
     */
    public static final ErrorLicenseBinder instance = new ErrorLicenseBinder(1, ErrorLicenseDialogFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/ErrorLicenseDialogFragmentBinding;", 0);

    public ErrorLicenseBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i always holds the ID currently being looked up, so the exception below names the
        // missing view. For example, if btn_primary is found but btn_secondary is not, the message
        // names btn_secondary.
        int i = R.id.btn_primary;
        Button button = (Button) ViewBindings.findChildViewById(p0, R.id.btn_primary);
        if (button != null) {
            i = R.id.btn_secondary;
            Button button2 = (Button) ViewBindings.findChildViewById(p0, R.id.btn_secondary);
            if (button2 != null) {
                i = R.id.tv_message_primary;
                TextView textView = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_message_primary);
                if (textView != null) {
                    i = R.id.tv_message_secondary;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(p0, R.id.tv_message_secondary);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        // tv_title must be present but is not stored in the binding. The root is
                        // cast to ConstraintLayout, so the layout's root view has to be one.
                        if ((TextView) ViewBindings.findChildViewById(p0, R.id.tv_title) != null) {
                            return new ErrorLicenseDialogFragmentBinding((ConstraintLayout) p0, button, button2, textView, textView2);
                        }
                    }
                }
            }
        }
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
