/*
 * Pushes observed drafting-setting values into the palette's widgets, with one behaviour per index
 * fixed at construction. Cases 0, 2 and the default turn an Integer into a checked state: 1 means
 * on, and any other value, including null, means off. Cases 11 and 12 test bit flags instead. List
 * cases parse currentValue, find the first entry in items whose value matches, and show that
 * entry's displayName, or null when none matches. Every case returns the same ao.a0_2.a value. All
 * cases except 5 read widgets through getBinding() at call time.
 */
package app.actions;

import android.view.View;

import app.cad.command.OsnapMode;
import app.cad.command.SysVarMask;
import app.cad.command.FetchParentCoroutine;
import app.cad.command.FilesViewModel;
import app.cad.command.UnitSetting;
import app.cloud2.LocalizedValue;
import app.cloud2.SettingValues;
import app.cloud2.ViewConfig;
import app.delegate.InsUnitsBridge;
import app.delegate.UnitsBridge;
import app.delegate.UnitSettingLookup;
import app.utils.CommonUtils;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStateObserver extends Lambda implements Function1 {
    public final int index;
    public final DraftingSettingsFragment fragment;

    public ViewStateObserver(DraftingSettingsFragment draftingSettingsFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = draftingSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // z starts false on every call and is set only by the toggle cases when the value equals
        // 1.
        boolean z = false;
        // str stays null and serves as the display text passed to setValue when no list entry
        // matches.
        String str = null;
        ao.a0_2 unit = ao.a0_2.a;
        DraftingSettingsFragment draftingSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                // The null test comes first so that a null observation never reaches intValue().
                // For example, 0, 2 or null all leave the toggle unchecked.
                if (num != null && num.intValue() == 1) {
                    z = true;
                }
                DraftingSettingsFragment.Companion companion = DraftingSettingsFragment.Companion;
                draftingSettingsFragment.getBinding().activityInsightsViewedLoggingToggle.setChecked(z);
                return unit;
            case 1:
                ao.j parameter = (ao.j) obj;
                DraftingSettingsFragment.Companion companion2 = DraftingSettingsFragment.Companion;
                // Field d feeds the X spacing and field e the Y spacing. Each is cast to String,
                // so a value of another type throws ClassCastException.
                draftingSettingsFragment.getBinding().snapXSpacingSection.setValue((String) parameter.d);
                draftingSettingsFragment.getBinding().snapYSpacingSection.setValue((String) parameter.e);
                return unit;
            case 2:
                Integer num2 = (Integer) obj;
                if (num2 != null && num2.intValue() == 1) {
                    z = true;
                }
                DraftingSettingsFragment.Companion companion3 = DraftingSettingsFragment.Companion;
                draftingSettingsFragment.getBinding().gridToggleSection.setChecked(z);
                return unit;
            case 3:
                ao.j parameter2 = (ao.j) obj;
                DraftingSettingsFragment.Companion companion4 = DraftingSettingsFragment.Companion;
                draftingSettingsFragment.getBinding().gridXSpacingSection.setValue((String) parameter2.d);
                draftingSettingsFragment.getBinding().gridYSpacingSection.setValue((String) parameter2.e);
                return unit;
            case 4:
                SettingValues it = (SettingValues) obj;
                DraftingSettingsFragment.Companion companion5 = DraftingSettingsFragment.Companion;
                // The raw currentValue string is shown directly, with no lookup in items.
                draftingSettingsFragment.getBinding().majorLineSection.setValue(it.currentValue);
                return unit;
            case 5:
                ViewConfig it2 = (ViewConfig) obj;
                Intrinsics.checkNotNullParameter(it2, "message");
                // requireView throws IllegalStateException when the fragment has no view, for
                // example if a message arrives after the view is destroyed.
                View requireView = draftingSettingsFragment.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                CommonUtils.showSnackbarWithTimeout(requireView, it2, null, 6);
                return unit;
            case 6: {
                SettingValues it3 = (SettingValues) obj;
                UnitsBridge lookup = FilesViewModel.Companion;
                int parseInt6 = Integer.parseInt(it3.currentValue);
                lookup.getClass();
                // The integer code is converted first, so the search below compares against the
                // converted object and not against the raw number.
                FilesViewModel fromCode = UnitsBridge.fromCode(parseInt6);
                DraftingSettingsFragment.Companion companion7 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView = draftingSettingsFragment.getBinding().linearSection;
                // Each element is cast to LocalizedValue, so a null element throws
                // NullPointerException when its value is read.
                Iterator it4 = ((Iterable) it3.items).iterator();
                Object next;
                // The loop either breaks with next set to null once the items run out or exits on
                // the first match. An empty list therefore ends with setValue(null).
                do {
                    if (!it4.hasNext()) {
                        next = null;
                        break;
                    }
                    // The loop test compares with != on references, so a match needs the very
                    // instance fromCode returned; an equal but distinct object does not count.
                    next = it4.next();
                } while (((LocalizedValue) next).value != fromCode);
                LocalizedValue localizedValue = (LocalizedValue) next;
                paletteEditableItemView.setValue(localizedValue != null ? localizedValue.displayName : str);
                return unit;
            }
            case 7: {
                SettingValues it5 = (SettingValues) obj;
                // The code is compared through intValue(). For example, currentValue "4" matches
                // an entry holding Integer 4 or Long 4.
                int parseInt = Integer.parseInt(it5.currentValue);
                DraftingSettingsFragment.Companion companion8 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView2 = draftingSettingsFragment.getBinding().linearPrecisionSection;
                Iterator it6 = ((Iterable) it5.items).iterator();
                Object next2;
                do {
                    if (!it6.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it6.next();
                } while (((Number) ((LocalizedValue) next2).value).intValue() != parseInt);
                LocalizedValue localizedValue2 = (LocalizedValue) next2;
                paletteEditableItemView2.setValue(localizedValue2 != null ? localizedValue2.displayName : str);
                return unit;
            }
            case 8: {
                SettingValues it7 = (SettingValues) obj;
                UnitSettingLookup unitLookup = UnitSetting.Companion;
                int parseInt8 = Integer.parseInt(it7.currentValue);
                unitLookup.getClass();
                // Same first-match search as case 6, with the code mapped through unitsForCode and
                // shown in the angular row.
                UnitSetting unitsForCode = UnitSettingLookup.unitsForCode(parseInt8);
                DraftingSettingsFragment.Companion companion9 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView3 = draftingSettingsFragment.getBinding().angularSection;
                Iterator it8 = ((Iterable) it7.items).iterator();
                Object next3;
                do {
                    if (!it8.hasNext()) {
                        next3 = null;
                        break;
                    }
                    next3 = it8.next();
                } while (((LocalizedValue) next3).value != unitsForCode);
                LocalizedValue localizedValue3 = (LocalizedValue) next3;
                paletteEditableItemView3.setValue(localizedValue3 != null ? localizedValue3.displayName : str);
                return unit;
            }
            case 9: {
                SettingValues it9 = (SettingValues) obj;
                int parseInt2 = Integer.parseInt(it9.currentValue);
                DraftingSettingsFragment.Companion companion10 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView4 = draftingSettingsFragment.getBinding().angularPrecisionSection;
                Iterator it10 = ((Iterable) it9.items).iterator();
                Object next4;
                do {
                    if (!it10.hasNext()) {
                        next4 = null;
                        break;
                    }
                    next4 = it10.next();
                } while (((Number) ((LocalizedValue) next4).value).intValue() != parseInt2);
                LocalizedValue localizedValue4 = (LocalizedValue) next4;
                paletteEditableItemView4.setValue(localizedValue4 != null ? localizedValue4.displayName : str);
                return unit;
            }
            case 10: {
                SettingValues it11 = (SettingValues) obj;
                InsUnitsBridge modeLookup = FetchParentCoroutine.Companion;
                int parseInt10 = Integer.parseInt(it11.currentValue);
                modeLookup.getClass();
                // Same first-match search as case 6, with the code mapped through
                // InsUnitsBridge.fromCode and shown in the insertion-scale row.
                FetchParentCoroutine modeForCode = InsUnitsBridge.fromCode(parseInt10);
                DraftingSettingsFragment.Companion companion12 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView5 = draftingSettingsFragment.getBinding().insertionScaleUnitsSection;
                Iterator it12 = ((Iterable) it11.items).iterator();
                Object next5;
                do {
                    if (!it12.hasNext()) {
                        next5 = null;
                        break;
                    }
                    next5 = it12.next();
                } while (((LocalizedValue) next5).value != modeForCode);
                LocalizedValue localizedValue5 = (LocalizedValue) next5;
                paletteEditableItemView5.setValue(localizedValue5 != null ? localizedValue5.displayName : str);
                return unit;
            }
            case 11: {
                SettingValues it13 = (SettingValues) obj;
                OsnapMode osnapMode = OsnapMode.SUPPRESS_ALL;
                // A non-integer currentValue throws NumberFormatException here, before the switch
                // is touched.
                int parseInt3 = Integer.parseInt(it13.currentValue);
                Intrinsics.checkNotNullParameter(osnapMode, "<this>");
                // The test (value & flag) == flag requires every bit of the flag to be set. A
                // value carrying only some of those bits still leaves the switch checked.
                int flag = osnapMode.flag;
                // Object snaps are on unless the suppress-all bits are set
                boolean z2 = !((parseInt3 & flag) == flag);
                DraftingSettingsFragment.Companion companion13 = DraftingSettingsFragment.Companion;
                draftingSettingsFragment.getBinding().objectSnapsSection.setChecked(z2);
                return unit;
            }
            case 12: {
                Integer num3 = (Integer) obj;
                SysVarMask sysVarMask = SysVarMask.OSNAP_TRACKING;
                // Unlike the toggle cases, a null observation throws here instead of being treated
                // as off.
                Intrinsics.checkNotNull(num3);
                int intValue = num3.intValue();
                Intrinsics.checkNotNullParameter(sysVarMask, "<this>");
                int flag = sysVarMask.flag;
                // One Integer drives two switches, and each mask's bits are tested independently
                // of the other.
                boolean z3 = (intValue & flag) == flag;
                DraftingSettingsFragment.Companion companion14 = DraftingSettingsFragment.Companion;
                draftingSettingsFragment.getBinding().objectSnapsTrackingSection.setChecked(z3);
                SysVarMask sysVarMask2 = SysVarMask.POLAR_TRACKING;
                int intValue2 = num3.intValue();
                Intrinsics.checkNotNullParameter(sysVarMask2, "<this>");
                int flag2 = sysVarMask2.flag;
                draftingSettingsFragment.getBinding().polarTrackingSection.setChecked((intValue2 & flag2) == flag2);
                return unit;
            }
            case 13: {
                SettingValues it14 = (SettingValues) obj;
                DraftingSettingsFragment.Companion companion15 = DraftingSettingsFragment.Companion;
                PaletteEditableItemView paletteEditableItemView6 = draftingSettingsFragment.getBinding().incrementAngleSection;
                Iterator it15 = ((Iterable) it14.items).iterator();
                Object next6;
                do {
                    if (!it15.hasNext()) {
                        next6 = null;
                        break;
                    }
                    // currentValue is parsed again on every comparison, and the doubles must be
                    // exactly equal. For example, "45" matches 45.0, but "45.0000001" does not.
                    next6 = it15.next();
                } while (((Number) ((LocalizedValue) next6).value).doubleValue() != Double.parseDouble(it14.currentValue));
                LocalizedValue localizedValue6 = (LocalizedValue) next6;
                paletteEditableItemView6.setValue(localizedValue6 != null ? localizedValue6.displayName : str);
                return unit;
            }
            default:
                Integer num4 = (Integer) obj;
                if (num4 != null && num4.intValue() == 1) {
                    z = true;
                }
                DraftingSettingsFragment.Companion companion16 = DraftingSettingsFragment.Companion;
                // This branch is reached by index 13's successors, that is, any index above 13.
                draftingSettingsFragment.getBinding().snapToggleSection.setChecked(z);
                return unit;
        }
    }
}
