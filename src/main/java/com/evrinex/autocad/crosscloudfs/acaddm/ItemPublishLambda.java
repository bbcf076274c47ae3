/*
 * Implements a two-argument function whose behaviour is fixed by which constructor built it, with
 * four untyped fields that each variant casts back to its own types. The four-argument constructor
 * keeps a target, an info callback, an item and a version. Invoking that variant with an item id
 * and a version id writes the version id into the target, then hands onPublish a copy of the item
 * carrying the new id and a copy of the version. The five-argument constructor keeps a function, a
 * modifier, a prefetch state and a composable function, and invoking it passes all four on with
 * the composer.
 */
package com.evrinex.autocad.crosscloudfs.acaddm;

import ao.a0_2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import java.util.HashMap;

import androidx.compose.runtime.Composer;

import app.checks.w_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Variant 0 republishes an item under a new version id; variant 1 re-invokes a composable.
public final class ItemPublishLambda extends Lambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the publish path, 1 for the composable path; any value
     * other than 0 takes the default branch.
     */
    public final int variant;
    public final Object target;
    public final Object callback;
    public final Object item;
    public final Object version;

    /**
     * Composable-path constructor; the field each argument lands in must match the casts in the
     * default branch, whatever the parameter names say.
     */
    public ItemPublishLambda(
        Function0 callback,
        androidx.compose.ui.Modifier variant,
        LazyLayoutPrefetchState item,
        Function2 version,
        int flags) {
        super(2);
        this.variant = 1;
        this.target = callback;
        this.callback = variant;
        this.item = item;
        this.version = version;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                String itemId = (String) p1;
                String versionId = (String) p2;
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                Intrinsics.checkNotNullParameter(versionId, "versionId");
                ((w_2) this.target).d = versionId;
                // The copied version keeps the old tag and creation time, but its metadata is
                // replaced by a map holding only the new id, so for versionId v7 it is {id=v7}.
                HashMap<String, String> versionMetadata = new HashMap<>();
                versionMetadata.put("id", versionId);
                ((InfoCallback2) this.callback).onPublish(
                    new Item(
                        ((Item) this.item).getName(),
                        itemId,
                        ((Item) this.item).isFolder(),
                        ((Item) this.item).getLastModified(),
                        ((Item) this.item).getSize(),
                        ((Item) this.item).getMetadata()),
                    new Version(
                        ((Version) this.version).getTag(),
                        ((Version) this.version).getCreationTime(),
                        versionMetadata));
                return a0_2.a;
            default:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The four stored values are forwarded in constructor order, followed by the
                // composer.
                wu.e_2.a(
                    (Function0) this.target,
                    (androidx.compose.ui.Modifier) this.callback,
                    (LazyLayoutPrefetchState) this.item,
                    (Function2) this.version,
                    composer,
                    n0.d_2.S(1));
                return a0_2.a;
        }
    }

    /**
     * Publish-path constructor; its field order matches the casts in case 0.
     */
    public ItemPublishLambda(w_2 target, InfoCallback2 callback, Item item, Version version) {
        super(2);
        this.variant = 0;
        this.target = target;
        this.callback = callback;
        this.item = item;
        this.version = version;
    }
}
