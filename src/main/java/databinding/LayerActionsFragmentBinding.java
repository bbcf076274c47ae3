package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

/** View binding of layer_actions_fragment: the layer's name and one row per action. */
public final class LayerActionsFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView layerName;
    @NonNull
    public final ConstraintLayout currentRow;
    @NonNull
    public final TextView currentLabel;
    @NonNull
    public final ImageView currentIndicator;
    @NonNull
    public final ConstraintLayout visibilityRow;
    @NonNull
    public final ImageView visibilityIcon;
    @NonNull
    public final TextView visibilityLabel;
    @NonNull
    public final ConstraintLayout lockRow;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView lockLabel;
    @NonNull
    public final ConstraintLayout renameRow;
    @NonNull
    public final ImageView renameIcon;
    @NonNull
    public final TextView renameLabel;
    @NonNull
    public final ConstraintLayout deleteRow;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView deleteLabel;
    @NonNull
    public final ConstraintLayout colorRow;
    @NonNull
    public final ImageView colorIcon;
    @NonNull
    public final ConstraintLayout secondaryActionRow;
    @NonNull
    public final ConstraintLayout tertiaryActionRow;

    private LayerActionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView layerName, @NonNull ConstraintLayout currentRow, @NonNull TextView currentLabel, @NonNull ImageView currentIndicator, @NonNull ConstraintLayout visibilityRow, @NonNull ImageView visibilityIcon, @NonNull TextView visibilityLabel, @NonNull ConstraintLayout lockRow, @NonNull ImageView lockIcon, @NonNull TextView lockLabel, @NonNull ConstraintLayout renameRow, @NonNull ImageView renameIcon, @NonNull TextView renameLabel, @NonNull ConstraintLayout deleteRow, @NonNull ImageView deleteIcon, @NonNull TextView deleteLabel, @NonNull ConstraintLayout colorRow, @NonNull ImageView colorIcon, @NonNull ConstraintLayout secondaryActionRow, @NonNull ConstraintLayout tertiaryActionRow) {
        this.rootView = rootView;
        this.layerName = layerName;
        this.currentRow = currentRow;
        this.currentLabel = currentLabel;
        this.currentIndicator = currentIndicator;
        this.visibilityRow = visibilityRow;
        this.visibilityIcon = visibilityIcon;
        this.visibilityLabel = visibilityLabel;
        this.lockRow = lockRow;
        this.lockIcon = lockIcon;
        this.lockLabel = lockLabel;
        this.renameRow = renameRow;
        this.renameIcon = renameIcon;
        this.renameLabel = renameLabel;
        this.deleteRow = deleteRow;
        this.deleteIcon = deleteIcon;
        this.deleteLabel = deleteLabel;
        this.colorRow = colorRow;
        this.colorIcon = colorIcon;
        this.secondaryActionRow = secondaryActionRow;
        this.tertiaryActionRow = tertiaryActionRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Binds the inflated layout; throws naming the first view it lacks. */
    @NonNull
    public static LayerActionsFragmentBinding bind(@NonNull View rootView) {
        TextView layerName = ViewBindings.findChildViewById(rootView, R.id.layerName);
        if (layerName == null) {
            throw missing(rootView, R.id.layerName);
        }
        ConstraintLayout currentRow = ViewBindings.findChildViewById(rootView, R.id.currentRow);
        if (currentRow == null) {
            throw missing(rootView, R.id.currentRow);
        }
        TextView currentLabel = ViewBindings.findChildViewById(rootView, R.id.currentLabel);
        if (currentLabel == null) {
            throw missing(rootView, R.id.currentLabel);
        }
        ImageView currentIndicator = ViewBindings.findChildViewById(rootView, R.id.currentIndicator);
        if (currentIndicator == null) {
            throw missing(rootView, R.id.currentIndicator);
        }
        ConstraintLayout visibilityRow = ViewBindings.findChildViewById(rootView, R.id.visibilityRow);
        if (visibilityRow == null) {
            throw missing(rootView, R.id.visibilityRow);
        }
        ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, R.id.visibilityIcon);
        if (visibilityIcon == null) {
            throw missing(rootView, R.id.visibilityIcon);
        }
        TextView visibilityLabel = ViewBindings.findChildViewById(rootView, R.id.visibilityLabel);
        if (visibilityLabel == null) {
            throw missing(rootView, R.id.visibilityLabel);
        }
        ConstraintLayout lockRow = ViewBindings.findChildViewById(rootView, R.id.lockRow);
        if (lockRow == null) {
            throw missing(rootView, R.id.lockRow);
        }
        ImageView lockIcon = ViewBindings.findChildViewById(rootView, R.id.lockIcon);
        if (lockIcon == null) {
            throw missing(rootView, R.id.lockIcon);
        }
        TextView lockLabel = ViewBindings.findChildViewById(rootView, R.id.lockLabel);
        if (lockLabel == null) {
            throw missing(rootView, R.id.lockLabel);
        }
        ConstraintLayout renameRow = ViewBindings.findChildViewById(rootView, R.id.renameRow);
        if (renameRow == null) {
            throw missing(rootView, R.id.renameRow);
        }
        ImageView renameIcon = ViewBindings.findChildViewById(rootView, R.id.renameIcon);
        if (renameIcon == null) {
            throw missing(rootView, R.id.renameIcon);
        }
        TextView renameLabel = ViewBindings.findChildViewById(rootView, R.id.renameLabel);
        if (renameLabel == null) {
            throw missing(rootView, R.id.renameLabel);
        }
        ConstraintLayout deleteRow = ViewBindings.findChildViewById(rootView, R.id.deleteRow);
        if (deleteRow == null) {
            throw missing(rootView, R.id.deleteRow);
        }
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.deleteIcon);
        if (deleteIcon == null) {
            throw missing(rootView, R.id.deleteIcon);
        }
        TextView deleteLabel = ViewBindings.findChildViewById(rootView, R.id.deleteLabel);
        if (deleteLabel == null) {
            throw missing(rootView, R.id.deleteLabel);
        }
        ConstraintLayout colorRow = ViewBindings.findChildViewById(rootView, R.id.colorRow);
        if (colorRow == null) {
            throw missing(rootView, R.id.colorRow);
        }
        ImageView colorIcon = ViewBindings.findChildViewById(rootView, R.id.colorIcon);
        if (colorIcon == null) {
            throw missing(rootView, R.id.colorIcon);
        }
        ConstraintLayout secondaryActionRow = ViewBindings.findChildViewById(rootView, R.id.secondaryActionRow);
        if (secondaryActionRow == null) {
            throw missing(rootView, R.id.secondaryActionRow);
        }
        ConstraintLayout tertiaryActionRow = ViewBindings.findChildViewById(rootView, R.id.tertiaryActionRow);
        if (tertiaryActionRow == null) {
            throw missing(rootView, R.id.tertiaryActionRow);
        }
        return new LayerActionsFragmentBinding((LinearLayout) rootView, layerName, currentRow, currentLabel, currentIndicator, visibilityRow, visibilityIcon, visibilityLabel, lockRow, lockIcon, lockLabel, renameRow, renameIcon, renameLabel, deleteRow, deleteIcon, deleteLabel, colorRow, colorIcon, secondaryActionRow, tertiaryActionRow);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
