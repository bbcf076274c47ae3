/*
 * Keeps a LayerChangeWatcher's layer list current through three steps chained by kind. Any kind
 * other than 0 or 1 reacts to a layer collection change by requesting usage data with a kind 1
 * handler. Kind 1 maps the returned AllLayers to layer items, stores them in layerHandlers and
 * queues a kind 0 handler on throttle. Kind 0 hands the stored list to a LogListener.
 */
package app.canvas;

import app.console.LogListener;
import app.layers.LayerMapper;
import com.evrinex.autocad.engine.generated.AllLayers;
import com.evrinex.autocad.engine.generated.Layer;
import com.evrinex.autocad.engine.generated.LayersCollection;
import com.evrinex.autocad.engine.generated.LayersCollectionChangedEventArgs;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LayersChangeHandler extends Lambda implements Function1 {
    public final int kind;
    public final LayerChangeWatcher owner;

    public LayersChangeHandler(LayerChangeWatcher layerChangeWatcher, int i) {
        super(1);
        this.kind = i;
        this.owner = layerChangeWatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        // Used only as the kind of the handler queued at the end of kind 1.
        int i = 0;
        switch (kind) {
            case 0:
                LogListener logListener = (LogListener) obj;
                Intrinsics.checkNotNullParameter(logListener, "$this$dispatch");
                ArrayList arrayList = owner.layerHandlers;
                // Throws if no kind 1 run has stored a list yet, so kind 0 must follow a kind 1.
                Intrinsics.checkNotNull(arrayList);
                logListener.onLayersChanged(arrayList);
                return Unit.INSTANCE;
            case 1:
                AllLayers allLayers = (AllLayers) obj;
                Intrinsics.checkNotNullParameter(allLayers, "it");
                Iterable<Layer> layers = (Iterable) allLayers.getLayers();
                // The initial capacity is the real size for collections and 10 for other
                // iterables.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(layers, 10));
                for (Layer layer : layers) {
                    // Only the layer whose id equals getCurrent() is flagged; with ids 3 and 5 and
                    // current 5, only the second item is flagged.
                    arrayList2.add(LayerMapper.toLayerItem(layer, layer.getId() == allLayers.getCurrent()));
                }
                LayerChangeWatcher layerChangeWatcher = owner;
                // The list is replaced rather than changed in place, and a queued kind 0 reads the
                // field when it runs, so it sees the latest list.
                layerChangeWatcher.layerHandlers = arrayList2;
                layerChangeWatcher.throttle.dispatch(new LayersChangeHandler(layerChangeWatcher, i));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((LayersCollectionChangedEventArgs) obj, "<anonymous parameter 0>");
                // The event args are ignored; each change triggers a full refetch, with
                // ErrorLogHandler.INSTANCE as the error callback.
                LayersCollection.INSTANCE.generateUsageData(new LayersChangeHandler(owner, 1), ErrorLogHandler.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
