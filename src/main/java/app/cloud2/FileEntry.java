/*
 * Base type for an open file's state: it records whether the file is writable and shared plus a
 * list of items, and its predicates classify an entry by subclass, DirectEditMode or
 * ResolveUiState, and by the ResolveUiState reason.
 */
package app.cloud2;

import java.util.List;

public abstract class FileEntry {
    public final boolean shared;
    public final List items;
    public final boolean writable;

    public FileEntry(boolean writable, boolean shared, List items) {
        this.writable = writable;
        this.shared = shared;
        this.items = items;
    }

    /**
     * True only for a ResolveUiState whose reason is DXF_FILE; any other entry gives false rather
     * than failing.
     */
    public final boolean isDxfFile() {
        if ((this instanceof ResolveUiState) && ((ResolveUiState) this).reason == FileType.DXF_FILE) {
            return true;
        }
        return false;
    }

    public final boolean isFree() {
        if ((this instanceof ResolveUiState) && ((ResolveUiState) this).reason == FileType.FREE) {
            return true;
        }
        return false;
    }

    /**
     * Needs both the DirectEditMode subclass and the writable flag, so a DirectEditMode with
     * writable false is neither primary-active nor view-only.
     */
    public final boolean isPrimaryActive() {
        if ((this instanceof DirectEditMode) && this.writable) {
            return true;
        }
        return false;
    }

    public final boolean isShareLinkView() {
        if ((this instanceof ResolveUiState) && ((ResolveUiState) this).reason == FileType.SHARE_LINK_VIEW) {
            return true;
        }
        return false;
    }

    /** Only viewing: the drawing is open without direct editing. */
    public final boolean isViewOnly() {
        return !(this instanceof DirectEditMode);
    }

    public final boolean isReadOnly() {
        if ((this instanceof DirectEditMode) || ((ResolveUiState) this).reason == FileType.VIEW_ONLY_TRACE) {
            return true;
        }
        return false;
    }
}
