/*
 * Bundles fourteen small coroutine bodies in one class, selected by the state field and applied to
 * the single target object. invoke receives a scope and a continuation, builds a fresh copy
 * through create with the same state and target, and runs invokeSuspend on it. invokeSuspend
 * switches on state: some cases run a Function0, read a flag or collect search suggestions and
 * return that value, while others report analytics or hand events to view-model fields and return
 * ao.a0_2.a. Any throwable raised in invokeSuspend is rethrown unchanged.
 */
package app.box;

import android.database.Cursor;
import android.provider.SearchRecentSuggestions;
import app.actions.PalettesViewModel;
import app.analytics.AnalyticsReporter;
import app.analytics.DateUtils2;
import app.analytics.ValueFlagEvent;
import app.events.BannerAction;
import app.blockpalette.BlockPaletteViewModel;
import app.cloud2.CloudFileManager;
import app.cloud2.DistoDevicesStatus;
import app.cloud2.DocumentUriProvider;
import app.cloud2.ViewConfig;
import data.value.NamedValue;
import app.featureflags.LaunchDarklyFlags;
import comparators.ComparatorLambda;
import app.palette.DrawingPropertiesViewModel;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import app.pricing.BannerType;
import app.pricing.PricingViewModel;
import app.settings.fonts.LocalFontFilesCollection;
import app.settings2.SettingsViewModel;
import app.signin.SignInViewModel;
import app.sketch.colors.SketchCallback;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsManager;
import com.evrinex.autocadws.legacy.analytics.Events.IncrementUserPropertyEvent;
import com.evrinex.autocadws.rebuild.utilities.AppUpdateReceiver;
import com.google.android.gms.internal.play_billing.j3_2;
import filepicker.FilePickerViewModel;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import search.ui.SearchCursorMapper;
import search.ui.SearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class UiActionCoroutine extends ho.j implements Function2<Object, Object, Object> {
    /**
     * Selects the case in create, invoke and invokeSuspend; 0 to 12 are matched directly and any
     * other value behaves as 13, e.g. state 20 runs the settings branch and create copies it as
     * 13.
     */
    public final int state;

    /**
     * The single object each case works on; its runtime type must match the cast in that state's
     * case, or a ClassCastException is thrown when create or invokeSuspend runs.
     */
    public final Object target;

    /**
     * Arity 2 is passed to super with the continuation; the caller must pair the state with a
     * target of the matching type.
     */
    public UiActionCoroutine(Object obj, kotlin.coroutines.Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.target = obj;
    }

    /** State 0: runs block (a Function0) and returns its result. */
    public UiActionCoroutine(kotlin.jvm.functions.Function0 block, kotlin.coroutines.Continuation continuation) {
        this(block, continuation, 0);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.state) {
            case 0:
                // State 0 needs the target to be a Lambda subclass, not merely a Function0,
                // because of this cast; state 3 accepts any Function0.
                return new UiActionCoroutine((kotlin.jvm.functions.Function0) ((Lambda) this.target), continuation);
            case 1:
                return new UiActionCoroutine((BlockPaletteViewModel) this.target, continuation, 1);
            case 2:
                return new UiActionCoroutine((SignInViewModel) this.target, continuation, 2);
            case 3:
                return new UiActionCoroutine((kotlin.jvm.functions.Function0) this.target, continuation, 3);
            case 4:
                return new UiActionCoroutine((PricingViewModel) this.target, continuation, 4);
            case 5:
                return new UiActionCoroutine((DrawingPropertiesViewModel) this.target, continuation, 5);
            case 6:
                return new UiActionCoroutine((AppUpdateReceiver) this.target, continuation, 6);
            case 7:
                return new UiActionCoroutine((PalettesViewModel) this.target, continuation, 7);
            case 8:
                return new UiActionCoroutine((LocalFontFilesCollection) this.target, continuation, 8);
            case 9:
                return new UiActionCoroutine((z1.f_2) this.target, continuation, 9);
            case 10:
                return new UiActionCoroutine((CloudFileManager) this.target, continuation, 10);
            case 11:
                return new UiActionCoroutine((FilePickerViewModel) this.target, continuation, 11);
            case 12:
                return new UiActionCoroutine((SearchViewModel) this.target, continuation, 12);
            default:
                // The default branch always creates state 13, whatever unmatched state this
                // instance had.
                return new UiActionCoroutine((SettingsViewModel) this.target, continuation, 13);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                // kotlinScope is only a cast, so a non-scope argument fails with
                // ClassCastException here.
                return ((UiActionCoroutine) create((kotlinScope(obj)), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 1:
                UiActionCoroutine uiActionCoroutine = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit = ao.a0_2.a;
                uiActionCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                UiActionCoroutine uiActionCoroutine2 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit2 = ao.a0_2.a;
                uiActionCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 4:
                // State 4 takes a Boolean first argument instead of a scope; a scope passed here
                // would fail the cast.
                return ((UiActionCoroutine) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 5:
                UiActionCoroutine uiActionCoroutine3 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit3 = ao.a0_2.a;
                uiActionCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 6:
                UiActionCoroutine uiActionCoroutine4 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit4 = ao.a0_2.a;
                uiActionCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 7:
                UiActionCoroutine uiActionCoroutine5 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit5 = ao.a0_2.a;
                uiActionCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 8:
                return ((UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 9:
                UiActionCoroutine uiActionCoroutine6 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit6 = ao.a0_2.a;
                uiActionCoroutine6.invokeSuspend(unit6);
                return unit6;
            case 10:
                return ((UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            case 11:
                UiActionCoroutine uiActionCoroutine7 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit7 = ao.a0_2.a;
                uiActionCoroutine7.invokeSuspend(unit7);
                return unit7;
            case 12:
                return ((UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(ao.a0_2.a);
            default:
                UiActionCoroutine uiActionCoroutine8 = (UiActionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit8 = ao.a0_2.a;
                uiActionCoroutine8.invokeSuspend(unit8);
                return unit8;
        }
    }

    /**
     * Throws ClassCastException for any non-scope object, while null passes through.
     */
    private static kotlinx.coroutines.CoroutineScope kotlinScope(Object obj) {
        return (kotlinx.coroutines.CoroutineScope) obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ao.a0_2 unit;
            List suggestions;
            ao.a0_2 unit2 = ao.a0_2.a;
            switch (this.state) {
                case 0:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    // Returns whatever the stored function returns, null included; its exceptions
                    // reach the outer catch.
                    return ((kotlin.jvm.functions.Function0) ((Lambda) this.target)).invoke();
                case 1:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    BlockPaletteViewModel blockPaletteViewModel = (BlockPaletteViewModel) this.target;
                    // Both analytics reports are made before the connectivity check, so they
                    // happen even when offline.
                    blockPaletteViewModel.analytics.reportClick(BannerAction.BUY_NOW, null);
                    AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
                    blockPaletteViewModel.analytics.reportPaletteUpgradeClick(PaletteType.BLOCKS.analyticsName());
                    // connected is read once; when true a ValueFlagEvent for BannerType.BLOCKS
                    // goes to dismissEvent.m, otherwise the offline error string id goes to
                    // toastEvent.m.
                    if (blockPaletteViewModel.connectivity.connected) {
                        blockPaletteViewModel.dismissEvent.m(new ValueFlagEvent(new DocumentUriProvider(BannerType.BLOCKS)));
                    } else {
                        blockPaletteViewModel.toastEvent.m(new ValueFlagEvent(new Integer(R.string.error_offline_operation)));
                    }
                    return unit2;
                case 2:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    SignInViewModel signInViewModel = (SignInViewModel) this.target;
                    // Elapsed time is counted in whole seconds from the analytics manager's launch
                    // time; shareId is added as stored.
                    NamedValue[] namedValues = {new NamedValue("Time Since Launch", Long.valueOf(DateUtils2.elapsedSince(signInViewModel.analyticsManager.getAppLaunchTime(), TimeUnit.SECONDS))), new NamedValue("Share Id", signInViewModel.shareId)};
                    int capacity = bo.c0_2.D(2);
                    // Initial capacity is bo.c0_2.D(2) raised to at least 16; e.g. a result of 3
                    // gives 16, while a result of 20 stays 20.
                    LinkedHashMap properties = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    NamedValue namedValue;
                    // The index advances to whatever j3_2.l returns when given the current pair,
                    // the map, its key, the index and 1; the loop ends once that value is 2 or
                    // more.
                    for (int i = 0; i < 2; i = j3_2.l(namedValue, properties, namedValue.key, i, 1)) {
                        namedValue = namedValues[i];
                    }
                    // The event is tracked with the two-entry map and false, then the load-count
                    // property is incremented as a separate event.
                    signInViewModel.analyticsManager.trackEvent("Splash Screen Load", properties, false);
                    AnalyticsManager.event(new IncrementUserPropertyEvent("Splash Screen Load Count"));
                    return unit2;
                case 3:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    // Unlike state 0, the target only needs to be a Function0 here.
                    return ((kotlin.jvm.functions.Function0) this.target).invoke();
                case 4:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    // Returns the canStartTrial field as it is at this moment; the Boolean
                    // argument given to invoke plays no part.
                    return ((PricingViewModel) this.target).canStartTrial;
                case 5:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    DrawingPropertiesViewModel drawingPropertiesViewModel = (DrawingPropertiesViewModel) this.target;
                    // Mirrors state 1 for the properties palette, but the two outcomes go to
                    // lineWeights and editEnabled.
                    drawingPropertiesViewModel.analyticsManager.reportClick(BannerAction.BUY_NOW, null);
                    AnalyticsReporter.Companion companion2 = AnalyticsReporter.Companion;
                    drawingPropertiesViewModel.analyticsManager.reportPaletteUpgradeClick(PaletteType.PROPERTIES.analyticsName());
                    if (drawingPropertiesViewModel.connectivityMonitor.connected) {
                        drawingPropertiesViewModel.lineWeights.m(new ValueFlagEvent(new DocumentUriProvider(BannerType.PROPERTIES)));
                    } else {
                        drawingPropertiesViewModel.editEnabled.m(new ValueFlagEvent(new Integer(R.string.error_offline_operation)));
                    }
                    return unit2;
                case 6:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    LaunchDarklyFlags launchDarklyFlags = ((AppUpdateReceiver) this.target).ldRemoteConfiguration;
                    // A null field means the Kotlin lateinit property was never set, so
                    // UninitializedPropertyAccessException naming it is thrown.
                    if (launchDarklyFlags != null) {
                        launchDarklyFlags.refreshListeners();
                        return unit2;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ldRemoteConfiguration");
                    throw null;
                case 7:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    PalettesViewModel palettesViewModel = (PalettesViewModel) this.target;
                    // When isConnected.e() yields null nothing is passed on; otherwise the device
                    // list is kept and only the two device ids are taken fresh from leicaManager.
                    DistoDevicesStatus distoDevicesStatus = (DistoDevicesStatus) palettesViewModel.isConnected.e();
                    if (distoDevicesStatus != null) {
                        palettesViewModel.isConnected.m(new DistoDevicesStatus(distoDevicesStatus.devices, palettesViewModel.leicaManager.pendingDeviceId, palettesViewModel.leicaManager.reconnectDeviceId));
                    }
                    return unit2;
                case 8:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    // The result of mo.j.J for the fonts folder is returned, so invoke's caller in
                    // state 8 receives it.
                    return mo.j.J(((LocalFontFilesCollection) this.target).getFontsFolder());
                case 9:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons10 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    return unit2;
                case 10:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons11 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    CloudFileManager cloudFileManager = (CloudFileManager) this.target;
                    // listFiles returns null when cacheFolder is not a directory or cannot be
                    // read; then nothing is touched and the case returns null instead of
                    // ao.a0_2.a.
                    File[] fileArrListFiles = cloudFileManager.cacheFolder.listFiles();
                    if (fileArrListFiles != null) {
                        int length = fileArrListFiles.length;
                        // Matching is by name only: with entries recent, a.dwg and tmp and a
                        // recent folder named recent, only a.dwg and tmp go to mo.j.J.
                        for (int i = 0; i < length; i++) {
                            File file = fileArrListFiles[i];
                            // Everything except the recent cache folder is deleted.
                            if (!Intrinsics.areEqual(file.getName(), cloudFileManager.recentCacheFolder.getName())) {
                                mo.j.J(file);
                            }
                        }
                        unit = unit2;
                    } else {
                        unit = null;
                    }
                    return unit;
                case 11:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons12 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    FilePickerViewModel filePickerViewModel = (FilePickerViewModel) this.target;
                    filePickerViewModel.sourcesEvents.m(new ValueFlagEvent(filePickerViewModel.folderStack.peek()));
                    return unit2;
                case 12:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons13 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    SearchViewModel searchViewModel = (SearchViewModel) this.target;
                    // Queries the suggestions URI with the platform's two-line recent-suggestions
                    // projection and no selection, arguments or sort order; a null cursor yields
                    // an empty list.
                    Cursor cursorQuery = searchViewModel.context.getContentResolver().query(searchViewModel.searchSuggestionsUri, SearchRecentSuggestions.QUERIES_PROJECTION_2LINE, null, null, null);
                    if (cursorQuery != null) {
                        try {
                            // An empty cursor gives a null seed, and generateSequence with a null
                            // seed is empty, so no rows are mapped.
                            Object firstRow = cursorQuery.moveToFirst() ? cursorQuery : null;
                            SketchCallback sketchCallback = new SketchCallback(28, cursorQuery);
                            // generateSequence and filter are lazy: rows are read from the cursor
                            // only when toList drives the chain, which is why the list is built
                            // before close.
                            kotlin.sequences.Sequence rows = kotlin.sequences.SequencesKt.generateSequence(firstRow, sketchCallback);
                            // In order, rows become values with FROM_CURSOR, are filtered with the
                            // view-model callback, pass through the ComparatorLambda step, and
                            // become text with TO_TEXT.
                            mo.h_2 mapped = new mo.h_2(rows, SearchCursorMapper.FROM_CURSOR, 3);
                            SketchCallback sketchCallback2 = new SketchCallback(21, searchViewModel);
                            kotlin.sequences.Sequence filtered = kotlin.sequences.SequencesKt.filter(mapped, sketchCallback2);
                            ComparatorLambda comparatorLambda = new ComparatorLambda(20);
                            mo.h_2 distinct = new mo.h_2(filtered, comparatorLambda, 2);
                            mo.h_2 results = new mo.h_2(distinct, SearchCursorMapper.TO_TEXT, 3);
                            suggestions = kotlin.sequences.SequencesKt.toList(results);
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } catch (Throwable th3) {
                                // On any failure the cursor goes to pj.b_2.h with the original
                                // throwable before it is rethrown; close is called only on
                                // success.
                                pj.b_2.h(cursorQuery, th2);
                                throw th3;
                            }
                        }
                        cursorQuery.close();
                    } else {
                        suggestions = kotlin.collections.CollectionsKt.emptyList();
                    }
                    return suggestions;
                default:
                    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons14 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    tg.a_2.E(obj);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    // Online, a ValueFlagEvent for BannerType.SETTINGS goes to messages.m;
                    // offline, a ViewConfig carrying the offline upgrade message goes to
                    // navigation.m instead.
                    if (settingsViewModel.connectivityMonitor.connected) {
                        settingsViewModel.messages.m(new ValueFlagEvent(new DocumentUriProvider(BannerType.SETTINGS)));
                        return unit2;
                    }
                    settingsViewModel.navigation.m(new ValueFlagEvent(new ViewConfig(R.string.upgrade_offline_message, null, null, null, 30)));
                    return unit2;
            }
        } catch (Throwable thrown) {
            // Every throwable from the cases is rethrown unchanged through sneakyThrow, so checked
            // exceptions pass without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Alternate state-0 constructor: the argument must be a Lambda at runtime or the cast throws
     * ClassCastException, which keeps the target valid for create's state-0 cast.
     */
    public UiActionCoroutine(po.a_2 function, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = 0;
        this.target = (Lambda) function;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
