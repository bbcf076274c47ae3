/*
 * Handles the layers palette's callbacks in one class; the integer kind chosen at construction
 * picks which branch runs on each invoke. Each branch casts the incoming value to the type it
 * expects, then updates the LayersPaletteFragment's adapter, binding or view model. Kinds 3 and 5
 * launch coroutines in the view model's scope, kind 7 turns a dialog action into a child sheet, a
 * dialog or a pricing page, and any kind outside 0 to 9 treats the value as the layer list. A
 * value of the wrong type for its kind makes the cast throw.
 */
package app.layers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocadws.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import comparators.ComparatorLambda
import app.analytics.ValueFlagEvent
import kotlinx.coroutines.launch
import app.cad.command.LayerInfo as Layer
import app.cloud2.DialogAction
import app.cloud2.DirectEditMode
import app.cloud2.DocumentUriProvider
import app.cloud2.FileEntry
import app.cloud2.ImageOptionState
import app.cloud2.LayerAction
import app.cloud2.LayerSelectAction
import app.cloud2.SourceState
import app.cloud2.TypeAction
import app.cloud2.ViewConfig
import app.pricing.PricingPageFactory
import snackbar.showDefaultSnackbar
import kotlinx.coroutines.CoroutineScope

// Callbacks of the layers palette; [kind] selects which one this instance runs.
class LayerActionsHandler(val fragment: LayersPaletteFragment, val kind: Int) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val shouldEnable = o as Boolean
                val adapter = fragment.adapter
                if (adapter != null) {
                    // The adapter is updated only once it exists, but the selection button is
                    // enabled or disabled even before the adapter is set.
                    adapter.selectionMode = shouldEnable
                    adapter.notifyDataSetChanged()
                }
                fragment.binding.selectionButton.setEnabled(shouldEnable)
            }
            1 -> {
                val showBanner = o as Boolean
                val premiumBanner = fragment.binding.premiumBannerLayout.premiumBanner
                premiumBanner.visibility = if (showBanner) View.VISIBLE else View.GONE
            }
            2 -> {
                val fileEntry = o as FileEntry
                val viewModel = fragment.viewModel
                // The entry is stored first so the check on the next line tests the new entry;
                // editing is reported as allowed only when it is a DirectEditMode.
                viewModel.layerState = fileEntry
                viewModel.loadingLive.j(fileEntry.isFree)
                viewModel.canEditLive.j(viewModel.layerState is DirectEditMode)
            }
            3 -> {
                val layer = o as Layer
                val viewModel = fragment.viewModel
                // The work runs in viewModelScope, so it is cancelled when the view model is
                // cleared; the continuation gets selector 2, the view model and the layer.
                viewModel.viewModelScope.launch(block = LayerActionContinuation(2, viewModel, null, layer))
            }
            4 -> {
                val layer = o as Layer
                val viewModel = fragment.viewModel
                viewModel.colorChangeLive.m(ValueFlagEvent(LayerSelectAction(layer)))
            }
            5 -> {
                val layer = o as Layer
                val viewModel = fragment.viewModel
                // Same pattern as kind 3, but with a suspend lambda built with selector 1 and cast
                // to the launch block type.
                viewModel.viewModelScope.launch(block = LayerActionSuspendLambda(1, viewModel, null, layer) as suspend CoroutineScope.() -> Unit)
            }
            6 -> {
                val cloudStorageItem = o as CloudStorageItem?
                val viewModel = fragment.viewModel
                viewModel.cloudItem = cloudStorageItem
            }
            7 -> {
                val uiProp = o as DialogAction
                // The branches are tested in order, so the value's type alone decides which
                // fragment is shown; a value matching none of them is ignored.
                if (uiProp is LayerSelectAction) {
                    val layer = uiProp.layer
                    val fragment = LayerActionsFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("LAYER", layer)
                        }
                    }
                    // Showing the sheet in the palette's child manager makes the palette its
                    // parent, so the sheet's requireParentFragment view model is the palette's.
                    fragment.show(this.fragment.getChildFragmentManager(), "LayerActionsFragment")
                } else if (uiProp is ImageOptionState) {
                    val layer = uiProp.image
                    val fragment = RenamePaletteItemFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("LAYER", layer)
                        }
                    }
                    // The rename and new-layer dialogs reuse the tag "LayerActionsFragment", so
                    // the TypeAction branch's lookup by that tag can dismiss them as well. That
                    // lookup throws if nothing with the tag is present.
                    fragment.show(this.fragment.getChildFragmentManager(), "LayerActionsFragment")
                } else if (uiProp is LayerAction) {
                    val layer = uiProp.layer
                    val fragment = DeleteLayerDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("LAYER", layer)
                        }
                    }
                    fragment.show(this.fragment.getChildFragmentManager(), "DeleteLayerFragment")
                } else if (uiProp is TypeAction) {
                    (this.fragment.getChildFragmentManager().findFragmentByTag("LayerActionsFragment") as BottomSheetDialogFragment).dismiss()
                } else if (uiProp is SourceState) {
                    val color = uiProp.source
                    val fragment = NewLayerDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("COLOR", color)
                        }
                    }
                    fragment.show(this.fragment.getChildFragmentManager(), "LayerActionsFragment")
                } else if (uiProp is DocumentUriProvider) {
                    // The pricing page goes two levels up into the grandparent's
                    // fileManagerContent container; requireParentFragment throws if either parent
                    // is missing.
                    val fragmentManager = this.fragment.requireParentFragment().requireParentFragment().getChildFragmentManager()
                    val transaction = fragmentManager.beginTransaction()
                    val fragment = PricingPageFactory.newInstance(uiProp.bannerType, uiProp.documentUri)
                    // Adding the transaction to the back stack lets Back remove the pricing page
                    // again.
                    transaction.setReorderingAllowed(true)
                    transaction.add(R.id.fileManagerContent, fragment, "PricingPageFragment")
                    transaction.addToBackStack("PricingPageFragment")
                    transaction.commit()
                }
            }
            8 -> {
                val snackBarConfig = o as ViewConfig
                // requireView throws if the palette's view has already been destroyed.
                this.fragment.requireView().showDefaultSnackbar(snackBarConfig)
            }
            9 -> {
                val pair = o as Pair<*, *>
                // The pair carries an icon resource and a text resource as numbers; toInt accepts
                // any Number subclass.
                val icon = (pair.first as Number).toInt()
                val label = (pair.second as Number).toInt()
                val btn = fragment.binding.actionButton
                btn.setIconResource(icon)
                btn.setText(label)
            }
            else -> {
                // The list may be null in type, but with empty search text the `!!` below throws
                // on null.
                val list = o as List<Layer>?
                val text = fragment.binding.searchInput.text
                // With null or empty search text, the received list is sorted and shown. Otherwise
                // the received list is not used directly, and the current query is run through the
                // fragment's filter again.
                if ((text?.length ?: 0) == 0) {
                    fragment.adapter?.submitList(list!!.sortedWith(ComparatorLambda(5)))
                } else {
                    fragment.filter(fragment.binding.searchInput.text.toString())
                }
            }
        }
    }
}
