// Stand-in for Compose's SimpleGraphicsLayerModifier under a given name: the fixed layer
// properties a graphicsLayer modifier applies.
package app.graphics;

import androidx.compose.ui.graphics.Shape;

public final class LayerModifierNode {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float cameraDistance = 8.0f;
    public long transformOrigin;
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;
}
