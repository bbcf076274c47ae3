/*
 * Wraps a Box folder listing as a zero-argument Kotlin function: invoke asks the stored connection
 * for the children of the item's remote folder id, limited to BoxProvider's fields, and hands the
 * resulting iterable to bo.m_2.T0, whose return value becomes the result.
 */
package app.box;

import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFolder;
import com.box.sdk.BoxItem;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BoxFolderChildrenFetcher extends Lambda implements Function0 {

    public final BoxAPIConnection connection;

    public final Item item;

    public BoxFolderChildrenFetcher(BoxAPIConnection boxAPIConnection, Item item) {
        super(0);
        this.connection = boxAPIConnection;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object allFields = BoxFolder.ALL_FIELDS;
        BoxFolder boxFolder = new BoxFolder(this.connection, this.item.getRemoteId());
        String[] apiFields = BoxProvider.getApiFields();
        Iterable<BoxItem.Info> children = boxFolder.getChildren((String[]) Arrays.copyOf(apiFields, apiFields.length));
        // A null from getChildren fails here with Kotlin's null-check exception naming the call,
        // before bo.m_2.T0 is reached.
        Intrinsics.checkNotNullExpressionValue(children, "getChildren(...)");
        return bo.m_2.T0(children);
    }
}
