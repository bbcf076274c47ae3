/*
 * One-argument callbacks for the blocks palette, chosen by the index fixed at construction:
 * indices 0 to 14 each have a branch, and any other index takes the default. The fragment
 * registers most of them as observers of live sources and uses index 12 as the grid's tap handler.
 * The branches toggle views of the palette binding, edit the search box, post events to the
 * drawing view model, launch view model work or open the pricing page; each returns Unit. Branch
 * 11 writes two sources of the palette view model that branches 14 and 15 observe.
 */
package app.blockpalette;

import android.text.Editable;
import android.view.DragEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ValueFlagEvent;
import app.cad.command.BlockInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cloud2.DialogAction;
import app.cloud2.DirectEditMode;
import app.cloud2.DocumentUriProvider;
import app.cloud2.FileEntry;
import app.cloud2.TypeAction;
import app.drawing.DrawingViewModel;
import app.drawing.EditorState;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import app.pricing.BannerType;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;
import app.utils.CommonUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import coroutines.ContinuationFactory;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import text.KotlinStrings;

import java.util.Collection;
import java.util.List;

/**
 * Single-argument callbacks of the blocks palette; {@code index} selects the behaviour.
 */
public final class PaletteUpdateHandler extends Lambda implements Function1 {
    public final int index;
    public final BlocksPaletteFragment fragment;

