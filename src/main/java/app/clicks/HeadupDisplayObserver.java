/*
 * Reacts to changes of an observed property in one of two ways chosen by kind. Kind 0 redraws a
 * HeadupDisplayView from a HeadupDisplayWindow: it picks a read-only, invalid or editable look and
 * moves the view to the window position. Any other kind treats value as a PalettesRail and
 * highlights the button tagged with the new PaletteType's name. value2 supplies the theme used for
 * colour lookups, and createCall always throws.
 */
package app.clicks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import app.cad.command.HeadupDisplayWindow;
import app.request.ValueHolder;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.PalettesRail;
import com.google.android.material.button.MaterialButton;

import xo.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class HeadupDisplayObserver extends ValueHolder {
    /**
     * Selects the branch in onValueChanged and fixes how value is cast, so a kind that does not
     * match the type of value fails with a ClassCastException on the first change.
     * HeadupDisplayView passes 0.
     */
    public final int kind;
    public final ViewGroup value;
    public final Context value2;

    public HeadupDisplayObserver(ViewGroup group, Context context, int i) {
        super(6, null);
        this.kind = i;
        this.value = group;
        this.value2 = context;
    }

    /** An observed property runs no query. */
    @Override // app.request.ValueHolder
    public final wrappers.Value createCall(kotlin.jvm.functions.Function1 block) {
        throw new UnsupportedOperationException("HeadupDisplayObserver observes a property; it runs no query");
    }

    @Override // app.request.ValueHolder
    public final void onValueChanged(Object oldValue, Object newValue, e_2 property) {
        // Both branches check property for null and never use oldValue.
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                PaletteType paletteType = (PaletteType) newValue;
                PaletteType paletteType2 = (PaletteType) oldValue;
                PalettesRail palettesRail = (PalettesRail) this.value;
                // With no palette selected the tints are only reset, so no button stays
                // highlighted.
                if (paletteType != null) {
                    PalettesRail.refreshButtonTints(palettesRail);
                    // Buttons are found by a tag equal to the enum name; if the tag or its inner
                    // button is missing, the rail keeps the reset tints.
                    View findViewWithTag = palettesRail.findViewWithTag(paletteType.name());
                    if (findViewWithTag != null) {
                        View findViewById = findViewWithTag.findViewById(R.id.button);
                        MaterialButton it = (MaterialButton) findViewById;
                        if (it != null) {
                            // The selected button is tinted with the colour qe.o_2.z yields for
                            // the surface_100 attribute, on top of the reset done just before.
                            ColorStateList valueOf = ColorStateList.valueOf(qe.o_2.z(R.attr.surface_100, this.value2));
                            it.setBackgroundTintList(valueOf);
                            return;
                        }
                        return;
                    }
                    return;
                }
                PalettesRail.refreshButtonTints(palettesRail);
                return;
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                HeadupDisplayWindow headupDisplayWindow = (HeadupDisplayWindow) newValue;
                HeadupDisplayWindow headupDisplayWindow2 = (HeadupDisplayWindow) oldValue;
                HeadupDisplayView headupDisplayView = (HeadupDisplayView) this.value;
                // A null window leaves the view as it was, including its position.
                if (headupDisplayWindow != null) {
                    String str = headupDisplayWindow.contents;
                    // Read-only is checked before isInvalid, so a window flagged both ways is
                    // drawn read-only: only fourthView shows the text, and the view is disabled
                    // and not clickable.
                    if (headupDisplayWindow.isReadOnly) {
                        ((TextView) headupDisplayView.binding.fourthView).setText(str);
                        TextView readOnlyView = (TextView) headupDisplayView.binding.fourthView;
                        Intrinsics.checkNotNullExpressionValue(readOnlyView, "readOnlyView");
                        readOnlyView.setVisibility(0);
                        TextView dynamicInputView = (TextView) headupDisplayView.binding.firstView;
                        Intrinsics.checkNotNullExpressionValue(dynamicInputView, "dynamicInputView");
                        dynamicInputView.setVisibility(8);
                        ImageView icon = (ImageView) headupDisplayView.binding.thirdView;
                        Intrinsics.checkNotNullExpressionValue(icon, "icon");
                        icon.setVisibility(8);
                        TextView error = (TextView) headupDisplayView.binding.secondView;
                        Intrinsics.checkNotNullExpressionValue(error, "error");
                        error.setVisibility(8);
                        headupDisplayView.setEnabled(false);
                        headupDisplayView.setClickable(false);
                    } else if (headupDisplayWindow.isInvalid) {
                        TextView readOnlyView2 = (TextView) headupDisplayView.binding.fourthView;
                        Intrinsics.checkNotNullExpressionValue(readOnlyView2, "readOnlyView");
                        readOnlyView2.setVisibility(8);
                        ImageView icon2 = (ImageView) headupDisplayView.binding.thirdView;
                        Intrinsics.checkNotNullExpressionValue(icon2, "icon");
                        icon2.setVisibility(0);
                        TextView dynamicInputView2 = (TextView) headupDisplayView.binding.firstView;
                        Intrinsics.checkNotNullExpressionValue(dynamicInputView2, "dynamicInputView");
                        dynamicInputView2.setVisibility(0);
                        TextView error2 = (TextView) headupDisplayView.binding.secondView;
                        Intrinsics.checkNotNullExpressionValue(error2, "error");
                        error2.setVisibility(0);
                        ((TextView) headupDisplayView.binding.firstView).setText(str);
                        ((ImageView) headupDisplayView.binding.thirdView).setImageResource(R.drawable.ic_dyndim_error_li);
                        Context context = this.value2;
                        // resolvedValue is one TypedValue shared by every lookup, so its data
                        // field is read right after each resolveAttribute call, before another
                        // lookup overwrites it.
                        context.getTheme().resolveAttribute(R.attr.acad_red, headupDisplayView.resolvedValue, true);
                        ((ImageView) headupDisplayView.binding.thirdView).setBackgroundColor(headupDisplayView.resolvedValue.data);
                        TextView textView = (TextView) headupDisplayView.binding.firstView;
                        Resources resources = headupDisplayView.getResources();
                        textView.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.headup_display_error_background, null));
                        headupDisplayView.setEnabled(true);
                        headupDisplayView.setClickable(true);
                    } else {
                        TextView readOnlyView3 = (TextView) headupDisplayView.binding.fourthView;
                        Intrinsics.checkNotNullExpressionValue(readOnlyView3, "readOnlyView");
                        readOnlyView3.setVisibility(8);
                        TextView dynamicInputView3 = (TextView) headupDisplayView.binding.firstView;
                        Intrinsics.checkNotNullExpressionValue(dynamicInputView3, "dynamicInputView");
                        dynamicInputView3.setVisibility(0);
                        TextView error3 = (TextView) headupDisplayView.binding.secondView;
                        Intrinsics.checkNotNullExpressionValue(error3, "error");
                        error3.setVisibility(8);
                        ImageView icon3 = (ImageView) headupDisplayView.binding.thirdView;
                        Intrinsics.checkNotNullExpressionValue(icon3, "icon");
                        icon3.setVisibility(0);
                        ((TextView) headupDisplayView.binding.firstView).setText(str);
                        ((ImageView) headupDisplayView.binding.thirdView).setImageResource(R.drawable.ic_dynamicinput_keyboard);
                        Context context2 = this.value2;
                        context2.getTheme().resolveAttribute(R.attr.text_default, headupDisplayView.resolvedValue, true);
                        ((ImageView) headupDisplayView.binding.thirdView).setBackgroundColor(headupDisplayView.resolvedValue.data);
                        TextView textView2 = (TextView) headupDisplayView.binding.firstView;
                        Resources resources2 = headupDisplayView.getResources();
                        textView2.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources2, R.drawable.headup_display_background, null));
                        headupDisplayView.setEnabled(true);
                        headupDisplayView.setClickable(true);
                    }
                    // Position is optional; when null the view keeps its previous X and Y.
                    // Example: position (120, 40) puts the view's visual left edge at 120 and its
                    // top at 40 in its parent.
                    Point point = headupDisplayWindow.position;
                    if (point != null) {
                        headupDisplayView.setX(point.x);
                        headupDisplayView.setY(point.y);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
