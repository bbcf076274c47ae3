/*
 * Reacts to switch changes in the drafting settings palette, with the index fixed at construction
 * choosing one of six behaviours. Each case acts only while the button reports isPressed(), so
 * changes that arrive without a press, such as state restored from code, are ignored. The view
 * model is fetched from the fragment on every change. Cases 0, 1 and the default pass a
 * TraceActionContinuation to bp.f0_2.w along with the view model's scope and main dispatcher, and
 * then report an analytics action. Cases 2 to 4 pass a DisplaySettingToggle and report nothing.
 */
package app.actions;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsReporter;
import app.cad.command.OsnapMode;
import app.cad.command.SysVarMask;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class SnapToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any index above 4 takes the default branch, the object-snap switch.
     */
    public final int index;
    public final DraftingSettingsFragment fragment;

    public SnapToggleListener(DraftingSettingsFragment draftingSettingsFragment, int i) {
        this.index = i;
        this.fragment = draftingSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        DraftingSettingsFragment draftingSettingsFragment = this.fragment;
        switch (i) {
            case 0:
                DraftingSettingsFragment.Companion companion = DraftingSettingsFragment.Companion;
                // This verifies only that the button is non-null. Case 4 differs solely in the
                // label "buttonView" used in the error message.
                Intrinsics.checkNotNullParameter(compoundButton, "switch");
                // The isPressed check is what keeps the listener from writing a setting back when
                // the switch changes state without being pressed.
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel = draftingSettingsFragment.getViewModel();
                    // The tracking flag is written through TraceActionContinuation variant 0 with
                    // the new checked state z passed unchanged.
                    SysVarMask sysVarKey = SysVarMask.OSNAP_TRACKING;
                    // The view model's scope is passed, so the work is tied to the view model's
                    // lifetime rather than to the fragment's view.
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0, new TraceActionContinuation(viewModel, sysVarKey, z, null, 0), 2);
                    AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                    Context context = analyticsReporter.context;
                    // The State value is resolved from string resources through the reporter's
                    // context, so the text sent follows that context's locale.
                    String string = z ? context.getString(R.string.event_key_value_on) : context.getString(R.string.event_key_value_off);
                    LinkedHashMap parameters = bo.c0_2.G(new ao.j("State", string));
                    // Analytics is reported for both on and off, after the setting work is handed
                    // off. Cases 0, 1 and the default differ only in the action string resource.
                    analyticsReporter.reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_object_snap_tracking, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, parameters);
                    return;
                }
                return;
            case 1:
                DraftingSettingsFragment.Companion companion2 = DraftingSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(compoundButton, "switch");
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel2 = draftingSettingsFragment.getViewModel();
                    // This case differs from case 0 only in the mask it writes, POLAR_TRACKING,
                    // and in the analytics action it reports.
                    SysVarMask sysVarKey2 = SysVarMask.POLAR_TRACKING;
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel2), viewModel2.coroutinesDispatcher.main, 0, new TraceActionContinuation(viewModel2, sysVarKey2, z, null, 0), 2);
                    AnalyticsReporter analyticsReporter2 = viewModel2.analyticsManager;
                    Context context2 = analyticsReporter2.context;
                    String string3 = z ? context2.getString(R.string.event_key_value_on) : context2.getString(R.string.event_key_value_off);
                    LinkedHashMap parameters2 = bo.c0_2.G(new ao.j("State", string3));
                    analyticsReporter2.reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_ortho_polar_snap, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, parameters2);
                    return;
                }
                return;
            case 2:
                DraftingSettingsFragment.Companion companion3 = DraftingSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(compoundButton, "switch");
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel3 = draftingSettingsFragment.getViewModel();
                    // Cases 2, 3 and 4 all use DisplaySettingToggle and differ only in its
                    // trailing variant number: 1, 2 and 0 respectively.
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel3), viewModel3.coroutinesDispatcher.main, 0, new DisplaySettingToggle(viewModel3, z, null, 1), 2);
                    return;
                }
                return;
            case 3:
                DraftingSettingsFragment.Companion companion4 = DraftingSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(compoundButton, "switch");
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel4 = draftingSettingsFragment.getViewModel();
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel4), viewModel4.coroutinesDispatcher.main, 0, new DisplaySettingToggle(viewModel4, z, null, 2), 2);
                    return;
                }
                return;
            case 4:
                DraftingSettingsFragment.Companion companion5 = DraftingSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel5 = draftingSettingsFragment.getViewModel();
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel5), viewModel5.coroutinesDispatcher.main, 0, new DisplaySettingToggle(viewModel5, z, null, 0), 2);
                    return;
                }
                return;
            default:
                DraftingSettingsFragment.Companion companion6 = DraftingSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(compoundButton, "switch");
                if (compoundButton.isPressed()) {
                    DraftingSettingsViewModel viewModel6 = draftingSettingsFragment.getViewModel();
                    // Snapping is written through TraceActionContinuation variant 1. For example,
                    // turning the switch on (z true) writes false for SUPPRESS_ALL.
                    OsnapMode sysVarKey3 = OsnapMode.SUPPRESS_ALL;
                    // The switch shows snapping enabled, so the suppress flag is the inverse
                    bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel6), viewModel6.coroutinesDispatcher.main, 0, new TraceActionContinuation(viewModel6, sysVarKey3, !z, null, 1), 2);
                    AnalyticsReporter analyticsReporter3 = viewModel6.analyticsManager;
                    Context context3 = analyticsReporter3.context;
                    // The reported State follows z, the switch position, not the inverted flag
                    // that was written.
                    String string5 = z ? context3.getString(R.string.event_key_value_on) : context3.getString(R.string.event_key_value_off);
                    LinkedHashMap parameters3 = bo.c0_2.G(new ao.j("State", string5));
                    analyticsReporter3.reportUserAction(AnalyticsEnums.component.drawingSettings, R.string.event_key_user_action_object_snap, AnalyticsEnums.UIObject.toggle, AnalyticsEnums.gestures.click, parameters3);
                    return;
                }
                return;
        }
    }
}
