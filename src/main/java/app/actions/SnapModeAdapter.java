/*
 * Binds a list of object-snap modes to rows that each have an icon, a label and an on/off switch.
 * Each item is a LocalizedValue wrapping an OsnapMode. The switch shows whether that mode's flag
 * bit is set in the adapter's snapFlags mask, and the icon is chosen by the mode's ordinal.
 * onCreateViewHolder inflates the row and gives the shared onSnapModeChanged callback to each
 * SnapModeViewHolder. onBindViewHolder attaches a fresh ItemCheckedListener only after the row's
 * state has been set.
 */
package app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.autocadws.R;

import androidx.recyclerview.widget.RecyclerView;
import app.lists.FileListAdapter;

import kotlin.NoWhenBranchMatchedException;

import app.dispatch.BranchingLambda;
import app.blockpalette.BlockDiffCallback;
import app.cloud2.LocalizedValue;
import app.cad.command.OsnapMode;
import app.ui.binding.TraceContributorItemBinding;

public final class SnapModeAdapter extends FileListAdapter {
  /**
   * Callback handed unchanged to every view holder this adapter creates.
   */
  public final BranchingLambda onSnapModeChanged;
  /**
   * Bit mask read at bind time, so rows show a new value only when they are bound again.
   */
  public int snapFlags;

  public SnapModeAdapter(BranchingLambda onSnapModeChanged) {
    super(new BlockDiffCallback(7));
    this.onSnapModeChanged = onSnapModeChanged;
  }

  @Override // g5.FileListAdapter
  public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
    SnapModeViewHolder snapModeViewHolder = (SnapModeViewHolder) baseViewHolder;
    Object item = getItem(position);
    LocalizedValue localizedValue = (LocalizedValue) item;
    int flags = this.snapFlags;
    Switch toggle = snapModeViewHolder.switchView;
    // Holders are reused, so the previous row's listener is detached first; otherwise setChecked
    // below could fire it for the wrong item.
    toggle.setOnCheckedChangeListener(null);
    OsnapMode osnapMode = (OsnapMode) localizedValue.value;
    int bit = osnapMode.flag;
    int iconRes = 0;
    // A mode counts as on only when all of its flag bits are set: flags 0b0110 with bit 0b0100
    // gives checked, and with bit 0b1000 gives unchecked.
    toggle.setChecked((flags & bit) == bit);
    snapModeViewHolder.nameView.setText(localizedValue.displayName);
    ImageView imageView = snapModeViewHolder.iconView;
    switch (osnapMode.ordinal()) {
      // Ordinals 0 and 15 keep iconRes 0, which leaves the row without an icon.
      case 0:
      case 15:
        break;
      case 1:
        iconRes = R.drawable.settings_osnap_endpoint;
        break;
      case 2:
        iconRes = R.drawable.settings_osnap_midpoint;
        break;
      case 3:
        iconRes = R.drawable.settings_osnap_center;
        break;
      case 4:
        iconRes = R.drawable.settings_osnap_node;
        break;
      case 5:
        iconRes = R.drawable.settings_osnap_quadrant;
        break;
      case 6:
        iconRes = R.drawable.settings_osnap_intersection;
        break;
      case 7:
        iconRes = R.drawable.settings_osnap_insertion;
        break;
      case 8:
        iconRes = R.drawable.settings_osnap_perpendicular;
        break;
      case 9:
        iconRes = R.drawable.settings_osnap_tangent;
        break;
      case 10:
        iconRes = R.drawable.settings_osnap_nearest;
        break;
      case 11:
        iconRes = R.drawable.settings_osnap_geocenter;
        break;
      case 12:
        iconRes = R.drawable.settings_osnap_apparent_intersection;
        break;
      case 13:
        iconRes = R.drawable.settings_osnap_extension;
        break;
      case 14:
        iconRes = R.drawable.settings_osnap_parallel;
        break;
      // Ordinals above 15 have no icon mapping and make the bind throw.
      default:
        throw new NoWhenBranchMatchedException();
    }
    imageView.setImageResource(iconRes);
    toggle.setOnCheckedChangeListener(new ItemCheckedListener(snapModeViewHolder, localizedValue));
  }

  @Override // g5.FileListAdapter
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    BranchingLambda branchingLambda = this.onSnapModeChanged;
    // The row is not attached here because the RecyclerView adds it itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.palette_editable_item_list_toggle_item, viewGroup, false);
    // Tracks which required child is being looked up, so the exception below names the first one
    // that comes back null.
    int missingId = R.id.icon;
    ImageView imageView = (ImageView) pe.d_2.w(view, R.id.icon);
    if (imageView != null) {
      missingId = R.id.name;
      TextView textView = (TextView) pe.d_2.w(view, R.id.name);
      if (textView != null) {
        missingId = R.id.switchSetting;
        Switch switchSetting = (Switch) pe.d_2.w(view, R.id.switchSetting);
        if (switchSetting != null) {
          return new SnapModeViewHolder(new TraceContributorItemBinding((ConstraintLayout) view, imageView, textView, switchSetting, 1), branchingLambda);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
