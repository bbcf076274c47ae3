// Stand-in for Compose's AnimationVector4D under a given name, as the colour converter fills it:
// a Lab colour's lightness, two chroma channels and alpha.
package anim;

public final class ColorVector {
    public float lightness;
    public float channelA;
    public float channelB;
    public float alpha;

    public ColorVector(float lightness, float channelA, float channelB, float alpha) {
        this.lightness = lightness;
        this.channelA = channelA;
        this.channelB = channelB;
        this.alpha = alpha;
    }
}
