/*
 * Builds a DraftingSettingsPaletteBinding from an already inflated root view. invoke looks up
 * nineteen child views by resource id in a fixed order and casts each result to its widget type.
 * Only when every lookup returns non-null does it wrap the root, cast to ScrollView, together with
 * all children. The id variable is reassigned before each lookup. When a lookup fails, control
 * drops out of the nested ifs with id still holding the failing id, and a NullPointerException
 * naming that resource is thrown. The shared bindFunction instance exposes this as a Kotlin
 * function reference.
 */
package app.actions;

import android.view.View;
import android.widget.ScrollView;

import app.ui.binding.PaletteBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.DraftingSettingsPaletteBinding;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteItemCategoryView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Extending FunctionReferenceImpl lets the object be passed wherever a one-argument Kotlin
 * function is expected. The constructor arguments only describe the reference, and the actual view
 * lookup is written out in invoke.
 */
public final class DraftingSettingsBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * The descriptor has arity 1, owner PaletteBinding, name "bind", a JVM signature taking a View
     * and returning DraftingSettingsPaletteBinding, and flags 0. Callers share this one instance
     * instead of constructing new ones.
     */
    public static final DraftingSettingsBinder bindFunction = new DraftingSettingsBinder(1, PaletteBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/DraftingSettingsPaletteBinding;", 0);

    /**
     * Forwards the descriptor values to FunctionReferenceImpl unchanged and keeps no state of its
     * own.
     */
    public DraftingSettingsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting throws ClassCastException if the argument is not a View.
        View p0 = (View) obj;
        // A null root is rejected here with Kotlin's parameter-null exception, before any lookup
        // runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        // id is overwritten before each lookup, so when the chain stops it still holds the id that
        // came back null, for the message at the end.
        int id = R.id.activityInsightsSettingsCategory;
        // The cast to the expected widget class means a view of another class under this id fails
        // with ClassCastException, not with the missing-view message. This row is the only
        // PaletteItemCategoryView; every later lookup expects PaletteEditableItemView.
        PaletteItemCategoryView activityInsightsSettingsCategory = (PaletteItemCategoryView) pe.d_2.w(p0, id);
        // The nesting stops at the first null. For example, if gridToggleSection is missing, id
        // equals R.id.gridToggleSection and the fourteen lookups after it never run.
        if (activityInsightsSettingsCategory != null) {
            id = R.id.activityInsightsViewedLoggingToggle;
            PaletteEditableItemView activityInsightsViewedLoggingToggle = (PaletteEditableItemView) pe.d_2.w(p0, id);
            if (activityInsightsViewedLoggingToggle != null) {
                id = R.id.angularPrecisionSection;
                PaletteEditableItemView angularPrecisionSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                if (angularPrecisionSection != null) {
                    id = R.id.angularSection;
                    PaletteEditableItemView angularSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                    if (angularSection != null) {
                        id = R.id.gridToggleSection;
                        PaletteEditableItemView gridToggleSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                        if (gridToggleSection != null) {
                            id = R.id.gridXSpacingSection;
                            PaletteEditableItemView gridXSpacingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                            if (gridXSpacingSection != null) {
                                id = R.id.gridYSpacingSection;
                                PaletteEditableItemView gridYSpacingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                if (gridYSpacingSection != null) {
                                    id = R.id.incrementAngleSection;
                                    PaletteEditableItemView incrementAngleSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                    if (incrementAngleSection != null) {
                                        id = R.id.insertionScaleUnitsSection;
                                        PaletteEditableItemView insertionScaleUnitsSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                        if (insertionScaleUnitsSection != null) {
                                            id = R.id.linearPrecisionSection;
                                            PaletteEditableItemView linearPrecisionSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                            if (linearPrecisionSection != null) {
                                                id = R.id.linearSection;
                                                PaletteEditableItemView linearSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                if (linearSection != null) {
                                                    id = R.id.majorLineSection;
                                                    PaletteEditableItemView majorLineSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                    if (majorLineSection != null) {
                                                        // objectSnapsModesSection is looked up and required
                                                        // like every other row, even though only some rows
                                                        // are read elsewhere in this package.
                                                        id = R.id.objectSnapsModesSection;
                                                        PaletteEditableItemView objectSnapsModesSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                        if (objectSnapsModesSection != null) {
                                                            id = R.id.objectSnapsSection;
                                                            PaletteEditableItemView objectSnapsSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                            if (objectSnapsSection != null) {
                                                                id = R.id.objectSnapsTrackingSection;
                                                                PaletteEditableItemView objectSnapsTrackingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                                if (objectSnapsTrackingSection != null) {
                                                                    id = R.id.polarTrackingSection;
                                                                    PaletteEditableItemView polarTrackingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                                    if (polarTrackingSection != null) {
                                                                        id = R.id.snapToggleSection;
                                                                        PaletteEditableItemView snapToggleSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                                        if (snapToggleSection != null) {
                                                                            id = R.id.snapXSpacingSection;
                                                                            PaletteEditableItemView snapXSpacingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                                            if (snapXSpacingSection != null) {
                                                                                id = R.id.snapYSpacingSection;
                                                                                PaletteEditableItemView snapYSpacingSection = (PaletteEditableItemView) pe.d_2.w(p0, id);
                                                                                // This is the last required view; only when it too
                                                                                // is non-null does the method return a binding.
                                                                                if (snapYSpacingSection != null) {
                                                                                    // The root itself is cast to ScrollView, so a layout
                                                                                    // whose root is another class fails here even after
                                                                                    // all children were found. The argument order must
                                                                                    // match the binding constructor's parameter order,
                                                                                    // which here follows the lookup order.
                                                                                    return new DraftingSettingsPaletteBinding((ScrollView) p0, activityInsightsSettingsCategory, activityInsightsViewedLoggingToggle, angularPrecisionSection, angularSection, gridToggleSection, gridXSpacingSection, gridYSpacingSection, incrementAngleSection, insertionScaleUnitsSection, linearPrecisionSection, linearSection, majorLineSection, objectSnapsModesSection, objectSnapsSection, objectSnapsTrackingSection, polarTrackingSection, snapToggleSection, snapXSpacingSection, snapYSpacingSection);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup reaches this line, because the successful path returns from inside
        // the innermost if. The id is converted to its full resource name for the message.
        String resourceName = p0.getResources().getResourceName(id);
        // The message reads, for example, "Missing required view with ID: " followed by a name of
        // the form package:id/snapYSpacingSection.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
