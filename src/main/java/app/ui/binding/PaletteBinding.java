/*
 * Groups the views of a palette screen: a ScrollView root, one category view and eighteen editable
 * item views, all supplied through the constructor and kept as final fields. getRoot returns the
 * ScrollView so it can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteItemCategoryView;

import androidx.viewbinding.ViewBinding;

public final class PaletteBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    /**
     * Sits ahead of the items in the constructor, right after the root.
     */
    @NonNull
    public final PaletteItemCategoryView categoryView;
    /**
     * The item fields are declared in no numeric order, but the constructor takes them strictly
     * from itemOne to itemEighteen, so when adding or moving an item follow the constructor's
     * order rather than this list.
     */
    @NonNull
    public final PaletteEditableItemView itemNine;
    @NonNull
    public final PaletteEditableItemView itemEighteen;
    @NonNull
    public final PaletteEditableItemView itemEight;
    @NonNull
    public final PaletteEditableItemView itemEleven;
    @NonNull
    public final PaletteEditableItemView itemFifteen;
    @NonNull
    public final PaletteEditableItemView itemFive;
    @NonNull
    public final PaletteEditableItemView itemFour;
    @NonNull
    public final PaletteEditableItemView itemFourteen;
    @NonNull
    public final PaletteEditableItemView itemOne;
    @NonNull
    public final PaletteEditableItemView itemSeven;
    @NonNull
    public final PaletteEditableItemView itemSeventeen;
    @NonNull
    public final PaletteEditableItemView itemSix;
    @NonNull
    public final PaletteEditableItemView itemSixteen;
    @NonNull
    public final PaletteEditableItemView itemTen;
    @NonNull
    public final PaletteEditableItemView itemThirteen;
    @NonNull
    public final PaletteEditableItemView itemThree;
    @NonNull
    public final PaletteEditableItemView itemTwelve;
    @NonNull
    public final PaletteEditableItemView itemTwo;

    public PaletteBinding(@NonNull ScrollView rootView, @NonNull PaletteItemCategoryView categoryView, @NonNull PaletteEditableItemView itemOne, @NonNull PaletteEditableItemView itemTwo, @NonNull PaletteEditableItemView itemThree, @NonNull PaletteEditableItemView itemFour, @NonNull PaletteEditableItemView itemFive, @NonNull PaletteEditableItemView itemSix, @NonNull PaletteEditableItemView itemSeven, @NonNull PaletteEditableItemView itemEight, @NonNull PaletteEditableItemView itemNine, @NonNull PaletteEditableItemView itemTen, @NonNull PaletteEditableItemView itemEleven, @NonNull PaletteEditableItemView itemTwelve, @NonNull PaletteEditableItemView itemThirteen, @NonNull PaletteEditableItemView itemFourteen, @NonNull PaletteEditableItemView itemFifteen, @NonNull PaletteEditableItemView itemSixteen, @NonNull PaletteEditableItemView itemSeventeen, @NonNull PaletteEditableItemView itemEighteen) {
        this.rootView = rootView;
        this.categoryView = categoryView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.itemThirteen = itemThirteen;
        this.itemFourteen = itemFourteen;
        this.itemFifteen = itemFifteen;
        this.itemSixteen = itemSixteen;
        this.itemSeventeen = itemSeventeen;
        this.itemEighteen = itemEighteen;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView given first to the constructor, never a child view.
        return this.rootView;
    }
}
