/*
 * Applies a value picked in a SysVarListFragment list to the drafting settings. invoke casts the
 * picked object according to kind and builds a matching update object for
 * DraftingSettingsViewModel. It hands that object to f0_2.w with the view model's scope and main
 * dispatcher, then closes the palette through the fragment.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.l_2;

import app.cad.command.FetchParentCoroutine;
import app.cad.command.FilesViewModel;
import app.cad.command.UnitSetting;

import bp.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for the sysvar list palette; {@code kind} selects which setting the picked value is applied to.
 */
public final class PaletteCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Chosen by the creating fragment; 0 to 5 have their own branches, and any other value takes
     * the default branch.
     */
    public final int kind;
    public final SysVarListFragment fragment;

    public PaletteCallback(SysVarListFragment sysVarListFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = sysVarListFragment;
    }

    /**
     * Each branch reads the view model through fragment.getViewModel() and gives the work to that
     * view model's scope rather than the fragment's; closePalette is called once the hand-off
     * returns.
     */
    @Override
    public final Unit invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SysVarListFragment fragment = this.fragment;
        switch (kind) {
            // The AUNITS list's (SysVarListFragment gives it 2, as its ItemValueObserver reads angular units).
            case 2: {
                // A picked object of any other type throws ClassCastException before anything is
                // sent or the palette is closed.
                UnitSetting unitSetting = (UnitSetting) o;
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new l_2(viewModel, unitSetting, null, 28), 2);
                fragment.closePalette();
                return unit;
            }
            case 1: {
                // Going through Number accepts any boxed numeric type; a Long or Double is
                // truncated by intValue, so 2.9 becomes 2.
                int intValue = ((Number) o).intValue();
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new IntValueUpdate(viewModel, intValue, null, 2), 2);
                fragment.closePalette();
                return unit;
            }
            // The LUNITS list's (0, as its ItemValueObserver reads linear units).
            case 0: {
                FilesViewModel settingItem = (FilesViewModel) o;
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new l_2(viewModel, settingItem, null, 26), 2);
                fragment.closePalette();
                return unit;
            }
            case 3: {
                int intValue = ((Number) o).intValue();
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new IntValueUpdate(viewModel, intValue, null, 0), 2);
                fragment.closePalette();
                return unit;
            }
            case 4: {
                FetchParentCoroutine settingOption = (FetchParentCoroutine) o;
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new l_2(viewModel, settingOption, null, 27), 2);
                fragment.closePalette();
                return unit;
            }
            case 5: {
                // doubleValue widens integer picks, so a boxed 45 arrives as 45.0.
                double doubleValue = ((Number) o).doubleValue();
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new DoubleValueUpdate(viewModel, doubleValue, null, 0), 2);
                fragment.closePalette();
                return unit;
            }
            default: {
                // Covers every kind not listed above and sends the int through IntValueUpdate with
                // 1, where cases 3 and 1 use 0 and 2.
                int intValue = ((Number) o).intValue();
                DraftingSettingsViewModel viewModel = fragment.getViewModel();
                f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutinesDispatcher.main, 0,
                        new IntValueUpdate(viewModel, intValue, null, 1), 2);
                fragment.closePalette();
                return unit;
            }
        }
    }
}
