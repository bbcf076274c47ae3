/*
 * Function applied to each listener during dispatch. It casts the item to a ConnectivityListener
 * and calls onDisconnected with the mapping name captured at construction.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisconnectedEvent extends Lambda implements Function1 {
    public final String $mappingName;

    public DisconnectedEvent(String str) {
        super(1);
        this.$mappingName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // An item that is not a listener throws ClassCastException here, and a null one fails the
        // null check on the next line.
        CloudStorage.ConnectivityListener connectivityListener = (CloudStorage.ConnectivityListener) obj;
        Intrinsics.checkNotNullParameter(connectivityListener, "$this$dispatch");
        connectivityListener.onDisconnected(this.$mappingName);
        return Unit.INSTANCE;
    }
}
