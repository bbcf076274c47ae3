/*
 * Lazily creates the shared PlotEventBridge, reads 16-bit values from a ByteBuffer window, and
 * installs an accessibility delegate wrapper before storing a value as a view tag. The fields play
 * more than one role: offset is both the buffer start and the SDK level compared in
 * attachDelegate, and buffer is cast to ByteBuffer in readShort but to Class in attachDelegate.
 * Each caller must therefore set buffer to the type its path needs. Subclasses supply reading,
 * comparing and direct setting of the value.
 */
package app.accessibility;

import android.os.Build;
import android.view.View;

import app.delegate.PlotEventBridge;

import java.nio.ByteBuffer;

import viewcompat.DelegateBridge;
import viewcompat.DelegateWrapper;
import viewcompat.ViewCompatHelper;

public abstract class ViewTagHelper {
    public int tagKey;
    public int offset;
    public int length;
    public Object buffer;


    /**
     * Only the no-arg constructor creates PlotEventBridge.instance, and only while it is still
     * null, so later helpers reuse the first bridge.
     */
    public ViewTagHelper() {
        if (PlotEventBridge.instance == null) {
            PlotEventBridge.instance = new PlotEventBridge(17);
        }
    }


    /**
     * Reads the two bytes at index+offset; with offset 4 and length 10, readShort(2) reads bytes 6
     * and 7, while readShort(10) returns 0.
     */
    public int readShort(int index) {
        if (index < length) {
            return ((ByteBuffer) buffer).getShort(index+offset);
        }
        return 0;
    }

    public abstract Object getTagValue(View view);

    public abstract boolean shouldUpdate(Object obj, Object obj2);

    public abstract void setDelegateValue(View view, Object obj);

    /**
     * On SDK levels at or above offset the subclass sets the value directly; otherwise the tag
     * path below runs.
     */
    public void attachDelegate(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= offset) {
            setDelegateValue(view, obj);
            return;
        }

        Object tagValue;
        if (Build.VERSION.SDK_INT >= offset) {
            tagValue = getTagValue(view);
        } else {
            // Fall back to the value stored as a view tag, if it has the expected type
            tagValue = view.getTag(tagKey);
            if (!((Class<?>) buffer).isInstance(tagValue)) {
                tagValue = null;
            }
        }

        // Only when the subclass reports a change is the delegate replaced, the tag rewritten and
        // accessibility notified.
        if (shouldUpdate(tagValue, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompatHelper.getAccessibilityDelegate(view);
            DelegateWrapper delegateWrapper;
            // Reuses the wrapper inside an existing DelegateBridge, wraps any other existing
            // delegate, and creates an empty wrapper when the view has none.
            if (accessibilityDelegate == null) {
                delegateWrapper = null;
            } else if (accessibilityDelegate instanceof DelegateBridge) {
                delegateWrapper = ((DelegateBridge) accessibilityDelegate).wrapper;
            } else {
                delegateWrapper = new DelegateWrapper(accessibilityDelegate);
            }
            if (delegateWrapper == null) {
                delegateWrapper = new DelegateWrapper();
            }
            ViewCompatHelper.setAccessibilityDelegate(view, delegateWrapper);
            // The tag is stored only after the wrapper is in place, and length is then passed as
            // the change type for the notification.
            view.setTag(tagKey, obj);
            ViewCompatHelper.notifyAccessibilityStateChanged(view, length);
        }
    }

    /**
     * Leaves every field at its default and skips the bridge setup done by the no-arg constructor.
     */
    public ViewTagHelper(int value) {
    }
}
