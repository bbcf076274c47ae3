/*
 * Binds an inflated picker layout into a FilePickerFragmentBinding, looking up the cancel button,
 * the actions row, the move button and the content container in that order. The first lookup that
 * finds nothing ends the binding with an exception naming that view's ID.
 */
package filepicker;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import databinding.FilePickerFragmentBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FilePickerBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance used as the bind function; the arguments record arity 1, the binding class
     * and the bind signature of the referenced function.
     */
    public static final FilePickerBindingFactory BINDING_FACTORY = new FilePickerBindingFactory(1, FilePickerFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FilePickerFragmentBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // i is set to each ID before its lookup, so when a lookup fails the exception names the
        // first missing view.
        int i = R.id.cancel;
        Button button = (Button) ViewBindings.findChildViewById(p0, R.id.cancel);
        if (button != null) {
            i = R.id.filePickerActions;
            if (((LinearLayout) ViewBindings.findChildViewById(p0, R.id.filePickerActions)) != null) {
                // The root must be a LinearLayout; any other root type throws ClassCastException
                // here, after the first two lookups have succeeded.
                LinearLayout linearLayout = (LinearLayout) p0;
                i = R.id.move;
                Button button2 = (Button) ViewBindings.findChildViewById(p0, R.id.move);
                if (button2 != null) {
                    i = R.id.pickerContent;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(p0, R.id.pickerContent);
                    if (fragmentContainerView != null) {
                        return new FilePickerFragmentBinding(linearLayout, button, linearLayout, button2, fragmentContainerView);
                    }
                }
            }
        }
        // getResourceName turns the missing ID into its full resource name for the message.
        String resourceName = p0.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FilePickerBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
