// Stand-in for Compose's ReusableGraphicsLayerScope under a given name: the layer properties a
// node's layer block writes (alpha, scale, translation, rotation), reset before each use.
package graphics;

public final class LayerScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float translationX;
    public float translationY;
    public float rotationZ;

    public void reset() {
        alpha = 1f;
        scaleX = 1f;
        scaleY = 1f;
        translationX = 0f;
        translationY = 0f;
        rotationZ = 0f;
    }
}
