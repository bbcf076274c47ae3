/*
 * Updates FolderItemActionsFragment's binding from the value it is invoked with. Mode 0 takes a
 * FolderItemActions and shows or hides the views j, i, f, b, c and h from its flags. Any other
 * mode takes an OfflineState2, possibly null, and sets the text, left icon and enabled state of j
 * through FolderActionsOfflineSwitchMap. The animated case starts a Lottie load that
 * AnimationResultListener finishes later. Every branch returns ao.a0_2.a.
 */
package app.filebrowser;

import android.widget.TextView;

import app.cloud2.FolderItemActions;
import app.cloud2.OfflineState2;

import com.evrinex.autocadws.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OfflineActionsUpdater extends Lambda implements Function1 {
    public final FolderItemActionsFragment fragment;
    public final int mode;

    public OfflineActionsUpdater(FolderItemActionsFragment folderItemActionsFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = folderItemActionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        ao.a0_2 result = ao.a0_2.a;
        FolderItemActionsFragment folderItemActionsFragment = this.fragment;
        int i = 0;
        switch (mode) {
            case 0:
                FolderItemActions folderItemActions = (FolderItemActions) obj;
                FolderItemActionsFragment.Companion companion = FolderItemActionsFragment.Companion;
                // 0 and 8 are View.VISIBLE and View.GONE, so a false flag removes the view from
                // layout rather than only hiding it.
                folderItemActionsFragment.getBinding3().j.setVisibility(folderItemActions.save ? 0 : 8);
                folderItemActionsFragment.getBinding3().i.setVisibility(folderItemActions.rename ? 0 : 8);
                folderItemActionsFragment.getBinding3().f.setVisibility(folderItemActions.info ? 0 : 8);
                folderItemActionsFragment.getBinding3().b.setVisibility(folderItemActions.delete ? 0 : 8);
                folderItemActionsFragment.getBinding3().c.setVisibility(folderItemActions.duplicate ? 0 : 8);
                // The move flag reuses i, which starts at 0 and becomes 8 only when move is false.
                TextView textView = folderItemActionsFragment.getBinding3().h;
                if (!folderItemActions.move) {
                    i = 8;
                }
                textView.setVisibility(i);
                return result;

            default:
                OfflineState2 offlineState = (OfflineState2) obj;
                // A null state gives -1, and an ordinal the table maps to 0 gives 0; neither
                // matches cases 1 to 3, so j is left unchanged.
                int i2 = offlineState == null ? -1 : FolderActionsOfflineSwitchMap.$SwitchMap$app$cloud2$OfflineState2[offlineState.ordinal()];
                if (i2 != 1) {
                    if (i2 != 2) {
                        // Case 3 is ordinal 1 in the table.
                        if (i2 == 3) {
                            FolderItemActionsFragment.Companion companion2 = FolderItemActionsFragment.Companion;
                            folderItemActionsFragment.getBinding3().j.setText(folderItemActionsFragment.getString(R.string.item_actions_make_available_offline));
                            // Resource 0 clears the other sides, and this static icon replaces any
                            // t_2 drawable, so a later case-2 update loads the animation again.
                            folderItemActionsFragment.getBinding3().j.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.make_available_offline_vector, 0, 0, 0);
                            // Needed because AnimationResultListener disables j while the
                            // animation shows.
                            folderItemActionsFragment.getBinding3().j.setEnabled(true);
                        }
                    } else {
                        FolderItemActionsFragment.Companion companion3 = FolderItemActionsFragment.Companion;
                        // Case 2 is ordinal 2. The check skips a new load when a t_2 drawable is
                        // already at the left, so repeated case-2 updates keep the installed
                        // animation.
                        if (!(folderItemActionsFragment.getBinding3().j.getCompoundDrawables()[0] instanceof f7.t_2)) {
                            folderItemActionsFragment.getBinding3().j.setText(folderItemActionsFragment.getString(R.string.item_actions_preparing_for_offline));
                            // The composition loads asynchronously; AnimationResultListener in
                            // mode 0 then installs the drawable on j and disables it.
                            com.airbnb.lottie.LottieCompositionFactory.fromRawRes(folderItemActionsFragment.requireContext(), (int) R.raw.download_large_animation).addListener(new AnimationResultListener(folderItemActionsFragment, 0));
                        }
                    }
                } else {
                    FolderItemActionsFragment.Companion companion4 = FolderItemActionsFragment.Companion;
                    // Case 1 is ordinal 0: static available-offline text and icon, with j enabled
                    // again.
                    folderItemActionsFragment.getBinding3().j.setText(folderItemActionsFragment.getString(R.string.item_actions_available_offline));
                    folderItemActionsFragment.getBinding3().j.setCompoundDrawablesWithIntrinsicBounds((int) R.drawable.available_offline_new_vector, 0, 0, 0);
                    folderItemActionsFragment.getBinding3().j.setEnabled(true);
                }
                return result;
        }
    }
}
