/*
 * Mirrors drawing system variables into LiveData for the drafting settings palette. The
 * constructor registers this view model as a ConfigListener in the ServiceRegistry's
 * render-settings event queue, and onCleared removes it again. onItemsUpdated turns each changed
 * variable's string into the form its LiveData holds: a SettingValues that keeps its option list
 * across updates, an Integer, or the result of PointValues.split. onStateChanged reacts to three
 * keys by handing work to the view model's scope. The fragment observes the LiveData fields, and
 * PaletteCallback sends user picks back in through the same scope.
 */
package app.actions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.l_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.action.BackgroundTask;
import app.analytics.AnalyticsReporter;
import app.cad.command.SysVarKey;
import app.cad.command.SystemVariable2;
import app.canvas.ServiceRegistry;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.SettingValues;
import app.console.ConfigListener;
import app.preferences2.PreferenceStorage;

import av.c_2;

import kotlin.collections.CollectionsKt;

import bp.f0_2;

import si.PointValues;

public final class DraftingSettingsViewModel extends ViewModel implements ConfigListener {
    public final AnalyticsReporter analyticsManager;
    public final PreferenceStorage pref;
    /**
     * Kept so onCleared can unregister from the same renderSettings.eventQueue the constructor
     * joined.
     */
    public final ServiceRegistry drawing;
    /**
     * Its main dispatcher is used for the startup work here and for every update that
     * PaletteCallback hands over.
     */
    public final CoroutinesDispatcherProvider coroutinesDispatcher;
    /**
     * The untyped fields receive SettingValues, Integer or PointValues.split results from
     * onItemsUpdated; hatchLive and lineWeightLive are not set by any case there.
     */
    public final MutableLiveData hatchLive;
    public final MutableLiveData hatchPatternLive;
    public final MutableLiveData<SettingValues> hatchAngleLive;
    public final MutableLiveData hatchScaleLive;
    public final MutableLiveData<SettingValues> hatchOffsetLive;
    public final MutableLiveData hatchColorLive;
    public final MutableLiveData boundaryLive;
    public final MutableLiveData boundaryModeLive;
    public final MutableLiveData layerLive;
    public final MutableLiveData lineTypeLive;
    public final MutableLiveData lineWeightLive;
    public final MutableLiveData lineScaleLive;
    public final MutableLiveData colorIndexLive;
    public final MutableLiveData transparencyLive;
    public final MutableLiveData<SettingValues> plotStyleLive;

    public DraftingSettingsViewModel(AnalyticsReporter analyticsReporter, PreferenceStorage preferenceStorage,
            ServiceRegistry serviceRegistry, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
        this.analyticsManager = analyticsReporter;
        this.pref = preferenceStorage;
        this.drawing = serviceRegistry;
        this.coroutinesDispatcher = coroutinesDispatcherProvider;
        // Created but never stored.
        new MutableLiveData();
        new MutableLiveData();
        this.hatchLive = new MutableLiveData();
        this.hatchPatternLive = new MutableLiveData();
        this.hatchAngleLive = new MutableLiveData();
        this.hatchScaleLive = new MutableLiveData();
        this.hatchOffsetLive = new MutableLiveData();
        this.hatchColorLive = new MutableLiveData();
        this.boundaryLive = new MutableLiveData();
        this.boundaryModeLive = new MutableLiveData();
        this.layerLive = new MutableLiveData();
        this.lineTypeLive = new MutableLiveData();
        this.lineWeightLive = new MutableLiveData();
        this.lineScaleLive = new MutableLiveData();
        this.colorIndexLive = new MutableLiveData();
        this.transparencyLive = new MutableLiveData();
        this.plotStyleLive = new MutableLiveData();
        serviceRegistry.renderSettings.eventQueue.add(this);
        f0_2.w(ViewModelKt.getViewModelScope(this),
                coroutinesDispatcherProvider.main, 0, new l_2(this, null, 25), 2);
    }

    @Override
    public final void onCleared() {
        // Pairs with the add in the constructor; without it the queue would keep a reference to
        // this cleared view model and keep calling its listener methods.
        this.drawing.renderSettings.eventQueue.remove(this);
    }

