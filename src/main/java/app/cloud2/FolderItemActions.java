/*
 * Holds one folder item's permission flags (save, info, rename, delete, duplicate, move) as an
 * immutable value with field-by-field equality. The constructor sets five flags from its arguments
 * and forces info on, so every instance reports info as true. equals, hashCode and toString all
 * read the same six flags, so two instances built with the same arguments are equal and hash
 * alike.
 */
package app.cloud2;

import strings.StringUtils;

public final class FolderItemActions {
    /**
     * A shared FileActionsFactory instance reachable from the class.
     */
    public static final FileActionsFactory Companion = new FileActionsFactory();
    public final boolean delete;
    public final boolean duplicate;
    public final boolean info;
    public final boolean move;
    public final boolean rename;
    public final boolean save;

    public FolderItemActions(boolean save, boolean rename, boolean delete, boolean duplicate, boolean move) {
        this.save = save;
        // info has no constructor parameter and is always true, so it never makes two instances
        // differ.
        this.info = true;
        this.rename = rename;
        this.delete = delete;
        this.duplicate = duplicate;
        this.move = move;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FolderItemActions) {
                FolderItemActions folderItemActions = (FolderItemActions) obj;
                // All six flags must match; the order of checks does not change the result.
                return this.save == folderItemActions.save && this.info == folderItemActions.info && this.rename == folderItemActions.rename && this.delete == folderItemActions.delete && this.duplicate == folderItemActions.duplicate && this.move == folderItemActions.move;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six flags, each 0 or 1, as base-31 digits in field order. With only info true:
        // 1, then ×31 four times, gives 923521. With all true the result is 29583456.
        int i = this.save ? 1 : 0;
        int i2 = i * 31;
        int i3 = this.info ? 1 : 0;
        int i4 = (i2 + i3) * 31;
        int i5 = this.rename ? 1 : 0;
        int i6 = (i4 + i5) * 31;
        int i7 = this.delete ? 1 : 0;
        int i8 = (i6 + i7) * 31;
        int i9 = this.duplicate ? 1 : 0;
        int i10 = (i8 + i9) * 31;
        return i10 + (this.move ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as "FolderItemActions(save=true, info=true, rename=false, ...".
        StringBuilder sb = new StringBuilder("FolderItemActions(save=");
        sb.append(this.save);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", rename=");
        sb.append(this.rename);
        sb.append(", delete=");
        sb.append(this.delete);
        sb.append(", duplicate=");
        sb.append(this.duplicate);
        sb.append(", move=");
        return StringUtils.appendAndClose(sb, this.move, ')');
    }
}
