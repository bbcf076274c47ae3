// Stand-in for appcompat's AppCompatSpinner under a short name, on the real AppCompatSpinner:
// q = its drop-down popup (getInternalPopup()).
package n;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

public class q0_2 extends AppCompatSpinner {
    public final n0_2 q;

    public q0_2(Context context) {
        super(context);
        this.q = new n0_2(context, this);
    }

    public n0_2 getInternalPopup() {
        return q;
    }
}
