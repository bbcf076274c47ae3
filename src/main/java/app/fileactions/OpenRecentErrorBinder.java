/*
 * Binds a dialog layout to an OpenRecentFileErrorDialogFragmentBinding through INSTANCE, a Kotlin
 * function reference to that binding's bind(View). invoke casts the root to ConstraintLayout, then
 * checks messageContent, messageTitle and returnBtn in that order. The first null lookup ends the
 * chain with a NullPointerException naming that ID.
 */
package app.fileactions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.OpenRecentFileErrorDialogFragmentBinding;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OpenRecentErrorBinder extends FunctionReferenceImpl implements Function1 {
    public static final OpenRecentErrorBinder INSTANCE = new OpenRecentErrorBinder(1,
            OpenRecentFileErrorDialogFragmentBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/OpenRecentFileErrorDialogFragmentBinding;", 0);

    public OpenRecentErrorBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        ConstraintLayout layout = (ConstraintLayout) view;
        int id = R.id.messageContent;
        TextView messageContent = (TextView) pe.d_2.w(view, id);
        if (messageContent != null) {
            id = R.id.messageTitle;
            // messageTitle must exist but is not kept; the binding holds only the root,
            // messageContent and the button.
            if (((TextView) pe.d_2.w(view, id)) != null) {
                id = R.id.returnBtn;
                Button button = (Button) pe.d_2.w(view, id);
                if (button != null) {
                    return new OpenRecentFileErrorDialogFragmentBinding(layout, messageContent, button);
                }
            }
        }
        // id still holds the last ID tried, which is the missing one.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
