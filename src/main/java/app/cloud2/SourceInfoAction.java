package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

/** The file manager shows the info panel of a connected source. */
public final class SourceInfoAction extends DialogAction {
    public final CloudStorageItem source;

    public SourceInfoAction(final CloudStorageItem source) {
        this.source = source;
    }
}