    /**
     * Every branch uses LiveData.setValue, which must run on the main thread, so this callback has
     * to be delivered there.
     */
    @Override
    public final void onItemsUpdated(ArrayList list) {
        // Unchecked cast: every element is assumed to be a SystemVariable2, and any other element
        // fails with ClassCastException during iteration.
        for (SystemVariable2 next : (ArrayList<SystemVariable2>) list) {
            SysVarKey sysVarKey = next.name;
            String str = next.value;
            // Dispatches on the enum ordinal, so reordering the SysVarKey constants changes which
            // LiveData each value lands in.
            switch (sysVarKey.ordinal()) {
                // The first value seeds a SettingValues with emptyList() and str. Later values only
                // replace the current value and keep the rest.
                case 0: {
                    MutableLiveData liveData = this.hatchColorLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                case 1: {
                    MutableLiveData liveData = this.hatchPatternLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                case 2: {
                    MutableLiveData liveData = this.hatchScaleLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                case 3: {
                    // Integer.parseInt turns "7" into 7 but throws NumberFormatException for text
                    // like "1.5"; nothing here catches it, so the remaining items in the list are
                    // not applied.
                    Integer parsed = Integer.parseInt(str);
                    this.colorIndexLive.setValue(parsed);
                    break;
                }
                case 4:
                    this.transparencyLive.setValue(PointValues.split(str));
                    break;
                case 5: {
                    MutableLiveData liveData = this.plotStyleLive;
                    SettingValues current = (SettingValues) liveData.getValue();
                    // Same seed-or-replace rule as the hatch cases, folded into one expression:
                    // with no value, text s yields SettingValues(emptyList(), s), and a later t
                    // keeps that list and replaces s with t.
                    liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : new SettingValues(CollectionsKt.emptyList(), str));
                    break;
                }
                case 6: {
                    Integer parsed = Integer.parseInt(str);
                    this.boundaryModeLive.setValue(parsed);
                    break;
                }
                case 7:
                    this.lineScaleLive.setValue(PointValues.split(str));
                    break;
                case 8: {
                    MutableLiveData liveData = this.boundaryLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                case 9: {
                    Integer parsed = Integer.parseInt(str);
                    this.lineTypeLive.setValue(parsed);
                    break;
                }
                // Key 10 changes no LiveData here; onStateChanged is where it starts work.
                case 10:
                    break;
                case 16: {
                    MutableLiveData liveData = this.hatchOffsetLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                case 17: {
                    MutableLiveData liveData = this.hatchAngleLive;
                    if (liveData.getValue() == null) {
                        liveData.setValue(new SettingValues(CollectionsKt.emptyList(), str));
                        break;
                    } else {
                        SettingValues current = (SettingValues) liveData.getValue();
                        liveData.setValue(current != null ? SettingValues.withCurrentValue(current, str) : null);
                        break;
                    }
                }
                // Parsed like cases 3, 6 and 9, with the same NumberFormatException behaviour.
                case 29: {
                    Integer parsed = Integer.parseInt(str);
                    this.layerLive.setValue(parsed);
                    break;
                }
                default:
                    c_2.a.e("Unrelated sysvar changed");
                    break;
            }
        }
    }

    @Override
    public final void onStateChanged(SysVarKey sysVarKey) {
        String str;
        // Only ordinals 10, 16 and 17 start work; every other key ends in the unmatched branch and
        // returns.
        int ordinal = sysVarKey.ordinal();
        if (ordinal == 10) {
            f0_2.w(ViewModelKt.getViewModelScope(this), null, 0, (Function2) new BackgroundTask(this, null, 11), 3);
        } else if (ordinal != 16) {
            if (ordinal != 17) {
                c_2.a.e("Unrelated sysvar changed");
                return;
            }
            // For 17 the current hatch pattern value is used; if hatchPatternLive has no
            // SettingValues yet or its currentValue is null, nothing is started.
            SettingValues current = (SettingValues) this.hatchPatternLive.getValue();
            if (current != null && (str = current.currentValue) != null) {
                f0_2.w(ViewModelKt.getViewModelScope(this), null, 0, new ItemListLoader(this, str, null, 1), 3);
            }
        } else {
            // For 16 the hatch scale's current value is used in the same way, and ItemListLoader
            // gets 0 instead of 1.
            SettingValues current = (SettingValues) this.hatchScaleLive.getValue();
            if (current != null && (str = current.currentValue) != null) {
                f0_2.w(ViewModelKt.getViewModelScope(this), null, 0, new ItemListLoader(this, str, null, 0), 3);
            }
        }
    }
}
