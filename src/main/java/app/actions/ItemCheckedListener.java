/*
 * Relays one snap-mode switch's checked state to its SnapModeViewHolder, together with the value
 * of the LocalizedValue this listener was built with.
 */
package app.actions;

import android.widget.CompoundButton;

import app.cloud2.LocalizedValue;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SnapModeViewHolder viewHolder;
    public final LocalizedValue item;

    public ItemCheckedListener(SnapModeViewHolder snapModeViewHolder, LocalizedValue localizedValue) {
        this.viewHolder = snapModeViewHolder;
        this.item = localizedValue;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SnapModeViewHolder snapModeViewHolder = this.viewHolder;
        LocalizedValue localizedValue = this.item;
        // Only user-initiated toggles are forwarded.
        if (compoundButton.isPressed()) {
            // Boxes the new state and passes it, with the item's value, to the holder's
            // onSnapModeChanged callback.
            snapModeViewHolder.onSnapModeChanged.invoke(Boolean.valueOf(isChecked), localizedValue.value);
        }
    }
}
