// RecyclerView's DiffUtil.ItemCallback under a short name with renamed members: a is
// areItemsTheSame, b is areContentsTheSame. The real callback hands on to them.
package g5;

import androidx.recyclerview.widget.DiffUtil;

public abstract class c_2<T> extends DiffUtil.ItemCallback<T> {

    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return b(oldItem, newItem);
    }
}
