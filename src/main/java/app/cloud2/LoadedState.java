/*
 * File manager state carrying a non-null item list, stored as given.
 */
package app.cloud2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoadedState extends FileManagerState {
    public final List items;

    public LoadedState(final List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }
}
