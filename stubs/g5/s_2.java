// Short name of androidx.recyclerview.widget.DividerItemDecoration, handing on to the real class.
package g5;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class s_2 extends DividerItemDecoration {
    public s_2(Context context, int orientation) {
        super(context, orientation);
    }
}
