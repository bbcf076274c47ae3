/*
 * UI action carrying two cloud items: the first constructor argument becomes acadRootFolder and
 * the second becomes rootItem, with neither checked for null.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

public final class RootFolderAction extends UiAction {
    public final CloudStorageItem acadRootFolder;
    public final CloudStorageItem rootItem;

    public RootFolderAction(CloudStorageItem clouditem, CloudStorageItem clouditem1) {
        acadRootFolder = clouditem;
        rootItem = clouditem1;
    }
}
