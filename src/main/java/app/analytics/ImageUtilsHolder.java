/*
 * Exposes one shared ImageUtils instance through the static Companion field.
 */
package app.analytics;

public abstract class ImageUtilsHolder {
    public static final ImageUtils Companion = new ImageUtils();
}
