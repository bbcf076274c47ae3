/*
 * Holds which actions a file-manager item offers as four flags, with three shared presets; equals
 * compares the four flags, while hashCode and toString also fold in a removeFromList value that
 * has no field.
 */
package app.cloud2;

public final class FileManagerItemActions {
    public static final FileManagerItemActionsCompanion Companion = new
            FileManagerItemActionsCompanion();
    /**
     * DEFAULT enables offline availability, opening the drawing and opening the file location,
     * with connectProvider off; OPEN_DRAWING enables only opening the drawing; REMOVE_ONLY enables
     * only connectProvider.
     */
    public static final FileManagerItemActions DEFAULT = new FileManagerItemActions(true, true, true, false);
    public static final FileManagerItemActions OPEN_DRAWING = new FileManagerItemActions(false, true, false, false);
    public static final FileManagerItemActions REMOVE_ONLY = new FileManagerItemActions(false, false, false, true);
    public final boolean connectProvider;
    public final boolean offlineAvailable;
    public final boolean openDrawing;
    public final boolean openFileLocation;


    /**
     * Parameter order is offlineAvailable, openDrawing, openFileLocation, connectProvider, which
     * differs from the field declaration order above, so positional calls must follow this list.
     */
    public FileManagerItemActions(boolean offlineAvailable, boolean openDrawing, boolean openFileLocation, boolean connectProvider) {
        this.offlineAvailable = offlineAvailable;
        this.openDrawing = openDrawing;
        this.openFileLocation = openFileLocation;
        this.connectProvider = connectProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FileManagerItemActions) {
            FileManagerItemActions other = (FileManagerItemActions) obj;
            if (this.offlineAvailable == other.offlineAvailable && this.openDrawing == other.openDrawing && this.openFileLocation ==
                    other.openFileLocation && this.connectProvider == other.connectProvider) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 in a base-31 sum; for DEFAULT it runs 1, 32, 993, 30783 and
        // ends at 30783*31 + 1 = 954274.
        int result = this.offlineAvailable ? 1 : 0;
        result = result * 31 + (this.openDrawing ? 1 : 0);
        result = result * 31 + (this.openFileLocation ? 1 : 0);
        result = result * 31 + (this.connectProvider ? 1 : 0);
        // removeFromList is always true
        return result * 31 + 1;
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.play_billing.j3_2.o(
                new StringBuilder("FileManagerItemActions(offlineAvailable=").append(this.offlineAvailable).append(", openDrawing=").append(this.openDrawing)
                        .append(", openFileLocation=").append(this.openFileLocation).append(", connectProvider="), this.connectProvider, ", removeFromList=true)");
    }
}
