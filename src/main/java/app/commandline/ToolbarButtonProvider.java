/*
 * Zero-argument lambda that looks up one toolbar view by kind: the Enter button, the Esc button,
 * the prompt text, the history text or the tools list. Each lookup tries the ToolbarLayoutBinding
 * first and falls back to the ToolbarNoCommandLineBinding, so it works with whichever of the two
 * is set. It returns null when neither binding is present.
 */
package app.commandline;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ToolbarLayoutBinding;
import binding.ToolbarNoCommandLineBinding;
import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarButtonProvider extends Lambda implements Function0 {

    public final ToolbarView toolbar;
    /**
     * Selects the view: 0 is Enter, 1 is Esc, 2 is the prompt, 3 is the history, and any other
     * value is the tools list.
     */
    public final int kind;

    public ToolbarButtonProvider(ToolbarView toolbarView, int kind) {
        super(0);
        this.kind = kind;
        this.toolbar = toolbarView;
    }

    @Override
    public final Object invoke() {
        // Both bindings are read from the toolbar on every call rather than captured, so a binding
        // set after this lambda was built is still found.
        switch (this.kind) {
            case 0:
                ToolbarView toolbarView = this.toolbar;
                ToolbarLayoutBinding loginBinding = toolbarView.viewBindings;
                // A non-null layout binding whose view is null does not end the search; control
                // falls through to the no-command-line binding.
                if (loginBinding != null) {
                    MaterialButton materialButton = loginBinding.enterButton;
                    if (materialButton != null) {
                        return materialButton;
                    }
                }
                ToolbarNoCommandLineBinding noCommandLineBinding = toolbarView.noCommandLineViews;
                if (noCommandLineBinding != null) {
                    return noCommandLineBinding.enterButton;
                }
                // Returns null when neither binding is set, so callers must handle a missing view.
                return null;
            case 1:
                ToolbarView toolbarView2 = this.toolbar;
                ToolbarLayoutBinding loginBinding2 = toolbarView2.viewBindings;
                if (loginBinding2 != null) {
                    MaterialButton materialButton2 = loginBinding2.escButton;
                    if (materialButton2 != null) {
                        return materialButton2;
                    }
                }
                ToolbarNoCommandLineBinding noCommandLineBinding2 = toolbarView2.noCommandLineViews;
                if (noCommandLineBinding2 != null) {
                    return noCommandLineBinding2.escButton;
                }
                return null;
            // Same two-step lookup as above, for the prompt TextView.
            case 2:
                ToolbarView toolbarView3 = this.toolbar;
                ToolbarLayoutBinding loginBinding3 = toolbarView3.viewBindings;
                if (loginBinding3 != null) {
                    TextView textView = loginBinding3.prompt;
                    if (textView != null) {
                        return textView;
                    }
                }
                ToolbarNoCommandLineBinding noCommandLineBinding3 = toolbarView3.noCommandLineViews;
                if (noCommandLineBinding3 != null) {
                    return noCommandLineBinding3.prompt;
                }
                return null;
            case 3:
                ToolbarView toolbarView4 = this.toolbar;
                ToolbarLayoutBinding loginBinding4 = toolbarView4.viewBindings;
                if (loginBinding4 != null) {
                    // The layout binding's history view is cast to TextView, and the cast throws
                    // if it holds another view type.
                    TextView textView2 = (TextView) loginBinding4.history;
                    if (textView2 != null) {
                        return textView2;
                    }
                }
                ToolbarNoCommandLineBinding noCommandLineBinding4 = toolbarView4.noCommandLineViews;
                if (noCommandLineBinding4 != null) {
                    return noCommandLineBinding4.history;
                }
                return null;
            // Every kind outside 0 to 3, for example 4 or -1, lands here and yields the tools
            // list.
            default:
                ToolbarView toolbarView5 = this.toolbar;
                ToolbarLayoutBinding loginBinding5 = toolbarView5.viewBindings;
                if (loginBinding5 != null) {
                    // The layout binding's tools view is cast to RecyclerView; the fallback
                    // returns the no-command-line binding's tools field as it is.
                    RecyclerView recyclerView = (RecyclerView) loginBinding5.tools;
                    if (recyclerView != null) {
                        return recyclerView;
                    }
                }
                ToolbarNoCommandLineBinding noCommandLineBinding5 = toolbarView5.noCommandLineViews;
                if (noCommandLineBinding5 != null) {
                    return noCommandLineBinding5.tools;
                }
                return null;
        }
    }
}
