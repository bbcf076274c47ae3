/*
 * Observer that renders a CloudStorage.ItemState into an item info screen's sync status text, its
 * leading drawable and the syncRetry view. The state is first turned into a case number through
 * ItemStateSwitchMap, and each case sets the label, the icon and the syncRetry visibility. The
 * syncing case instead starts a Lottie load. Every call returns Unit, which lets it serve as a
 * Kotlin Function1.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.ItemInfoContentBinding;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocadws.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncStatusObserver extends Lambda implements Function1 {
    public final ItemInfoContentBinding $itemViews;
    public final ItemInfoFragment $fragment;

    public SyncStatusObserver(ItemInfoContentBinding itemInfoContentBinding, ItemInfoFragment itemInfoFragment) {
        super(1);
        this.$itemViews = itemInfoContentBinding;
        this.$fragment = itemInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CloudStorage.ItemState itemState = (CloudStorage.ItemState) obj;
        ItemInfoContentBinding itemInfoContentBinding = this.$itemViews;
        View progressBar = itemInfoContentBinding.syncRetry;
        TextView textView = itemInfoContentBinding.syncStatus;
        // A null state maps to -1, which matches no case, so the views keep what they showed
        // before.
        int mappedState = itemState == null ? -1
                : ItemStateSwitchMap.$SwitchMap$com$autodesk$autocad$crosscloudfs$core$CloudStorage$ItemState[itemState.ordinal()];
        ItemInfoFragment itemInfoFragment = this.$fragment;
        switch (mappedState) {
            case 1:
            case 2:
                textView.setText(itemInfoFragment.getString(R.string.sync_status_unsynced));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_not_connected_vector, 0, 0, 0);
                // 8 is View.GONE and 0 is View.VISIBLE; only the failed case makes the syncRetry
                // view visible.
                progressBar.setVisibility(8);
                break;
            case 3:
                textView.setText(itemInfoFragment.getString(R.string.sync_status_failed));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_not_connected_vector, 0, 0, 0);
                progressBar.setVisibility(0);
                break;
            case 4:
                textView.setText(itemInfoFragment.getString(R.string.sync_status_conflict));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_conflict_vector, 0, 0, 0);
                progressBar.setVisibility(8);
                break;
            case 5:
                textView.setText(itemInfoFragment.getString(R.string.sync_status_pending));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_pending_vector, 0, 0, 0);
                progressBar.setVisibility(8);
                break;
            case 6:
                // No compound drawable is set in this branch; the animation is loaded with
                // LottieCompositionFactory and its result goes to a DrawableResultListener built
                // with id 1.
                progressBar.setVisibility(8);
                textView.setText(itemInfoFragment.getString(R.string.sync_status_syncing));
                com.airbnb.lottie.LottieCompositionFactory.fromRawRes(itemInfoFragment.requireContext(), R.raw.sync_animation).addListener(new DrawableResultListener(itemInfoContentBinding, 1));
                break;
            case 7:
                textView.setText(itemInfoFragment.getString(R.string.sync_status_synced));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cloud_connected_vector, 0, 0, 0);
                progressBar.setVisibility(8);
                break;
            // Any case number outside 1..7 leaves every view unchanged.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
