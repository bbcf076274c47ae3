// Stand-in for Compose's Density under a given name: pixels per dp and the font scale.
package layout;

public interface ScreenDensity {
    float getDensity();

    float getFontScale();
}
