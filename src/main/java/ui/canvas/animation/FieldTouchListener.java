/*
 * Makes any touch on a search field hide its keyboard and then act as a click on the owner's
 * search button.
 */
package ui.canvas.animation;

import android.view.MotionEvent;
import android.view.View;

import app.utils.CommonUtils;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTouchListener implements View.OnTouchListener {
    public final TextInputEditText field;
    public final FragmentOwner owner;

    public FieldTouchListener(TextInputEditText field, FragmentOwner owner) {
        this.field = field;
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        TextInputEditText field = this.field;
        Intrinsics.checkNotNullParameter(field, "$it");
        CommonUtils.hideKeyboard(field);
        // Runs for every MotionEvent, not just a tap, and returns what performClick returns as the
        // consumed flag
        return owner.getSearchButton().performClick();
    }
}
