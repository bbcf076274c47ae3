/*
 * RecyclerView view holder for one tool button. It is built from a SwitchableRootBinding whose
 * root becomes the item view and whose payload is kept as the button, together with the click
 * callback.
 */
package app.commandline;

import app.ui.binding.SwitchableRootBinding;
import com.google.android.material.button.MaterialButton;
import app.collect.DispatchLambda;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ToolButtonHolder extends RecyclerView.ViewHolder {
    public static final ToolButtonHolderCompanion Companion = new ToolButtonHolderCompanion();

    public final MaterialButton button;
    public final Function1 onToolClicked;

    public ToolButtonHolder(SwitchableRootBinding switchableRootBinding, Function1 dispatchLambda) {
        super((MaterialButton) switchableRootBinding.rootView);
        Intrinsics.checkNotNullParameter(dispatchLambda, "onToolClicked");
        this.onToolClicked = dispatchLambda;
        // Both rootView and payload are cast to MaterialButton, and either cast throws
        // ClassCastException otherwise.
        this.button = (MaterialButton) switchableRootBinding.payload;
    }
}
