/*
 * Reacts to a compound button changing its checked state, choosing the reaction by index. Indexes
 * 0 and 1 set a paired radio button to the opposite state, so the two buttons act as an exclusive
 * pair. Any other index passes the change on to the listener held in a chip's x field.
 */
package app.dialogs;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final CompoundButton button;

    public final int index;

    public CheckedChangeForwarder(final CompoundButton button, int index) {
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.index) {
            case 0: {
                // The paired radio button takes the opposite state
                CompoundButton other = (RadioButton) this.button;
                // The check throws if the button that changed is null, before the paired button is
                // touched.
                Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
                // setChecked notifies the other button's own listener only when its state actually
                // changes, so two buttons wired to each other settle after one round.
                other.setChecked(!isChecked);
                return;
            }
            case 1: {
                CompoundButton other = (RadioButton) this.button;
                Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
                other.setChecked(!isChecked);
                return;
            }
            default: {
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.button).x;
                // A chip with no listener in x drops the change silently.
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                return;
            }
        }
    }
}
