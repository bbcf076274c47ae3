/*
 * Feeds a color picker grid from a single list of AcadColor items that mixes category headers and
 * color rows. getItemViewType turns each item's colorType into VIEW_TYPE_CATEGORY or
 * VIEW_TYPE_ITEM. onCreateViewHolder then inflates the matching layout and holder, and
 * onBindViewHolder fills it. Color rows get a display name, a color drawable and a selected state
 * computed against selectedItem. setSelectedItem must run before any color row is bound, because
 * binding with no selection throws. ColorSpanSizeLookup calls getItemViewType too, so the view
 * type also decides how wide each cell is.
 */
package adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blockpalette.BlockDiffCallback;
import app.cad.command.AcadColor;
import app.cad.command.ColorType2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clicks.ClickDispatcher;
import app.ui.binding.LabeledLayoutBinding;
import app.ui.binding.TextPairBinding;
import graphics.DrawablePosition;

import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;
import app.lists.FileListAdapter;

import text.KotlinStrings;
import text.StringSearch;

import drawables.DrawableColors;

import strings.StringUtils;

// Displays an adapter for a color-selector grid. Many grid items and category items
public final class ColorSelectorAdapter extends FileListAdapter {
	/**
	 * Passed to every color row holder created in onCreateViewHolder; category rows never receive
	 * it.
	 */
	public final Lambda onItemClicked;
	public static final GridLayoutFactory Companion = new GridLayoutFactory();
	public static final int VIEW_TYPE_ITEM = 2;
	public static final int VIEW_TYPE_CATEGORY = 1;
	/**
	 * Null until setSelectedItem runs; only color rows read it, so a list with only categories can
	 * be bound without it.
	 */
	public AcadColor selectedItem;
	public ColorSelectorAdapter(Function1 onItemClicked) {
		super(new BlockDiffCallback(1));
		this.onItemClicked = (Lambda) onItemClicked;
	}
   
	@Override
	public int getItemViewType(int position) {
		// Reads from the differ's current list, so position must index the most recently submitted
		// list.
		ColorType2 colorType = ((AcadColor) this.differ.getCurrentList().get(position)).colorType;
		// COLOR_TYPE_MAP holds 1 only at the CATEGORY ordinal and 0 everywhere else, so every
		// other color type falls through to VIEW_TYPE_ITEM.
		switch (ItemTypeSwitchMap.COLOR_TYPE_MAP[colorType.ordinal()]) {
			case 1:
				return VIEW_TYPE_CATEGORY;
			default:
				return VIEW_TYPE_ITEM;
		}
	}
   
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AcadColor item = (AcadColor) getItem(position);
		if (holder instanceof ColorSelectorViewHolder) {
			ColorSelectorViewHolder gridViewHolder = (ColorSelectorViewHolder)holder;
			Intrinsics.checkNotNull(item);
			AcadColor selected = this.selectedItem;
			// Binding a color row before setSelectedItem fails here with an uninitialized-property
			// exception instead of showing rows with no selection.
			if (selected == null) {
				Intrinsics.throwUninitializedPropertyAccessException("selectedItemValue");
				throw null;
			}
			TextView nameView = gridViewHolder.nameView;
			String itemName = item.colorName;
			nameView.setText(KotlinStrings.toDisplayText(itemName));
			Context context = nameView.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			// The color swatch drawable is placed above the label text.
			DrawableColors.applyColorDrawable(nameView, context, item, DrawablePosition.TOP);
			// The item is selected when its name matches the selected name up to any "[" suffix, ignoring case.
			String selectedName = selected.colorName;
			Locale locale = Locale.ROOT;
			String selectedLower = StringUtils.toLowerCaseChecked(locale, "ROOT", selectedName, locale, "this as java.lang.String).toLowerCase(locale)");
			// The third argument is returned when there is no "[", so the whole name is kept; e.g.
			// selected "Red [1]" becomes "red [1]", is cut to "red " and trimmed to "red".
			String selectedKey = StringSearch.trim(StringSearch.substringBefore(selectedLower, "[", selectedLower)).toString();
			String itemLower = itemName.toLowerCase(locale);
			Intrinsics.checkNotNullExpressionValue(itemLower, "this as java.lang.String).toLowerCase(locale)");
			// Only the selected name is cut at "[" and trimmed; the item name is only lowercased,
			// so an item "Red" matches "Red [1]" but an item "Red " would not.
			nameView.setSelected(itemLower.equals(selectedKey));
			View itemView = gridViewHolder.itemView;
			// A new listener is set on each bind, so a recycled row replaces the previous item's
			// listener.
			itemView.setOnClickListener(new ClickDispatcher(gridViewHolder, 3, item));
			return;
		}
		if (holder instanceof CategoryViewHolder) {
			CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
			// Category rows show colorName as it is, without the display conversion used for color
			// rows.
			String name = item.colorName;
			Intrinsics.checkNotNullParameter(name, "name");
			categoryViewHolder.title.setText(name);
		}
   
	}
   
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type 1 gets a header; any other value, not only VIEW_TYPE_ITEM, builds a color row.
		if (viewType == VIEW_TYPE_CATEGORY) {
			CategoryViewHolder.Companion.getClass();
			LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
			int categoryLayout = R.layout.color_item_category;
			View categoryView = inflater3.inflate(categoryLayout, parent, false);
			if (categoryView != null) {
				// The category layout's root must itself be a TextView, because the inflated root
				// is cast directly.
				TextView categoryViewText = (TextView)categoryView;
				TextPairBinding categoryBinding = new TextPairBinding(categoryViewText, categoryViewText, 2);
				return new CategoryViewHolder(categoryBinding);
			} else {
				throw new NullPointerException("rootView");
			}
		} else {
			ColorSelectorViewHolder.Companion.getClass();
			Lambda click = onItemClicked;
			Intrinsics.checkNotNullParameter(click, "onItemClicked");
			LayoutInflater  colorViewInflater = LayoutInflater.from(parent.getContext());
			int viewLayout = R.layout.color_selector_item;
			View colorView = colorViewInflater.inflate(viewLayout, parent, false);
			// The color row layout must contain a TextView with id name; if it is absent, the
			// exception names the missing resource.
			TextView colorViewTextView = (TextView)ViewBindings.findChildViewById(colorView, R.id.name);
			if (colorViewTextView == null) {
				Resources resources = colorView.getResources();
				String missingId = resources.getResourceName(R.id.name);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			} else {
				// The color row layout's root must be a ConstraintLayout for this cast to succeed.
				LabeledLayoutBinding colorViewBinding = new LabeledLayoutBinding((ConstraintLayout)colorView, colorViewTextView, 0);
				return new ColorSelectorViewHolder(colorViewBinding, (Function1)click);
			}
		}
   
	}
   
	/**
	 * Stores the selection before submitting the list, so rows bound from the new list compare
	 * against the new selection; null arguments are rejected before either step.
	 */
	public final void setSelectedItem(List items, AcadColor selectedItemValue) {
		Intrinsics.checkNotNullParameter(items, "items");
		Intrinsics.checkNotNullParameter(selectedItemValue, "selectedItemValue");
		this.selectedItem = selectedItemValue;
		this.submitList(items);
	}
   
}
