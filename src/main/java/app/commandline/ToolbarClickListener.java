/*
 * Click listener that forwards a toolbar button tap to ToolbarView. Kind 0 triggers onEscPressed
 * and every other kind triggers onEnterPressed, so kind 1 and kind 7 behave alike.
 */
package app.commandline;

import android.view.View;

import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final ToolbarView toolbar;

    public ToolbarClickListener(ToolbarView toolbarView, int kind) {
        this.kind = kind;
        this.toolbar = toolbarView;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        ToolbarView toolbarView = this.toolbar;
        // This numbering is its own: in ToolbarButtonProvider, kind 0 is the Enter button, not
        // Esc.
        switch (currentKind) {
            case 0:
                int flags = ToolbarView.INITIAL_FLAGS;
                // Throws if the listener was built with a null toolbar.
                Intrinsics.checkNotNullParameter(toolbarView, "this$0");
                toolbarView.onEscPressed();
                return;
            default:
                int flags2 = ToolbarView.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(toolbarView, "this$0");
                toolbarView.onEnterPressed();
                return;
        }
    }
}
