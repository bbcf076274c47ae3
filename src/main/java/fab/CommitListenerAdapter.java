package fab;

import app.analytics.NewDrawingAction;

/**
 * What the add button's menu (FabView) reports its chosen entry to; the file browser's view
 * model is the one listening.
 */
public interface CommitListenerAdapter {
    void onNewFileAction(NewDrawingAction newDrawingAction);
}
