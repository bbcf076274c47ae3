/*
 * Key listener that passes only the key code to ToolbarView.handleKey and returns its answer,
 * which tells Android whether the event was consumed. Key-down and key-up reach handleKey alike.
 */
package app.commandline;

import android.view.KeyEvent;
import android.view.View;

import com.evrinex.autocadws.ui.canvas.tools.ToolbarView;

public final class ToolbarKeyListener implements View.OnKeyListener {
    public final ToolbarView toolbar;

    public ToolbarKeyListener(ToolbarView toolbarView) {
        this.toolbar = toolbarView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return ToolbarView.handleKey(this.toolbar, keyCode);
    }
}
