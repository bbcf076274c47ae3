/*
 * Holds one settings row. It keeps the title TextView, an ImageView taken from the binding's
 * dividerView, and a click callback that must not be null. The constructor casts rootView to
 * ConstraintLayout and dividerView to ImageView, so the layout must use those view types.
 */
package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PaletteItemBinding;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
   public final Function1 onClick;
   public final ImageView iconView;
   public final TextView titleView;
   public SettingViewHolder(PaletteItemBinding binding, Function1 onSettingItemClicked) {
      super((ConstraintLayout)binding.rootView);
      Intrinsics.checkNotNullParameter(onSettingItemClicked, "onSettingItemClicked");
      this.onClick = onSettingItemClicked;
      this.titleView = binding.titleText;
      this.iconView = (ImageView)binding.dividerView;
   }
   
}
