/*
 * Holds one shared ScrollHelper and one SpringOverscrollEffect; the effect is what
 * FeatureCheckFunction returns on leanback devices.
 */
package ui.scroll2;

import app.drawing.open.ScrollHelper;

public abstract class ScrollDefaultsHolder {
    public static final ScrollHelper DEFAULT_FLING = new ScrollHelper();
    public static final SpringOverscrollEffect DEFAULT_OVERSCROLL = new SpringOverscrollEffect();
}
