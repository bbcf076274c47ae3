/*
 * Installs a freshly built t_2 animated drawable on an item-actions screen once Lottie has loaded
 * a composition. The int mode picks both the cast of target and the view that receives the
 * drawable. Mode 0 treats target as FolderItemActionsFragment and uses j of getBinding3(). Any
 * other value treats it as FileActionsFragment and uses availableOffline. OfflineActionsUpdater
 * creates this listener with mode 0 after it starts a raw-resource load. Its later instanceof t_2
 * check on the left drawable sees the drawable placed here.
 */
package app.filebrowser;

import app.fileactions.FileActionsFragment;
import app.loading.ResizableBottomSheet;

import com.airbnb.lottie.LottieComposition;
import f7.t_2;
import com.airbnb.lottie.LottieListener;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationResultListener implements LottieListener {
    public final ResizableBottomSheet target;
    /**
     * Must agree with the runtime class of target, otherwise the cast in onResult throws
     * ClassCastException when the composition arrives.
     */
    public final int mode;

    public AnimationResultListener(ResizableBottomSheet resizableBottomSheet, int mode) {
        this.mode = mode;
        this.target = resizableBottomSheet;
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        ResizableBottomSheet target = this.target;
        switch (mode) {
            case 0:
                final FolderItemActionsFragment folderItemActionsFragment = (FolderItemActionsFragment) target;
                LottieComposition it = (LottieComposition) obj;
                Intrinsics.checkNotNullParameter(folderItemActionsFragment, "this$0");
                t_2 animationDrawable = new t_2();
                animationDrawable.g(it);
                animationDrawable.o(-1);
                animationDrawable.e();
                FolderItemActionsFragment.Companion companion = FolderItemActionsFragment.Companion;
                folderItemActionsFragment.getBinding3().j.setCompoundDrawablesWithIntrinsicBounds(animationDrawable, null, null, null);
                // Left disabled while the animation shows; OfflineActionsUpdater enables it again
                // when it puts a static icon in its place.
                folderItemActionsFragment.getBinding3().j.setEnabled(false);
                return;
            default:
                final FileActionsFragment fileActionsFragment = (FileActionsFragment) target;
                LottieComposition it2 = (LottieComposition) obj;
                Intrinsics.checkNotNullParameter(fileActionsFragment, "this$0");
                t_2 animationDrawable2 = new t_2();
                animationDrawable2.g(it2);
                animationDrawable2.o(-1);
                animationDrawable2.e();
                FileActionsFragment.Companion companion2 = FileActionsFragment.Companion;
                fileActionsFragment.getBinding().availableOffline.setCompoundDrawablesWithIntrinsicBounds(animationDrawable2, null, null, null);
                fileActionsFragment.getBinding().availableOffline.setEnabled(false);
                return;
        }
    }
}
