/*
 * Binds the layout of the dialog announcing that all-file access is required, exposed as the
 * single bindFunction reference. invoke looks up the cancel button, the go-to-settings button, the
 * message content and the message title, in that order, and builds the binding from the root and
 * the two buttons. The first view not found ends the chain, and its resource name goes into a
 * NullPointerException message.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentNotifyAllFileAccessRequiredDialogBinding;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

import views.ViewBindings;

public final class NotifyAccessBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final NotifyAccessBindingFunction bindFunction = new NotifyAccessBindingFunction(1, FragmentNotifyAllFileAccessRequiredDialogBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/FragmentNotifyAllFileAccessRequiredDialogBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId is advanced before each lookup, so after a failed lookup it holds that view's
        // ID. For example, a missing messageTitle puts its resource name in the error.
        int missingId = R.id.cancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.cancel);
        if (button != null) {
            // The root is cast only after cancel is found, and a root that is not a
            // ConstraintLayout throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            missingId = R.id.goToSettings;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.goToSettings);
            if (button2 != null) {
                missingId = R.id.messageContent;
                // Both message views must be present, but the binding does not store them.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.messageContent)) != null) {
                    missingId = R.id.messageTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.messageTitle)) != null) {
                        return new FragmentNotifyAllFileAccessRequiredDialogBinding(constraintLayout, button, button2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public NotifyAccessBindingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
