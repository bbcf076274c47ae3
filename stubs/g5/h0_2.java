// RecyclerView's ListAdapter under a short name with renamed members: n is getItem and p is
// submitList. Like the real ListAdapter it keeps its list in an AsyncListDiffer that notifies
// this adapter of each change.
package g5;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class h0_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final AsyncListDiffer<Object> differ;

    public h0_2(DiffUtil.ItemCallback<Object> diffCallback) {
        differ = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    public Object n(int position) {
        return differ.getCurrentList().get(position);
    }

    public void p(List list) {
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
