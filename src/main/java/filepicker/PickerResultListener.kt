/*
 * Handles two callbacks for FilePickerDialogFragment in one object. Item-click results from child
 * folder fragments push onto the view model's folder stack or emit a selection, and window insets
 * set the picker container's bottom margin.
 */
package filepicker

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentResultListener
import app.analytics.ValueFlagEvent
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import androidx.core.view.WindowInsetsCompat as z1_2

class PickerResultListener(private val host: FilePickerDialogFragment) :
    v_2, FragmentResultListener {

    override fun onFragmentResult(key: String, result: Bundle) {
        // An empty result bundle carries no item, so it only turns move off.
        if (result.isEmpty) {
            host.vm.moveEnabled.m(false)
            return
        }
        val item = result.getParcelable<CloudStorageItem>("ITEM_KEY")
        // A bundle without ITEM_KEY is ignored.
        if (item != null) {
            val vm = host.vm
            // Folders are pushed onto folderStack so navigateUp can later pop them, and move state
            // is recomputed for the new top. Files go out as a selection event.
            if (item.isFolder) {
                vm.folderStack.add(item)
                vm.updateMoveEnabled()
            } else {
                vm.itemSelectedEvents.m(ValueFlagEvent(item))
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: z1_2): z1_2 {
        // 7 = status, navigation and caption bars
        val systemBarInsets = insets.getInsets(7)
        host.binding.filePickerContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margin tracks the bars' bottom inset; for example, a 48 px bottom bar gives a 48
            // px margin. The insets are returned unchanged, so they are not consumed here.
            bottomMargin = systemBarInsets.bottom
        }
        return insets
    }
}
