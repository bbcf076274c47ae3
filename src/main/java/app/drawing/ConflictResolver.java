/*
 * Adapts a three-argument conflict callback into background work. Given the local version, the
 * remote version and a resolution callback, it hands the DrawingViewModel's view model scope and
 * io dispatcher to bp.f0_2.w. Along with them goes a block that builds an OpenDrawingCoroutine for
 * the captured item and calls its resolveConflict. The captured context and flag pass through
 * unchanged, and the callback returns ao.a0_2.a without waiting for that block.
 */
package app.drawing;

import app.filebrowser.OpenDrawingCoroutine;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Launches conflict resolution between a local and a remote version.
 */
public final class ConflictResolver extends Lambda implements po.g_2 {
    public final DrawingViewModel $editor;
    public final boolean $arg$boxresult;
    public final qo.s_2 requireContext;
    public final CloudStorageItem item;

    public ConflictResolver(DrawingViewModel editor, qo.s_2 appComponent, CloudStorageItem cloudStorageItem, boolean z) {
        super(3);
        this.$editor = editor;
        this.requireContext = appComponent;
        this.item = cloudStorageItem;
        this.$arg$boxresult = z;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        CloudStorageVersion localVersion = (CloudStorageVersion) obj;
        CloudStorageVersion nativeVersion = (CloudStorageVersion) obj2;
        NativeConflictResolutionCallback nativeResolutionCallback = (NativeConflictResolutionCallback) obj3;
        // A null argument throws here, before anything is started, naming the parameter as
        // localVersion, remoteVersion or resolutionCallback.
        Intrinsics.checkNotNullParameter(localVersion, "localVersion");
        Intrinsics.checkNotNullParameter(nativeVersion, "remoteVersion");
        Intrinsics.checkNotNullParameter(nativeResolutionCallback, "resolutionCallback");
        DrawingViewModel editor = this.$editor;
        DrawingViewModel editor2 = this.$editor;
        // A new OpenDrawingCoroutine is built each time the block runs, so separate conflicts
        // share no resolution state.
        bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(editor), editor2.coroutineDispatcher.io, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> new OpenDrawingCoroutine(this.item, editor2).resolveConflict(localVersion, nativeVersion, this.requireContext, nativeResolutionCallback, this.$arg$boxresult, (kotlin.coroutines.Continuation) continuation), 2);
        return ao.a0_2.a;
    }
}
