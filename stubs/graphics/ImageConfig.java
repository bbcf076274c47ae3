// Stand-in for Compose's ImageBitmapConfig (boxed) under a given name.
package graphics;

public final class ImageConfig {
    public final int value;

    public ImageConfig(int value) {
        this.value = value;
    }
}
