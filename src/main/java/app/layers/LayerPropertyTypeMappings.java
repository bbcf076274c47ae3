package app.layers;

import app.cad.command.PropertyType;

/**
 * Maps each PropertyType ordinal to the layer property list's branch: 1 colour, 2 line type,
 * 3 line weight. Other ordinals stay 0, which no branch uses.
 */
public abstract class LayerPropertyTypeMappings {
    public static final int[] switchMap;

    static {
        int[] map = new int[PropertyType.values().length];
        map[PropertyType.COLOR.ordinal()] = 1;
        map[PropertyType.LINE_TYPE.ordinal()] = 2;
        map[PropertyType.LINE_WEIGHT.ordinal()] = 3;
        switchMap = map;
    }
}
