// Stand-in for Material's MaterialCheckBox under a short name, with the tint state its icon
// animation callback reads: o0 the button icon tint list, s0 the drawable state of the check state
// being animated to.
package sh;

import android.content.res.ColorStateList;

public class c_2 {
    public ColorStateList o0;
    public int[] s0;
}
