// androidx.core's AccessibilityNodeInfoCompat under a short name: a is the wrapped platform
// AccessibilityNodeInfo (the library keeps its field private).
package v3;

import android.view.accessibility.AccessibilityNodeInfo;

public final class i_2 {
    /** the wrapped node info */
    public final AccessibilityNodeInfo a;

    public i_2(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
