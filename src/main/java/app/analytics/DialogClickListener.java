/*
 * Dialog click listener that forwards each click, with its dialog and button index, to a
 * replaceable LayerDialogClickListener. Once listener is null, clicks are silently dropped.
 */
package app.analytics;

import android.content.DialogInterface;

import app.layers.LayerDialogClickListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListenerCompanion Companion = new DialogClickListenerCompanion();
    public LayerDialogClickListener listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LayerDialogClickListener layerDialogClickListener = this.listener;
        if (layerDialogClickListener != null) {
            layerDialogClickListener.onClick(dialogInterface, i);
        }
    }
}
