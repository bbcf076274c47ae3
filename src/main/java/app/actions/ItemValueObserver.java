/*
 * Feeds setting values into a MultiTypeAdapter, with the index fixed at construction choosing how
 * the selected value is derived. Every case casts its input to SettingValues, parses currentValue
 * and calls submitItems with the items and that value. Cases 0, 2 and 4 map the parsed integer
 * through a code lookup first. Case 5 passes a Double, and the rest pass a plain Integer.
 */
package app.actions;

import java.util.List;

import adapters.MultiTypeAdapter;
import app.cad.command.FetchParentCoroutine;
import app.cad.command.FilesViewModel;
import app.cad.command.UnitSetting;
import app.cloud2.SettingValues;
import app.delegate.InsUnitsBridge;
import app.delegate.UnitsBridge;
import app.delegate.UnitSettingLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemValueObserver extends Lambda implements Function1 {
    /**
     * Index values above 5 fall to the default branch, which behaves the same as cases 1 and 3.
     */
    public final int index;
    public final MultiTypeAdapter adapter;

    public ItemValueObserver(MultiTypeAdapter multiTypeAdapter, int i) {
        super(1);
        this.index = i;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        switch (i) {
            case 0:
                SettingValues value = (SettingValues) obj;
                List list = value.items;
                UnitsBridge lookup = FilesViewModel.Companion;
                // A currentValue that is not an integer, such as "2.5", throws
                // NumberFormatException out of the observer.
                int parseInt = Integer.parseInt(value.currentValue);
                // This call only dereferences the companion instance; fromCode is then called
                // statically, so the instance is not otherwise used.
                lookup.getClass();
                multiTypeAdapter.submitItems(list, UnitsBridge.fromCode(parseInt));
                return ao.a0_2.a;
            case 1:
                SettingValues value2 = (SettingValues) obj;
                multiTypeAdapter.submitItems(value2.items, Integer.valueOf(Integer.parseInt(value2.currentValue)));
                return ao.a0_2.a;
            case 2:
                SettingValues value3 = (SettingValues) obj;
                // Cases 2 and 4 pass the items through bo.m_2.T0 before submitting them, while the
                // other cases submit the list unchanged.
                List list3 = bo.m_2.T0((Iterable) value3.items);
                UnitSettingLookup unitLookup = UnitSetting.Companion;
                int parseInt3 = Integer.parseInt(value3.currentValue);
                unitLookup.getClass();
                multiTypeAdapter.submitItems(list3, UnitSettingLookup.unitsForCode(parseInt3));
                return ao.a0_2.a;
            case 3:
                SettingValues value4 = (SettingValues) obj;
                multiTypeAdapter.submitItems(value4.items, Integer.valueOf(Integer.parseInt(value4.currentValue)));
                return ao.a0_2.a;
            case 4:
                SettingValues value5 = (SettingValues) obj;
                List list5 = bo.m_2.T0((Iterable) value5.items);
                InsUnitsBridge modeLookup = FetchParentCoroutine.Companion;
                int parseInt5 = Integer.parseInt(value5.currentValue);
                modeLookup.getClass();
                multiTypeAdapter.submitItems(list5, InsUnitsBridge.fromCode(parseInt5));
                return ao.a0_2.a;
            case 5:
                SettingValues value6 = (SettingValues) obj;
                // Here the selected value is a Double, for example "7.5" becomes 7.5 and "15"
                // becomes 15.0, unlike the Integer or looked-up values of the other cases.
                multiTypeAdapter.submitItems(value6.items, Double.valueOf(Double.parseDouble(value6.currentValue)));
                return ao.a0_2.a;
            default:
                SettingValues value7 = (SettingValues) obj;
                List list2 = value7.items;
                int parsedValue = Integer.parseInt(value7.currentValue);
                multiTypeAdapter.submitItems(list2, Integer.valueOf(parsedValue));
                return ao.a0_2.a;
        }
    }
}
