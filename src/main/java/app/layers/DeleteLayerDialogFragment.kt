/*
 * Asks for confirmation before a layer is deleted. The layer comes from the "LAYER" argument, and
 * its display name fills the message. The delete choice passes the layer to a kind-0
 * LayerDialogClickListener, which calls LayersViewModel.removeLayer.
 */
package app.layers

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.cad.command.LayerInfo
import app.session4.LayoutUtils
import com.evrinex.autocadws.R
import i.d_2
import vh.b_2

class DeleteLayerDialogFragment : DialogFragment() {
    /**
     * Lazy and scoped to the owner that LayersBottomSheetFragment.requireAttached returns, so the
     * listener reaches that owner's LayersViewModel instead of one scoped to this dialog.
     */
    val viewModel: Lazy<LayersViewModel> = viewModels(
        ownerProducer = { LayersBottomSheetFragment.requireAttached(this) },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layer = requireArguments().get("LAYER") as LayerInfo
        return b_2(requireContext())
            .t(R.string.delete_dialog_delete)
            .apply { (k as d_2).f = getString(R.string.labelDeleteConfirm, LayoutUtils.getDisplayName(layer)) }
            .r(R.string.delete_dialog_delete, LayerDialogClickListener(this, 0, layer))
            .q(R.string.delete_dialog_cancel, null)
            .c()
    }

    companion object
}
