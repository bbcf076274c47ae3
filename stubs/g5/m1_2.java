// Renamed androidx.recyclerview.widget.RecyclerView.ViewHolder, handing on to the real class
// (through recycler.BaseViewHolder, the same holder under its other short name).
package g5;

import android.view.View;

public abstract class m1_2 extends recycler.BaseViewHolder {
    public m1_2(View itemView) {
        super(itemView);
    }
}
