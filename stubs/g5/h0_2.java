// RecyclerView's ListAdapter under a short name with renamed members: n is getItem and p is
// submitList; m is setHasStableIds, b getItemId, c getItemViewType, g onBindViewHolder and h
// onCreateViewHolder. Like the real ListAdapter it keeps its list in an AsyncListDiffer that notifies
// this adapter of each change.
package g5;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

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

    /** submitList, under its real name. */
    public void submitList(List list) {
        p(list);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void m(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    public int c(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    public abstract void g(m1_2 holder, int position);

    public abstract m1_2 h(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        g((m1_2) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) h(parent, viewType);
    }
}
