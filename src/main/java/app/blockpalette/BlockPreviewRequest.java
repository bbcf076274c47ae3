/*
 * Immutable pair of a block and a weak reference to its completion, with value equality over both
 * fields. WeakReference keeps Object's identity equals, so two requests are equal only when they
 * share the same reference object, not merely the same referent.
 */
package app.blockpalette;

import app.cad.command.BlockInfo;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class BlockPreviewRequest {
    public final BlockInfo block;
    public final WeakReference completionRef;

    public BlockPreviewRequest(BlockInfo blockInfo, WeakReference weakReference) {
        Intrinsics.checkNotNullParameter(blockInfo, "block");
        this.block = blockInfo;
        this.completionRef = weakReference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockPreviewRequest)) {
            return false;
        }
        BlockPreviewRequest blockPreviewRequest = (BlockPreviewRequest) obj;
        if (!Intrinsics.areEqual(this.block, blockPreviewRequest.block)) {
            return false;
        }
        return Intrinsics.areEqual(this.completionRef, blockPreviewRequest.completionRef);
    }

    @Override
    public final int hashCode() {
        // Combines both fields as block hash times 31 plus reference hash, so requests that are
        // equal hash alike.
        return this.completionRef.hashCode() + (this.block.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BlockPreviewRequest(block=" + this.block + ", completion=" + this.completionRef + ")";
    }
}
