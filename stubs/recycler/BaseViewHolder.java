// Renamed androidx.recyclerview.widget.RecyclerView.ViewHolder (a list row's view holder), handing on to the real class.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
