package com.evrinex.autocadws.view.customViews.InAppHints;

/**
 * What a tooltip of ToolTipRelativeLayout is: how it leaves the screen and what dismisses it.
 */
public class ToolTip {

    /** How a dismissed tooltip leaves: at once, or shrinking back onto its anchor. */
    public enum AnimationType {
        NONE,
        FROM_ANCHOR
    }

    /** What dismisses a tooltip; 0 (none set) leaves it to its OK button. */
    public static final class DismissType {
        public static final int ON_OUTSIDE_CLICK = 1;
        public static final int ON_TOOLTIP_CLICK = 2;
        public static final int ON_OK_BUTTON_CLICK = 3;

        private DismissType() {
        }
    }

    public AnimationType animationType = AnimationType.NONE;
    public int dismissType;
}
