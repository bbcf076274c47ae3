/*
 * Forwards each device orientation reading to the editor's view model by writing it into
 * orientationLive.
 */
package app.drawing;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener
{
    public final EditorFragment fragment;

    public OrientationListener(EditorFragment editorFragment, Context context) {
        super(context);

        this.fragment = editorFragment;
    }

    /**
     * p1 is in degrees, 0 to 359, or -1 when no orientation can be determined.
     */
    @Override
    public final void onOrientationChanged(int p1) {

        Integer orientation = Integer.valueOf(p1);
        this.fragment.getEditorViewModel().orientationLive.setValue(orientation);
    }
}
