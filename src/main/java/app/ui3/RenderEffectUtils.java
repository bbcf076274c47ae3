/*
 * Removes any render effect from a view or a render node by setting it to null.
 */
package app.ui3;

import android.graphics.RenderNode;
import android.view.View;

public abstract class RenderEffectUtils {
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static void clearRenderNodeEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }
}
