/*
 * An immutable value holding a view's six padding values, absolute left and right plus relative
 * start and end, with equality over all six fields. InsetsPaddingApplier reads its top and bottom
 * as the base to which insets are added, so one instance stands for a view's padding before any
 * insets.
 */
package app.ui3;

import com.google.android.gms.internal.play_billing.j3_2;

public final class ViewPaddingState {
    public final int bottom;
    public final int end;
    public final int left;
    public final int right;
    public final int start;
    public final int top;

    public ViewPaddingState(int left, int top, int right, int bottom, int start, int end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewPaddingState)) {
            return false;
        }
        ViewPaddingState viewPaddingState = (ViewPaddingState) obj;
        // Two states are equal only when all six values match, so padding that differs in start or
        // end alone still counts as different.
        if (this.left != viewPaddingState.left || this.top != viewPaddingState.top || this.right != viewPaddingState.right || this.bottom != viewPaddingState.bottom || this.start != viewPaddingState.start || this.end != viewPaddingState.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order left, top, right, bottom, start, end through j3_2.u,
        // starting from left's hash times 31 and adding end's hash last. It reads only fields that
        // equals compares, so equal states hash alike.
        return Integer.hashCode(this.end) + j3_2.u(this.start, j3_2.u(this.bottom, j3_2.u(this.right, j3_2.u(this.top, Integer.hashCode(this.left) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ViewPaddingState(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", start=" + this.start + ", end=" + this.end + ')';
    }
}
