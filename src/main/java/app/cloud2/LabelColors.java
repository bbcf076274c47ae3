/*
 * Immutable pair of colour ints, background and text. Equality compares both values, and the hash
 * combines them with a factor of 31.
 */
package app.cloud2;

public final class LabelColors {
    public final int backgroundColor;
    public final int textColor;

    public LabelColors(final int backgroundColor, final int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LabelColors)) {
            return false;
        } else {
            final LabelColors colors = (LabelColors)other;
            if (this.backgroundColor != colors.backgroundColor) {
                return false;
            } else {
                return this.textColor == colors.textColor;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: background 1 and text 2 hash to 1 * 31 + 2 = 33, while background 2 and text 1
        // give 63.
        return (Integer.hashCode(this.backgroundColor) * 31 + Integer.hashCode(this.textColor));
    }

    @Override
    public String toString() {
        // The printed label is CanvasLabelColors, not the class name.
        return "CanvasLabelColors(backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ')';
    }
}
