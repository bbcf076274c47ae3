// Stand-in for androidx.core's AccessibilityNodeProviderCompat bridge under a given name: a platform
// AccessibilityNodeProvider that hands each call on to the holder that made it.
package app.nodes;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.wrapper.TypedHolder;

/**
 * Each platform callback is handed to the held compat. Its wrapped nodes are unwrapped on the way
 * out, and the platform's info is wrapped on the way in.
 */
public class ProviderBridge extends AccessibilityNodeProvider {
    public final TypedHolder compat;

    public ProviderBridge(TypedHolder compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null from the holder is passed on as null instead of being dereferenced.
        ViewModelHandler node = compat.findItem(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // focus is the kind of focus the platform asks for, input or accessibility, passed on
        // unchanged.
        ViewModelHandler node = compat.findEntry(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The holder's boolean answer tells the platform whether the action was performed.
        return compat.onCommand(virtualViewId, action, arguments);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // A new wrapper is built around the platform's own info object. Because nothing is
        // returned, any extra data must be written into that object.
        compat.onCallback(virtualViewId, new ViewModelHandler(info), extraDataKey, arguments);
    }
}
