/*
 * Runs one of three view-model actions, chosen by the action number. Action 0 hands a
 * FilesViewModelCoroutine to bp.f0_2.w. Action 1 sends a ParentItemState event for the current
 * folder. Any other value sends a MappingEvent and reports a search menu click to analytics. It
 * follows the suspend lambda pattern: invoke builds a fresh copy through create and runs
 * invokeSuspend on it with Unit, and since no branch suspends, each run returns Unit directly.
 */
package app.filebrowser;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;

import java.util.HashMap;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.cloud2.ParentItemState;
import app.cloud2.MappingEvent;
import app.coroutines.FilesViewModelCoroutine;
import app.ui3.CloudItemUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSearchMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three actions this coroutine runs
    public final int action;
    public final NewFileViewModel this$0;

    public ItemSearchMenuCoroutine(NewFileViewModel filesViewModel, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.this$0 = filesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any action other than 0 or 1 is copied as 2, which invokeSuspend treats the same way
        // through its default branch; for example action 5 becomes 2 with identical behaviour.
        switch (this.action) {
            case 0:
                return new ItemSearchMenuCoroutine(this.this$0, continuation, 0);
            case 1:
                return new ItemSearchMenuCoroutine(this.this$0, continuation, 1);
            default:
                return new ItemSearchMenuCoroutine(this.this$0, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((ItemSearchMenuCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.action) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                // Passes the view model's scope, its io dispatcher and a new
                // FilesViewModelCoroutine built with selector 2 to bp.f0_2.w.
                bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this.this$0), this.this$0.dispatcher.io, 0, new FilesViewModelCoroutine(this.this$0, null, 2), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                androidx.lifecycle.k0_2 liveData = this.this$0.errorLiveData;
                CloudStorageItem folder = this.this$0.folder;
                liveData.m(new ValueFlagEvent(new ParentItemState(folder)));
                return Unit.INSTANCE;
            }
            default: {
                HashMap params;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                androidx.lifecycle.k0_2 liveData = this.this$0.errorLiveData;
                CloudStorageItem folder = this.this$0.folder;
                String providerType = folder.getProviderType();
                String mappingName = folder.getMappingName();
                Intrinsics.checkNotNullParameter(folder, "<this>");
                // Only Forge folders add folder_id with their remote id to the event parameters;
                // for any other provider the map is empty, so the event carries just provider type
                // and mapping name.
                if (CloudItemUtils.isForge(folder)) {
                    params = new HashMap(bo.c0_2.C(new Pair[]{new Pair("folder_id", folder.getRemoteId())}));
                } else {
                    params = new HashMap();
                }
                liveData.m(new ValueFlagEvent(new MappingEvent(providerType, mappingName, params)));
                AnalyticsReporter analyticsReporter = this.this$0.analyticsManager;
                String providerType2 = folder.getProviderType();
                analyticsReporter.getClass();
                Intrinsics.checkNotNullParameter(providerType2, "providerType");
                // The analytics event records the provider type under Source, separate from the
                // params map sent in the event above.
                AnalyticsReporter.reportSystemEvent(analyticsReporter, R.string.event_system_event_search_menu_item_click, bo.c0_2.G(new Pair[]{new Pair("Source", providerType2)}));
                return Unit.INSTANCE;
            }
        }
    }
}
