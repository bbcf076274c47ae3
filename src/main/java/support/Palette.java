package support;

/**
 * The design palette's colors by index, as Compose colors (the sRGB ARGB value in the upper 32
 * bits): 13 success (green), 14 font (dark grey), 16 primary (blue). Any other index gives black.
 */
public final class Palette {
    private Palette() {
    }

    public static long color(int index) {
        int argb;
        switch (index) {
            case 13:
                argb = 0xFF43A047;
                break;
            case 14:
                argb = 0xFF3C3C3C;
                break;
            case 16:
                argb = 0xFF0696D7;
                break;
            default:
                argb = 0xFF000000;
                break;
        }
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