    public PaletteUpdateHandler(BlocksPaletteFragment blocksPaletteFragment, int i) {
        // Arity 1 matches Function1; each branch casts the argument, so a value of the wrong type
        // throws ClassCastException.
        super(1);
        this.index = i;
        this.fragment = blocksPaletteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                BlocksPaletteFragment blocksPaletteFragment = this.fragment;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion = BlocksPaletteFragment.Companion;
                View view = blocksPaletteFragment.getBinding().container;
                Intrinsics.checkNotNullExpressionValue(view, "actionsContainer");
                Intrinsics.checkNotNull(bool);
                // True shows the actions container (0 is VISIBLE), false removes it (8 is GONE); a
                // null Boolean fails the check above.
                view.setVisibility(bool.booleanValue() ? 0 : 8);
                return unit;
            case 1:
                List list = (List) obj;
                // A non-empty list replaces the grid contents. With an empty search box it is
                // shown as is and the empty-state view is hidden. Otherwise it is re-filtered by
                // the current query, so the grid keeps matching the search.
                if (!((Collection) list).isEmpty()) {
                    BlocksPaletteFragment blocksPaletteFragment2 = this.fragment;
                    Intrinsics.checkNotNull(list);
                    BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion2 = BlocksPaletteFragment.Companion;
                    Editable text = blocksPaletteFragment2.getBinding().inputText.getText();
                    if ((text != null ? text.length() : 0) == 0) {
                        BlocksAdapter blocksAdapter = blocksPaletteFragment2.blocksAdapter;
                        if (blocksAdapter != null) {
                            blocksAdapter.submitList(list);
                        }
                        blocksPaletteFragment2.getBinding().firstScroll.setVisibility(8);
                    } else {
                        blocksPaletteFragment2.filter(String.valueOf(blocksPaletteFragment2.getBinding().inputText.getText()));
                    }
                    // From here on the empty state reads as no search results, with the new-block
                    // button hidden and the search field shown, so a later filter that matches
                    // nothing shows that message.
                    blocksPaletteFragment2.getBinding().firstTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.illustration_nosearchresults_li, 0, 0);
                    blocksPaletteFragment2.getBinding().firstTitle.setText(blocksPaletteFragment2.getString(R.string.noSearchResults));
                    blocksPaletteFragment2.getBinding().firstButton.setVisibility(8);
                    blocksPaletteFragment2.getBinding().inputLayout.setVisibility(0);
                } else {
                    BlocksPaletteFragment blocksPaletteFragment3 = this.fragment;
                    BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion3 = BlocksPaletteFragment.Companion;
                    // An empty list shows the empty-state view and leaves the grid contents and
                    // the search field as they were.
                    blocksPaletteFragment3.getBinding().firstScroll.setVisibility(0);
                }
                return unit;
            case 2:
                int position = ((Number) obj).intValue();
                BlocksPaletteFragment blocksPaletteFragment4 = this.fragment;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion4 = BlocksPaletteFragment.Companion;
                // Moves the grid to the position carried by the loading event.
                blocksPaletteFragment4.getBinding().list.scrollToPosition(position);
                return unit;
            case 3:
                // Only the palettes closing has an effect; while they are open the search is left
                // untouched.
                if (!((EditorState) obj).palettesOpen) {
                    BlocksPaletteFragment blocksPaletteFragment5 = this.fragment;
                    BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion5 = BlocksPaletteFragment.Companion;
                    Editable text2 = blocksPaletteFragment5.getBinding().inputText.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    blocksPaletteFragment5.getBinding().inputText.clearFocus();
                }
                return unit;
            case 4:
                if (((Boolean) obj).booleanValue()) {
                    // On a true insert event, hasNewTraces is called with false before the search
                    // text and focus are cleared.
                    this.fragment.getDrawingViewModel().hasNewTraces(false);
                    BlocksPaletteFragment blocksPaletteFragment6 = this.fragment;
                    Editable text3 = blocksPaletteFragment6.getBinding().inputText.getText();
                    if (text3 != null) {
                        text3.clear();
                    }
                    blocksPaletteFragment6.getBinding().inputText.clearFocus();
                }
                return unit;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    DrawingViewModel typeActionViewModel = this.fragment.getDrawingViewModel();
                    PaletteType paletteType = PaletteType.BLOCKS;
                    // The blocks palette type is wrapped in a TypeAction and a ValueFlagEvent and
                    // posted to errorLive; false does nothing.
                    typeActionViewModel.errorLive.j(new ValueFlagEvent(new TypeAction(paletteType)));
                }
                return unit;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    // Only a true value posts the TRUE event.
                    this.fragment.getDrawingViewModel().dialogLive.j(new ValueFlagEvent(Boolean.TRUE));
                }
                return unit;
            case 7:
                DragEvent dragEvent = (DragEvent) obj;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion6 = BlocksPaletteFragment.Companion;
                this.fragment.getViewModel();
                return unit;
            case 8:
                Boolean bool4 = (Boolean) obj;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion7 = BlocksPaletteFragment.Companion;
                BlockPaletteViewModel blockPaletteViewModel = this.fragment.getViewModel();
                // The Boolean is not read: each emission launches NewBlockCommandHandler on the
                // main dispatcher inside the view model's scope, which is cancelled when the view
                // model is cleared.
                ContinuationFactory.launch(ViewModelKt.getViewModelScope(blockPaletteViewModel), blockPaletteViewModel.dispatcher.main, 0, new NewBlockCommandHandler(blockPaletteViewModel, null, 1), 2);
                return unit;
            case 9:
                int intValue = ((Number) obj).intValue();
                BlocksPaletteFragment blocksPaletteFragment7 = this.fragment;
                View requireView = blocksPaletteFragment7.requireView();
                Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
                // The value is a string resource id, shown as a simple snackbar on the fragment's
                // view; requireView throws if the view is gone.
                CommonUtils.showSnackbarSimple(requireView, intValue, null, null, 30);
                return unit;
            case 10:
                DialogAction dialogAction = (DialogAction) obj;
                Intrinsics.checkNotNullParameter(dialogAction, "screen");
                // Only actions carrying a document URI open the pricing page; any other action is
                // ignored.
                if (dialogAction instanceof DocumentUriProvider) {
                    // The transaction uses the child manager of the grandparent fragment;
                    // requireParentFragment throws if either parent is missing.
                    FragmentManager childFragmentManager = this.fragment.requireParentFragment().requireParentFragment().getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    PricingPageFragment.Companion pricingPageFactory = PricingPageFragment.Companion;
                    DocumentUriProvider documentUriProvider = (DocumentUriProvider) dialogAction;
                    String str = documentUriProvider.documentUri;
                    BannerType bannerType = documentUriProvider.bannerType;
                    pricingPageFactory.getClass();
                    // The page is built from the action's banner type and document URI, then
                    // placed in fileManagerContent under the tag PricingPageFragment.
                    PricingPageFragment newInstance = PricingPageFactory.newInstance(bannerType, str);
                    transaction.k();
                    transaction.g(R.id.fileManagerContent, newInstance, "PricingPageFragment", 1);
                    transaction.c("PricingPageFragment");
                    transaction.e(false);
                }
                return unit;
            case 11:
                FileEntry fileEntry = (FileEntry) obj;
                BlocksPaletteFragment blocksPaletteFragment8 = this.fragment;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion8 = BlocksPaletteFragment.Companion;
                BlockPaletteViewModel viewModel = blocksPaletteFragment8.getViewModel();
                Intrinsics.checkNotNull(fileEntry);
                // Stores the entry, then posts isFree to paletteEvent and whether it is a
                // DirectEditMode to blockStateSource; for a free entry, branch 14 then shows the
                // pro container.
                viewModel.blockState = fileEntry;
                viewModel.paletteEvent.j(fileEntry.isFree());
                androidx.lifecycle.k0_2 blockStateSource = viewModel.blockStateSource;
                FileEntry fileEntry2 = viewModel.blockState;
                fileEntry2.getClass();
                blockStateSource.j(fileEntry2 instanceof DirectEditMode);
                return unit;
            case 12:
                BlockInfo blockInfo = (BlockInfo) obj;
                Intrinsics.checkNotNullParameter(blockInfo, "it");
                DrawingViewModel drawingViewModel = this.fragment.getDrawingViewModel();
                DrawingViewModel.Companion filesFragmentCompanion = DrawingViewModel.Companion;
                // A tap closes the palettes before the add request, like the long-press path.
                drawingViewModel.setPalettesOpen(false);
                BlockPaletteViewModel viewModel2 = this.fragment.getViewModel();
                boolean z = true;
                Editable text4 = this.fragment.getBinding().inputText.getText();
                // z stays true, meaning no query, when the text is null or blank; the request
                // receives its negation as hasQuery.
                if (text4 != null && !KotlinStrings.isBlank(text4)) {
                    z = false;
                }
                // Taps are reported with the label "Tap" and no completion, unlike long presses.
                viewModel2.onAddBlockRequested(blockInfo, !z, "Tap", null);
                return unit;
            case 13:
                CloudStorageItem cloudStorageItem = (CloudStorageItem) obj;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion9 = BlocksPaletteFragment.Companion;
                this.fragment.getViewModel();
                return unit;
            case 14:
                Boolean bool2 = (Boolean) obj;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion10 = BlocksPaletteFragment.Companion;
                View view2 = this.fragment.getBinding().secondScroll;
                Intrinsics.checkNotNullExpressionValue(view2, "proContainer");
                Intrinsics.checkNotNull(bool2);
                // True shows the pro container, false removes it.
                view2.setVisibility(bool2.booleanValue() ? 0 : 8);
                return unit;
            default:
                Boolean bool3 = (Boolean) obj;
                BlocksPaletteFragmentCompanion blocksPaletteFragmentCompanion11 = BlocksPaletteFragment.Companion;
                View view3 = this.fragment.getBinding().firstButton;
                Intrinsics.checkNotNullExpressionValue(view3, "emptyNewBlock");
                Intrinsics.checkNotNull(bool3);
                // Default branch: true shows the empty-state new-block button, false removes it.
                view3.setVisibility(bool3.booleanValue() ? 0 : 8);
                return unit;
        }
    }
}
