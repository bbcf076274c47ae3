package app.drawing;

import android.view.MenuItem;

import app.cloud2.EditorMenuAction;
import app.editor.TopBarItem;

/**
 * Handles a click on one of the editor's top bar items. Share shares the drawing; every other item
 * runs the edit-mode menu action of the same name.
 */
public final class TopBarItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final EditorFragment owner;
    public final TopBarItem topBarItem;

    public TopBarItemClickListener(EditorFragment owner, TopBarItem topBarItem) {
        this.owner = owner;
        this.topBarItem = topBarItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (this.topBarItem == TopBarItem.SHARE) {
            this.owner.getEditorViewModel().onShareClicked();
            return true;
        }
        return new EditModeMenuItemListener(this.owner, EditorMenuAction.valueOf(this.topBarItem.name())).onMenuItemClick(item);
    }
}
