// Stand-in for Compose's ShadowGraphicsLayerElement with its fields under given names (the real
// one's getters are name-mangled): a the elevation in dp, b the shape, c clip, d the ambient and
// e the spot shadow colour.
package app.graphics;

import androidx.compose.ui.graphics.Shape;

public final class ShadowGraphicsLayerElement {
    public final float a;
    public final Shape b;
    public final boolean c;
    public final long d;
    public final long e;

    public ShadowGraphicsLayerElement(float a, Shape b, boolean c, long d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
