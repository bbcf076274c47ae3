/*
 * Puts a t_2 animated drawable, built from a loaded Lottie composition, at the left of a view in
 * an ItemInfoContentBinding. Mode 0 targets availableOffline and any other value targets
 * syncStatus. Unlike AnimationResultListener, it does not change the view's enabled state.
 */
package app.filebrowser;

import app.ui.binding.ItemInfoContentBinding;

import com.airbnb.lottie.LottieComposition;
import f7.t_2;
import com.airbnb.lottie.LottieListener;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableResultListener implements LottieListener {
    public final ItemInfoContentBinding binding;
    public final int mode;

    public DrawableResultListener(ItemInfoContentBinding itemInfoContentBinding, int mode) {
        this.mode = mode;
        this.binding = itemInfoContentBinding;
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        // The cast runs before the switch, so a result that is not a composition fails the same
        // way in both modes.
        LottieComposition result = (LottieComposition) obj;
        switch (mode) {
            case 0:
                ItemInfoContentBinding itemInfoContentBinding = this.binding;
                Intrinsics.checkNotNullParameter(itemInfoContentBinding, "$this_with");
                t_2 animationDrawable = new t_2();
                animationDrawable.g(result);
                animationDrawable.o(-1);
                animationDrawable.e();
                // The null arguments clear any top, right and bottom drawables on the view.
                itemInfoContentBinding.availableOffline.setCompoundDrawablesWithIntrinsicBounds(animationDrawable, null, null, null);
                return;
            default:
                ItemInfoContentBinding itemInfoContentBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(itemInfoContentBinding2, "$this_with");
                t_2 animationDrawable2 = new t_2();
                animationDrawable2.g(result);
                animationDrawable2.o(-1);
                animationDrawable2.e();
                itemInfoContentBinding2.syncStatus.setCompoundDrawablesWithIntrinsicBounds(animationDrawable2, null, null, null);
                return;
        }
    }
}
