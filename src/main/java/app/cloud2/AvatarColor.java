/*
 * Immutable pair of avatar colours, background and text, each held as an int, with value equality
 * so two instances holding the same pair compare equal and hash alike.
 */
package app.cloud2;

import strings.StringUtils;

public final class AvatarColor {
    public final int backgroundColor;
    public final int textColor;

    public AvatarColor(int i, int i2) {
        this.backgroundColor = i;
        this.textColor = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarColor)) {
            return false;
        }
        AvatarColor avatarColor = (AvatarColor) obj;
        if (this.backgroundColor != avatarColor.backgroundColor) {
            return false;
        }
        if (this.textColor != avatarColor.textColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the 31-multiplier pattern: background 1 and text 2 give 1*31 + 2 = 33, so swapping
        // the two colours changes the hash.
        return Integer.hashCode(this.textColor) + (Integer.hashCode(this.backgroundColor) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AvatarColor(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", textColor=");
        return StringUtils.appendValueAndChar(builder, this.textColor, ')');
    }
}
