/*
 * Holds a one-element array of attribute resource ids for lookups.
 */
package app.resources;

public abstract class AttrIds {
    public static final int[] ids = {

            2130969811,
    };
}
