// Stand-in for the pen maker's SDK (a device's own library, not served): this machine has no
// pen, so hovering is passed on from the view's own hover events and the custom hover icon is
// not shown.
package com.samsung.spen.lib.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spensdk.applistener.SPenHoverListener;

public class SPenEventLibrary {
    public void setSPenHoverListener(View view, final SPenHoverListener listener) {
        view.setOnHoverListener(new View.OnHoverListener() {
            public boolean onHover(View v, MotionEvent event) {
                return listener.onHover(v, event);
            }
        });
    }

    public void setSPenCustomHoverIcon(Context context, View view, Drawable icon) {
    }
}
