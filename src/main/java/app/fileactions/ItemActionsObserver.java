/*
 * Applies observed values to a FileActionsFragment's binding, with kind choosing what the value
 * is. Kind 0 expects FileManagerItemActions and shows or hides the action rows from its flags.
 * Every other kind expects an OfflineState2, possibly null, and sets the availableOffline row's
 * text, leading icon and enabled state. The state is turned into a branch number through
 * OfflineStateSwitchMap, and both paths return a0_2.a.
 */
package app.fileactions;

import ao.a0_2;

import app.cloud2.FileManagerItemActions;
import app.cloud2.OfflineState2;
import app.filebrowser.AnimationResultListener;

import com.evrinex.autocadws.R;

import f7.t_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemActionsObserver extends Lambda implements Function1 {
    public final int kind;
    public final FileActionsFragment fragment;

    public ItemActionsObserver(FileActionsFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        a0_2 unit = a0_2.a;
        FileActionsFragment fileActionsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FileManagerItemActions actions = (FileManagerItemActions) obj;
                // 0 and 8 are View.VISIBLE and View.GONE, so a false flag removes the row from the
                // layout rather than leaving a gap; removeFromList is shown whatever the flags
                // say.
                fileActionsFragment.getBinding().availableOffline.setVisibility(actions.offlineAvailable ? 0 : 8);
                fileActionsFragment.getBinding().openDrawing.setVisibility(actions.openDrawing ? 0 : 8);
                fileActionsFragment.getBinding().openFileLocation.setVisibility(actions.openFileLocation ? 0 : 8);
                fileActionsFragment.getBinding().connectProvider.setVisibility(actions.connectProvider ? 0 : 8);
                fileActionsFragment.getBinding().removeFromList.setVisibility(0);
                return unit;
            default:
                OfflineState2 offlineState2 = (OfflineState2) obj;
                // null maps to -1, and an ordinal with no table entry reads 0; neither matches a
                // branch below, so the row is left as it was.
                int state = offlineState2 == null ? -1 : OfflineStateSwitchMap.$SwitchMap$app$cloud2$OfflineState2[offlineState2.ordinal()];
                if (state == 1) {
                    fileActionsFragment.getBinding().availableOffline.setText(fileActionsFragment.getString(R.string.item_actions_available_offline));
                    fileActionsFragment.getBinding().availableOffline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.available_offline_new_vector, 0, 0, 0);
                    fileActionsFragment.getBinding().availableOffline.setEnabled(true);
                } else if (state == 2) {
                    // Skipped when the row's left drawable is already a t_2, so a repeated state 2
                    // update does not load the animation again; this branch never touches the
                    // enabled flag.
                    if (!(fileActionsFragment.getBinding().availableOffline.getCompoundDrawables()[0] instanceof t_2)) {
                        fileActionsFragment.getBinding().availableOffline.setText(fileActionsFragment.getString(R.string.item_actions_preparing_for_offline));
                        com.airbnb.lottie.LottieCompositionFactory.fromRawRes(fileActionsFragment.requireContext(), R.raw.download_large_animation).addListener(new AnimationResultListener(fileActionsFragment, 1));
                    }
                } else if (state == 3) {
                    fileActionsFragment.getBinding().availableOffline.setText(fileActionsFragment.getString(R.string.item_actions_make_available_offline));
                    fileActionsFragment.getBinding().availableOffline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.make_available_offline_vector, 0, 0, 0);
                    fileActionsFragment.getBinding().availableOffline.setEnabled(true);
                }
                return unit;
        }
    }
}
