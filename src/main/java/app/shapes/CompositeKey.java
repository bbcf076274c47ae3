/*
 * Holds a list, a char code, a weight, a label and a tag in final fields. Its hash mixes only the
 * code, tag and label, so items and weight never change it.
 */
package app.shapes;

import com.google.android.gms.internal.play_billing.j3_2;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char code;
    public final double weight;
    public final String label;
    public final String tag;

    public CompositeKey(ArrayList items, char code, double weight, String label, String tag) {
        this.items = items;
        this.code = code;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Adds second's hashCode to what j3_2.j returns for c times 31, first and 31. A null second
     * throws NullPointerException.
     */
    public static int combineHash(char c, String first, String second) {
        return second.hashCode() + j3_2.j(c * 31, first, 31);
    }

    @Override
    public final int hashCode() {
        return combineHash(this.code, this.tag, this.label);
    }
}
