// Renamed androidx.recyclerview.widget.RecyclerView.ViewHolder, handing on to the real class.
package g5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class m1_2 extends RecyclerView.ViewHolder {
    public m1_2(View itemView) {
        super(itemView);
    }
}
