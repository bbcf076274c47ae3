/*
 * Holds one static array of twelve integer identifiers, listed in ascending order.
 */
package app.theme;

public abstract class StyleAttrs {
    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130969115,
            2130969116,
            2130969117,
            2130969118,
            2130969119,
            2130969304,
            2130969655,
            2130969736,
            2130969752
    };
}
