/*
 * Predicate over cloud storage items by provider type. SHARE_LINK, RECENT_FILE and LOCAL_FILE
 * items pass unless their own exclude flag is set, and items of any other type always pass.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProviderTypeFilter extends Lambda implements Function1 {
    public final boolean $excludeLocalFile;
    public final boolean $excludeRecentFile;
    public final boolean $excludeShareLink;

    /**
     * Argument order is share link, recent file, local file.
     */
    public ProviderTypeFilter(boolean z, boolean z2, boolean z3) {
        super(1);
        this.$excludeShareLink = z;
        this.$excludeRecentFile = z2;
        this.$excludeLocalFile = z3;
    }

    @Override
    public final Object invoke(Object source) {
        CloudStorageItem cloudStorageItem = (CloudStorageItem) source;
        Intrinsics.checkNotNullParameter(cloudStorageItem, "source");
        // Example: with only excludeRecentFile true, a RECENT_FILE item gives false. SHARE_LINK,
        // LOCAL_FILE or any other type gives true, including a null type, since areEqual matches
        // null to none of the three names.
        return Boolean.valueOf(
                (!this.$excludeShareLink && Intrinsics.areEqual((Object) cloudStorageItem.getProviderType(),
                        (Object) "SHARE_LINK")) || (!this.$excludeRecentFile && Intrinsics.areEqual(
                        (Object) cloudStorageItem.getProviderType(), (Object) "RECENT_FILE")) || (
                        !this.$excludeLocalFile && Intrinsics.areEqual((Object) cloudStorageItem
                                .getProviderType(), (Object) "LOCAL_FILE")) || (
                        !Intrinsics.areEqual((Object) cloudStorageItem.getProviderType(), (Object) "SHARE_LINK") &&
                                !Intrinsics.areEqual((Object) cloudStorageItem.getProviderType(), (Object) "RECENT_FILE") && !Intrinsics.areEqual(
                                (Object) cloudStorageItem.getProviderType(), (Object) "LOCAL_FILE")));
    }
}
