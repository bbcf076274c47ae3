package app.cloud2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ResolveUiState extends FileEntry {
    public final FileType reason;
    /** Editing is refused because the user lacks permission on the file (its folder or drive). */
    public final boolean permissionDenied;

    /**
     * The initial state for a reason: not modified, not enabled and the default features.
     */
    public ResolveUiState(final FileType reason) {
        this(reason, false, null, 12);
    }

    // bits 4 and 8 of mask select the defaults for enabled and features
    public ResolveUiState(final FileType reason, final boolean enabled, final ArrayList features,
                          final int mask) {
        // modified is always false here. Mask bit 4 forces enabled to false, and bit 8 swaps
        // features for the empty list. Mask 12 does both.
        this(reason, false, (mask & 4) == 0 ? enabled : false,
                (mask & 8) == 0 ? features : kotlin.collections.CollectionsKt.emptyList());
    }

    public ResolveUiState(final FileType reason, final boolean modified, final boolean enabled, final List featuresEntitled) {
        super(modified, enabled, featuresEntitled);
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(featuresEntitled, "featuresEntitled");
        // reason is set only after the superclass has taken the other three values.
        this.reason = reason;
        this.permissionDenied = reason == FileType.NO_PERMISSIONS || reason == FileType.ADSK_NO_PERMISSIONS;
    }

}
