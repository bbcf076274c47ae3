/*
 * Callback that turns an engine reply into a Success result and completes the waiting deferred
 * with it. On the block path it converts each engine block to a BlockInfo, stores the list on the
 * owning inserter if that is still alive, and completes with the list. On the xref path it passes
 * the xrefs to the owning sync object and completes with that object's resolved xrefs, or with an
 * empty list. The owner is held only weakly, and the deferred is completed either way.
 */
package app.canvas;

import kotlinx.coroutines.CompletableDeferred;
import app.cad.command.BlockInfo;
import app.result.Result.Success;
import com.evrinex.autocad.engine.generated.AllBlocks;
import com.evrinex.autocad.engine.generated.AllXrefs;
import com.evrinex.autocad.engine.generated.Block;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

// Variant 0 maps the engine's blocks, any other variant refreshes the xrefs.
public final class BlockListLoader extends Lambda implements Function1 {
   public final int variant;
   /**
    * Cast to BlockInserter on the block path and to XrefSync on the xref path, so the creator must
    * wrap an owner of the type that matches the variant, or the cast throws.
    */
   public final WeakReference owner;
   public final CompletableDeferred continuation;

   public BlockListLoader(WeakReference owner, CompletableDeferred continuation, int variant) {
      super(1);
      this.variant = variant;
      this.owner = owner;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant) {
      case 0:
         AllBlocks allBlocks = (AllBlocks)value;
         Intrinsics.checkNotNullParameter(allBlocks, "allBlocks");
         Iterable blocks = (Iterable)allBlocks.getBlocks();
         // Presizes the list to the block count when getBlocks returns a Collection, otherwise to
         // 10. Each block adds one BlockInfo in engine order.
         ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(blocks, 10));
         Iterator iterator = blocks.iterator();

         while(iterator.hasNext()) {
            Block block = (Block)iterator.next();
            Intrinsics.checkNotNullParameter(block, "fabricBlock");
            long id = block.getId();
            String name = block.getName();
            int refCount = block.getRefCount();
            String description = block.getDescription();
            boolean hasPreviewIcon = block.getHasPreviewIcon();
            String previewIconPath = block.getPreviewIconPath();
            boolean hasReservedName = block.getHasReservedName();
            list.add(new BlockInfo(name, id, refCount, description, hasPreviewIcon, previewIconPath, hasReservedName));
         }

         // If the inserter has already been collected, the list is stored nowhere, but the
         // deferred is still completed with it below.
         BlockInserter inserter = (BlockInserter)this.owner.get();
         if (inserter != null) {
            inserter.blocks = list;
         }

         Success success = new Success(list);
         this.continuation.complete(success);
         return Unit.INSTANCE;
      default:
         AllXrefs xrefs = (AllXrefs)value;
         Intrinsics.checkNotNullParameter(xrefs, "xrefs");
         Reference reference = this.owner;
         XrefSync sync = (XrefSync)reference.get();
         if (sync != null) {
            XrefSyncKt.syncXrefs(sync, xrefs);
         }

         // Reads the reference again instead of reusing sync. It falls back to an empty list when
         // the owner is gone or its resolvedXrefs is null.
         XrefSync current = (XrefSync)reference.get();
         Object resolved;
         if (current == null || (resolved = current.resolvedXrefs) == null) {
            resolved = EmptyList.INSTANCE;
         }

         Success result = new Success(resolved);
         this.continuation.complete(result);
         return Unit.INSTANCE;
      }
   }
}
