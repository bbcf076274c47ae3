// Stand-in for Compose's ReusableGraphicsLayerScope under a given name (its colour and origin
// setters are name-mangled there): the layer properties a graphics-layer block writes, and the
// bits of the properties changed since the last reset.
package app.graphics;

import androidx.compose.ui.graphics.Shape;

public final class LayerScope {
    public float density = 1.0f;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float shadowElevation;
    public float cameraDistance = 8.0f;
    public long transformOrigin;
    public long ambientShadowColor;
    public long spotShadowColor;
    public Shape shape;
    public boolean clip;
    /** One bit a property, set when that property changes. */
    public int changedFlags;

    public float getDensity() {
        return density;
    }

    public void setScaleX(float value) {
        if (scaleX != value) {
            changedFlags |= 0x1;
            scaleX = value;
        }
    }

    public void setScaleY(float value) {
        if (scaleY != value) {
            changedFlags |= 0x2;
            scaleY = value;
        }
    }

    public void setAlpha(float value) {
        if (alpha != value) {
            changedFlags |= 0x4;
            alpha = value;
        }
    }

    public void setShadowElevation(float value) {
        if (shadowElevation != value) {
            changedFlags |= 0x20;
            shadowElevation = value;
        }
    }

    public void setAmbientShadowColor(long value) {
        if (ambientShadowColor != value) {
            changedFlags |= 0x40;
            ambientShadowColor = value;
        }
    }

    public void setSpotShadowColor(long value) {
        if (spotShadowColor != value) {
            changedFlags |= 0x80;
            spotShadowColor = value;
        }
    }

    public void setTransformOrigin(long value) {
        if (transformOrigin != value) {
            changedFlags |= 0x1000;
            transformOrigin = value;
        }
    }

    public void setShape(Shape value) {
        if (shape != value) {
            changedFlags |= 0x2000;
            shape = value;
        }
    }

    public void setClip(boolean value) {
        if (clip != value) {
            changedFlags |= 0x4000;
            clip = value;
        }
    }
}
