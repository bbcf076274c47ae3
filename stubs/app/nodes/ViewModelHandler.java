// Stand-in for androidx.core's AccessibilityNodeInfoCompat under a given name: wraps the platform
// AccessibilityNodeInfo.
package app.nodes;

import android.view.accessibility.AccessibilityNodeInfo;

public class ViewModelHandler {
    public final AccessibilityNodeInfo info;

    public ViewModelHandler(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
