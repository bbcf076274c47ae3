package app.lists

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import lists.RangeNotifier

/**
 * List adapter of the palettes: its list lives in an AsyncListDiffer that compares old and new
 * items on a background thread with the given callback and notifies this adapter of the changes.
 */
abstract class FileListAdapter(diffCallback: DiffUtil.ItemCallback<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val differ: AsyncListDiffer<Any?> =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    /** Hands range updates on to this adapter's observers. */
    @JvmField
    val notifier: RangeNotifier = object : RangeNotifier {
        override fun notifyRangeChanged(indexStart: Int, itemCount: Int) = notifyItemRangeChanged(indexStart, itemCount)
        override fun notifyRangeRemoved(indexStart: Int, itemCount: Int) = notifyItemRangeRemoved(indexStart, itemCount)
        override fun notifyRangeMoved(fromIndex: Int, toIndex: Int) = notifyItemMoved(fromIndex, toIndex)
        override fun notifyRangeChangedWithPayload(indexStart: Int, itemCount: Int, movement: Any?) =
            notifyItemRangeChanged(indexStart, itemCount, movement)
    }

    init {
        differ.addListListener { previousList, currentList -> onCurrentListChanged(previousList, currentList) }
    }

    val currentList: List<Any?>
        get() = differ.currentList

    fun getItem(position: Int): Any? = differ.currentList[position]

    fun submitList(list: List<Any?>?) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size

    open fun onCurrentListChanged(previousList: List<*>, currentList: List<*>) {
    }
}
