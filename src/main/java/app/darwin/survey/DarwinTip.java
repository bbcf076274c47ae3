/*
 * Immutable value holding whether a tip is shown, with equals, hashCode and toString all based on
 * that single flag.
 */
package app.darwin.survey;

public final class DarwinTip {
    public final boolean showTip;

    public DarwinTip(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DarwinTip) && this.showTip == ((DarwinTip) obj).showTip;
        }
        return true;
    }

    public int hashCode() {
        return this.showTip ? 1 : 0;
    }

    public String toString() {
        return "DarwinTip(showTip=" + this.showTip + ')';
    }
}
