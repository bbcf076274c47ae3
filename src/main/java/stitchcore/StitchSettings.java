package stitchcore;

/**
 * Settings shared by the Stitch web pages. mode 0 is the production page, the only one the app
 * opens.
 */
public final class StitchSettings {
    public static int mode;

    private StitchSettings() {
    }
}
