/*
 * A Dagger factory that assembles a CloudStorageManager from seventeen injected providers. Each
 * get() call resolves every provider once, in a fixed order, casts each result to its expected
 * type, and passes them positionally to a new CloudStorageManager. Several field names do not
 * match the types they yield, so the casts in get() are the reliable guide to what each provider
 * supplies. Whether resolved objects are shared between managers depends on the providers
 * themselves.
 */
package app.cloud2;

import app.account.AccountStore;
import app.analytics.ListenerList;
import app.analytics.NetworkMonitor;
import com.evrinex.autocad.crosscloudfs.acaddm.AcadDMProvider;
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider;
import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider;
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider;
import com.evrinex.autocad.crosscloudfs.googledrive.GDriveProvider;
import com.evrinex.autocad.crosscloudfs.localfile.LocalFileProvider;
import com.evrinex.autocad.crosscloudfs.onedrive.OneDriveProvider;
import com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider;
import com.evrinex.autocad.crosscloudfs.sharelink.ShareLinkProvider;

import java.io.File;

public final class StorageProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider autodeskDriveProvider;
    public final javax.inject.Provider boxProvider;
    public final javax.inject.Provider cacheDir;
    public final javax.inject.Provider commitListener;
    public final javax.inject.Provider commitListenerAlt;
    public final javax.inject.Provider dropboxProvider;
    public final javax.inject.Provider forgeProvider;
    public final javax.inject.Provider gDriveProvider;
    public final javax.inject.Provider localDir;
    public final javax.inject.Provider localFileProvider;
    public final javax.inject.Provider oneDriveProvider;
    public final javax.inject.Provider recentFileProvider;
    /**
     * Yields an AccountStore, despite the name.
     */
    public final javax.inject.Provider settings;
    public final javax.inject.Provider shareLinkProvider;
    public final javax.inject.Provider storage;
    /**
     * Yields a NetworkMonitor, despite the name.
     */
    public final javax.inject.Provider storageSettings;
    public final javax.inject.Provider acadDMProvider;

    /**
     * Parameters arrive in the same order as the CloudStorageManager arguments in get(), although
     * the fields are declared alphabetically.
     */
    public StorageProviderFactory(javax.inject.Provider storage, javax.inject.Provider settings, javax.inject.Provider localDir, javax.inject.Provider cacheDir, javax.inject.Provider storageSettings, javax.inject.Provider acadDMProvider, javax.inject.Provider shareLinkProvider, javax.inject.Provider autodeskDriveProvider, javax.inject.Provider forgeProvider, javax.inject.Provider gDriveProvider, javax.inject.Provider oneDriveProvider, javax.inject.Provider dropboxProvider, javax.inject.Provider boxProvider, javax.inject.Provider recentFileProvider, javax.inject.Provider localFileProvider, javax.inject.Provider commitListener, javax.inject.Provider commitListenerAlt) {
        this.storage = storage;
        this.settings = settings;
        this.localDir = localDir;
        this.cacheDir = cacheDir;
        this.storageSettings = storageSettings;
        this.acadDMProvider = acadDMProvider;
        this.shareLinkProvider = shareLinkProvider;
        this.autodeskDriveProvider = autodeskDriveProvider;
        this.forgeProvider = forgeProvider;
        this.gDriveProvider = gDriveProvider;
        this.oneDriveProvider = oneDriveProvider;
        this.dropboxProvider = dropboxProvider;
        this.boxProvider = boxProvider;
        this.recentFileProvider = recentFileProvider;
        this.localFileProvider = localFileProvider;
        this.commitListener = commitListener;
        this.commitListenerAlt = commitListenerAlt;
    }

    @Override
    public final Object get() {
        // A provider that returns the wrong type fails with ClassCastException at its own cast,
        // before the manager is built.
        CloudStorage cloudStorage = (CloudStorage) this.storage.get();
        AccountStore accountStore = (AccountStore) this.settings.get();
        // localDir and cacheDir are both Files. Only their position tells them apart, so the two
        // lines must stay in this order.
        File file = (File) this.localDir.get();
        File file2 = (File) this.cacheDir.get();
        NetworkMonitor networkMonitor = (NetworkMonitor) this.storageSettings.get();
        AcadDMProvider acadDMProvider = (AcadDMProvider) this.acadDMProvider.get();
        ShareLinkProvider shareLinkProvider = (ShareLinkProvider) this.shareLinkProvider.get();
        AutodeskDriveProvider autodeskDriveProvider = (AutodeskDriveProvider) this.autodeskDriveProvider.get();
        ForgeProvider forgeProvider = (ForgeProvider) this.forgeProvider.get();
        GDriveProvider gDriveProvider = (GDriveProvider) this.gDriveProvider.get();
        OneDriveProvider oneDriveProvider = (OneDriveProvider) this.oneDriveProvider.get();
        DropboxProvider dropboxProvider = (DropboxProvider) this.dropboxProvider.get();
        BoxProvider boxProvider = (BoxProvider) this.boxProvider.get();
        RecentFileProvider recentFileProvider = (RecentFileProvider) this.recentFileProvider.get();
        LocalFileProvider localFileProvider = (LocalFileProvider) this.localFileProvider.get();
        // commitListener and commitListenerAlt both yield a ListenerList and are told apart only
        // by argument position.
        ListenerList listenerList = (ListenerList) this.commitListener.get();
        ListenerList listenerList2 = (ListenerList) this.commitListenerAlt.get();
        // A new manager is built on every call. Swapping two arguments of the same type (the Files
        // or the ListenerLists) would still compile but wire them wrongly.
        return new CloudStorageManager(cloudStorage, accountStore, file, file2, networkMonitor, acadDMProvider, shareLinkProvider, autodeskDriveProvider, forgeProvider, gDriveProvider, oneDriveProvider, dropboxProvider, boxProvider, recentFileProvider, localFileProvider, listenerList, listenerList2);
    }
}
