// Stand-in for the cloud storage's native core (libCrossCloudFS can't be had here), named as a
// Robolectric shadow in robolectric.properties with its nested ItemHost, VersionHost and
// ContextHost. NativeCloudStorage.with gives a storage object that keeps the providers registered
// with it (CloudStorage.registerProvider), the connected mappings, the items it has seen (each with
// a local uid, its parent and its user properties), the recents and the downloaded versions under
// its local root, and tells its connectivity listener of each mapping connected or disconnected.
// Each storage call is handed on to the provider of the item's mapping on the operation queue; the
// provider's answer comes back to the caller as the app's items and versions, and its error with the
// provider's category, code, message and equivalent generic code in the error's data (for an item's
// permissions, thrown as the core's ErrorCodeException).
// A reference of a version (a drawing's xref) resolves to the item set as its resolution, else to the
// known file at the reference's path under the mapping's root; none there is an error.
// A file context's save hands its working copy to the provider as the item's new version; beyond
// that, sync, conflicts and commits stay plain: nothing is unsynced, nothing conflicts, a commit succeeds.
package hosts;

import com.evrinex.autocad.crosscloudfs.core.CloudPermissions;
import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageDependencyResolution;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.SimpleErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.evrinex.autocad.crosscloudfs.core.native_.CommitCallback;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeFileContext;
import com.evrinex.autocad.crosscloudfs.core.native_.OpenCallback;
import com.evrinex.autocad.crosscloudfs.core.pal.PausableSingleThreadExecutor;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(NativeCloudStorage.class)
public class CloudStorageNativeHost {
    /** A connected mapping: its provider type, connection data, properties and root item's uid. */
    static final class Mapping {
        String type;
        HashMap<String, String> connection;
        HashMap<String, String> properties;
        long root;
    }

    /** An item the storage has seen: as the app sees it, as its provider gave it, its parent's uid. */
    static final class Entry {
        CloudStorageItem item;
        Item remote;
        long parent;
        final Map<String, String> userProperties = new HashMap<>();
    }

    private String localRoot;
    private Executor operations;
    private CloudStorage.ConnectivityListener connectivity;
    private final Map<String, Provider> providers = new HashMap<>();
    private final Map<String, Mapping> mappings = new LinkedHashMap<>();
    private final Map<Long, Entry> entries = new HashMap<>();
    private final Map<String, Long> uids = new HashMap<>();
    private final Map<Long, List<CloudStorageVersion>> offline = new HashMap<>();
    /** A version's item uid and a reference of it, to the uid of the item set as that reference's resolution. */
    private final Map<String, Long> resolutions = new HashMap<>();
    private final List<Long> recents = new ArrayList<>();
    private long nextUid;
    private long nextVersionId;

    @Implementation
    public static NativeCloudStorage with(String localRoot, PausableSingleThreadExecutor callbackQueue,
            PausableSingleThreadExecutor operationQueue, PausableSingleThreadExecutor commitQueue,
            PausableSingleThreadExecutor priorityQueue, PausableSingleThreadExecutor downloadQueue) {
        NativeCloudStorage storage = Shadow.newInstanceOf(NativeCloudStorage.class);
        CloudStorageNativeHost host = Shadow.extract(storage);
        host.localRoot = localRoot;
        host.operations = operationQueue;
        return storage;
    }

    // --- providers and mappings

    @Implementation
    protected synchronized void registerProvider(String type, Provider provider) {
        providers.put(type, provider);
    }

    /** The listener told of each mapping connected and disconnected. */
    @Implementation
    protected void registerConnectivityListener(CloudStorage.ConnectivityListener listener) {
        connectivity = listener;
    }

    @Implementation
    protected void unregisterConnectivityListener() {
        connectivity = null;
    }

    @Implementation
    protected void connect(String type, String mapping, Map<String, String> connectionData, Map<String, String> properties,
            Callback1 callback) {
        Provider provider = providers.get(type);
        if (provider == null) {
            callback.onError(error("No provider " + type));
            return;
        }
        HashMap<String, String> connection = new HashMap<>(connectionData);
        run(() -> provider.connect(connection, new Answer<Metadata>(callback, data -> {
            connection.putAll(data.getStrings$android_null_release());
            provider.getRoot(connection, new HashMap<>(properties), new Answer<Item>(callback, root -> {
                Mapping m = new Mapping();
                m.type = type;
                m.connection = connection;
                m.properties = new HashMap<>(properties);
                synchronized (this) {
                    mappings.put(mapping, m);
                }
                CloudStorageItem item = store(mapping, root, 0);
                m.root = item.getUid();
                callback.onSuccess(item);
                if (connectivity != null) connectivity.onConnected(mapping);
            }));
        })));
    }

    @Implementation
    protected void disconnect(String mapping, Callback0 callback) {
        Mapping m = mapping(mapping);
        if (m == null) {
            callback.onSuccess();
            return;
        }
        run(() -> providers.get(m.type).disconnect(m.connection, new Callback0() {
            @Override
            public void onSuccess() {
                forget(mapping);
                callback.onSuccess();
                if (connectivity != null) connectivity.onDisconnected(mapping);
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(fromProvider(errorCode));
            }
        }));
    }

    @Implementation
    protected void disconnectAll(Callback0 callback) {
        List<String> names;
        synchronized (this) {
            names = new ArrayList<>(mappings.keySet());
        }
        for (String name : names) {
            forget(name);
        }
        callback.onSuccess();
    }

    private synchronized void forget(String mapping) {
        mappings.remove(mapping);
        entries.values().removeIf(e -> e.item.getMappingName().equals(mapping));
        uids.keySet().removeIf(key -> key.startsWith(mapping + "\n"));
        recents.removeIf(uid -> !entries.containsKey(uid));
    }

    @Implementation
    protected synchronized boolean isConnected(String mapping) {
        return mappings.containsKey(mapping);
    }

    @Implementation
    protected synchronized CloudStorage.MappingStatus getMappingStatus(String mapping) {
        return mappings.containsKey(mapping) ? CloudStorage.MappingStatus.CONNECTED : CloudStorage.MappingStatus.INVALID;
    }

    @Implementation
    protected synchronized HashMap<String, String> getMappingData(String mapping) {
        Mapping m = mappings.get(mapping);
        return m == null ? new HashMap<>() : new HashMap<>(m.connection);
    }

    @Implementation
    protected synchronized String getProviderType(String mapping) {
        Mapping m = mappings.get(mapping);
        return m == null ? "" : m.type;
    }

    @Implementation
    protected String getLocalRootPath() {
        return localRoot;
    }

    @Implementation
    protected synchronized CloudStorageItem[] listRoots() {
        List<CloudStorageItem> roots = new ArrayList<>();
        for (Mapping m : mappings.values()) {
            roots.add(entries.get(m.root).item);
        }
        return roots.toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized CloudStorageItem getRoot(String mapping) {
        Mapping m = mappings.get(mapping);
        return m == null ? null : entries.get(m.root).item;
    }

    // --- items known locally

    @Implementation
    protected synchronized CloudStorageItem getItemById(long id) {
        Entry e = entries.get(id);
        return e == null ? null : e.item;
    }

    @Implementation
    protected synchronized CloudStorageItem getItemByName(String name, NativeCloudStorageItem folder) {
        for (CloudStorageItem child : children(item(folder).getUid())) {
            if (child.getName().equals(name)) return child;
        }
        return null;
    }

    @Implementation
    protected synchronized CloudStorageItem getItemInfoFromLocal(String remoteId, String mapping) {
        Long uid = uids.get(mapping + "\n" + remoteId);
        return uid == null ? null : entries.get(uid).item;
    }

    @Implementation
    protected synchronized CloudStorageItem getParentFolder(NativeCloudStorageItem item) {
        Entry e = entries.get(item(item).getUid());
        Entry parent = e == null ? null : entries.get(e.parent);
        return parent == null ? null : parent.item;
    }

    @Implementation
    protected synchronized CloudStorageItem[] listFolderLocally(NativeCloudStorageItem folder) {
        return children(item(folder).getUid()).toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized CloudStorageItem[] searchLocally(String mapping, String query, String[] filters,
            CloudStorage.SearchType type) {
        List<CloudStorageItem> found = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.item.getMappingName().equals(mapping) && e.parent != 0 && matches(e.item, query, type)) found.add(e.item);
        }
        return found.toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized CloudStorageItem[] findItemsByUserProperty(String mapping, String key, String value) {
        List<CloudStorageItem> found = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.item.getMappingName().equals(mapping) && value.equals(e.userProperties.get(key))) found.add(e.item);
        }
        return found.toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized String getItemUserProperty(NativeCloudStorageItem item, String key) {
        Entry e = entries.get(item(item).getUid());
        return e == null ? null : e.userProperties.get(key);
    }

    @Implementation
    protected synchronized void setItemUserProperty(NativeCloudStorageItem item, String key, String value) {
        Entry e = entries.get(item(item).getUid());
        if (e != null) e.userProperties.put(key, value);
    }

    @Implementation
    protected synchronized void removeItemUserProperty(NativeCloudStorageItem item, String key) {
        Entry e = entries.get(item(item).getUid());
        if (e != null) e.userProperties.remove(key);
    }

    @Implementation
    protected synchronized String getAvailableItemName(CloudStorage.NameGenerator generator, NativeCloudStorageItem folder) {
        List<CloudStorageItem> children = children(item(folder).getUid());
        while (true) {
            String name = generator.next();
            if (children.stream().noneMatch(child -> child.getName().equalsIgnoreCase(name))) return name;
        }
    }

    @Implementation
    protected CloudPermissions getPermissions(NativeCloudStorageItem item) throws ErrorCodeException {
        try {
            Permissions p = provider(item(item)).getPermissions(remote(item(item)));
            return new CloudPermissions(p.getCanList(), p.getCanDownload(), p.getCanUpload(), p.getCanCreateFile(),
                    p.getCanCreateFolder(), p.getCanDelete(), p.getCanCopy(), p.getCanMove(), p.getCanRename());
        } catch (ErrorCodeException e) {
            // the provider's error reaches the caller, as the core reports it
            throw new ErrorCodeException(fromProvider(e.getErrorCode()));
        } catch (Exception e) {
            return new CloudPermissions(false, false, false, false, false, false, false, false, false);
        }
    }

    @Implementation
    protected boolean hasPermissionToUpload(NativeCloudStorageItem item) {
        try {
            return provider(item(item)).hasPermissionToUpload(remote(item(item)));
        } catch (Exception e) {
            return false;
        }
    }

    // --- recents

    @Implementation
    protected synchronized CloudStorageItem[] getRecents(int max) {
        List<CloudStorageItem> items = new ArrayList<>();
        for (Long uid : recents) {
            if (items.size() < max && entries.containsKey(uid)) items.add(entries.get(uid).item);
        }
        return items.toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized void addRecent(NativeCloudStorageItem item) {
        Long uid = item(item).getUid();
        recents.remove(uid);
        recents.add(0, uid);
    }

    // --- calls handed on to the item's provider

    @Implementation
    protected void listFolder(NativeCloudStorageItem folder, Callback1 callback) {
        CloudStorageItem parent = item(folder);
        Mapping m = mapping(parent.getMappingName());
        if (m == null) {
            callback.onError(error("Not connected: " + parent.getMappingName()));
            return;
        }
        run(() -> providers.get(m.type).listFolder(m.connection, remote(parent), new HashMap<>(),
                new Answer<Item[]>(callback, items -> {
                    List<CloudStorageItem> listed = new ArrayList<>();
                    for (Item child : items) {
                        listed.add(store(parent.getMappingName(), child, parent.getUid()));
                    }
                    synchronized (this) {
                        entries.values().removeIf(e -> e.parent == parent.getUid() && !listed.contains(e.item));
                    }
                    callback.onSuccess(listed.toArray(new CloudStorageItem[0]));
                })));
    }

    @Implementation
    protected void updateItemInfo(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.getItemInfo(m.connection, remote(known), new HashMap<>(),
                new Answer<Item>(callback, info -> callback.onSuccess(store(known.getMappingName(), info, -1)))));
    }

    @Implementation
    protected void getItemByRemoteId(String remoteId, String mapping, boolean force, Map<String, String> metadata,
            Callback1 callback) {
        CloudStorageItem known = getItemInfoFromLocal(remoteId, mapping);
        Mapping m = mapping(mapping);
        if (known != null && !force || m == null) {
            if (known != null) callback.onSuccess(known);
            else callback.onError(error("Not connected: " + mapping));
            return;
        }
        run(() -> providers.get(m.type).getItemInfo(m.connection, remoteId, false, new HashMap<>(metadata),
                new Answer<Item>(callback, info -> {
                    CloudStorageItem found = store(mapping, info, -1);
                    synchronized (this) {
                        if (entries.get(found.getUid()).parent != 0) {
                            callback.onSuccess(found);
                            return;
                        }
                    }
                    // An item first seen by its id: its parent is asked for too, as a folder's listing tells it
                    // (a provider without that lookup, which throws NotImplementedError, answers the item alone).
                    try {
                        providers.get(m.type).getParentItemInfo(m.connection, remoteId, info.isFolder(), new HashMap<>(metadata), new Callback1<Item>() {
                            @Override
                            public void onSuccess(Item parent) {
                                long parentUid = store(mapping, parent, -1).getUid();
                                synchronized (CloudStorageNativeHost.this) {
                                    entries.get(found.getUid()).parent = parentUid;
                                }
                                callback.onSuccess(found);
                            }

                            @Override
                            public void onError(ErrorCode errorCode) {
                                callback.onSuccess(found);
                            }
                        });
                    } catch (kotlin.NotImplementedError unanswered) {
                        callback.onSuccess(found);
                    }
                })));
    }

    @Implementation
    protected void getParentItemFromServer(String remoteId, String mapping, boolean force, Map<String, String> metadata,
            Callback1 callback) {
        Mapping m = mapping(mapping);
        if (m == null) {
            callback.onError(error("Not connected: " + mapping));
            return;
        }
        CloudStorageItem known = getItemInfoFromLocal(remoteId, mapping);
        run(() -> providers.get(m.type).getParentItemInfo(m.connection, remoteId, known != null && known.isFolder(),
                new HashMap<>(metadata), new Answer<Item>(callback, info -> {
                    CloudStorageItem parent = store(mapping, info, -1);
                    if (known != null) {
                        synchronized (this) {
                            entries.get(known.getUid()).parent = parent.getUid();
                        }
                    }
                    callback.onSuccess(parent);
                })));
    }

    @Implementation
    protected void getItemServerPath(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> {
            try {
                p.getItemServerPath(m.connection, remote(known), callback);
            } catch (Exception e) {
                callback.onError(error(e.toString()));
            }
        });
    }

    @Implementation
    protected void createFolder(NativeCloudStorageItem parent, String name, Callback1 callback) {
        CloudStorageItem folder = item(parent);
        call(folder, callback, (p, m) -> p.createFolder(m.connection, remote(folder), name, new HashMap<>(),
                new Answer<Item>(callback, created -> callback.onSuccess(store(folder.getMappingName(), created, folder.getUid())))));
    }

    /**
     * Creates the item from the file at [from] and keeps that file as its offline version, which it answers. With
     * NameCollisionPolicy.FAIL, a name taken in the folder as its provider lists it is an error (the generic conflict code).
     */
    @Implementation
    protected void createItem(NativeCloudStorageItem parent, String name, String from, CloudStorage.NameCollisionPolicy policy,
            Map<String, String> options, Callback1 callback) {
        CloudStorageItem folder = item(parent);
        call(folder, callback, (p, m) -> {
            Runnable create = () -> {
                try {
                    p.create(m.connection, remote(folder), name, from, new HashMap<>(options), new Callback2<Item, Version>() {
                        @Override
                        public void onSuccess(Item created, Version version) {
                            CloudStorageItem item = store(folder.getMappingName(), created, folder.getUid());
                            try {
                                callback.onSuccess(keep(item, version, new File(from)));
                            } catch (IOException e) {
                                callback.onError(error(e.toString()));
                            }
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                            callback.onError(fromProvider(errorCode));
                        }
                    }, (id, tag) -> { });
                } catch (IOException e) {
                    callback.onError(error(e.toString()));
                }
            };
            if (policy != CloudStorage.NameCollisionPolicy.FAIL) {
                create.run();
                return;
            }
            p.listFolder(m.connection, remote(folder), new HashMap<>(), new Answer<Item[]>(callback, items -> {
                for (Item child : items) {
                    if (child.getName().equals(name)) {
                        HashMap<String, String> data = new HashMap<>();
                        data.put(CloudStorage.ErrorDataKeys.PROVIDER_ERROR_CODE_KEY, Integer.toString(Provider.ProviderErrorCode.CONFLICT.getCode()));
                        callback.onError(new SimpleErrorCode(CloudStorage.Error.CLOUDSTORAGE.getCode(), "Item already exists: " + name, data));
                        return;
                    }
                }
                create.run();
            }));
        });
    }

    @Implementation
    protected void rename(NativeCloudStorageItem item, String name, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.renameItem(m.connection, remote(known), name, new HashMap<>(),
                new Answer<Item>(callback, renamed -> callback.onSuccess(store(known.getMappingName(), renamed, -1)))));
    }

    @Implementation
    protected void move(NativeCloudStorageItem item, NativeCloudStorageItem target, Callback1 callback) {
        CloudStorageItem known = item(item);
        CloudStorageItem folder = item(target);
        call(known, callback, (p, m) -> p.moveItem(m.connection, remote(known), remote(folder), new HashMap<>(),
                new Answer<Item>(callback, moved -> {
                    synchronized (this) {
                        Entry e = entries.get(known.getUid());
                        if (e != null) e.parent = folder.getUid();
                    }
                    callback.onSuccess(store(known.getMappingName(), moved, folder.getUid()));
                })));
    }

    @Implementation
    protected void copy(NativeCloudStorageVersion version, NativeCloudStorageItem toFolder, String name, Callback1 callback) {
        CloudStorageVersion source = version(version);
        CloudStorageItem folder = item(toFolder);
        call(folder, callback, (p, m) -> p.copyVersion(m.connection, remote(source.getItem()), remote(source), remote(folder), name,
                new HashMap<>(), new Answer<Item>(callback, copied -> callback.onSuccess(store(folder.getMappingName(), copied, folder.getUid())))));
    }

    @Implementation
    protected void deleteItem(NativeCloudStorageItem item, Callback0 callback) {
        CloudStorageItem known = item(item);
        Mapping m = mapping(known.getMappingName());
        if (m == null) {
            callback.onError(error("Not connected: " + known.getMappingName()));
            return;
        }
        run(() -> providers.get(m.type).deleteItem(m.connection, remote(known), new HashMap<>(), new Callback0() {
            @Override
            public void onSuccess() {
                synchronized (CloudStorageNativeHost.this) {
                    entries.remove(known.getUid());
                    uids.remove(known.getMappingName() + "\n" + known.getRemoteId());
                    recents.remove(known.getUid());
                    offline.remove(known.getUid());
                }
                callback.onSuccess();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(fromProvider(errorCode));
            }
        }));
    }

    @Implementation
    protected void search(String mapping, String query, String[] filters, CloudStorage.SearchType type, Callback1 callback) {
        searchWithProperties(mapping, query, filters, type, new HashMap<>(), callback);
    }

    @Implementation
    protected void searchWithProperties(String mapping, String query, String[] filters, CloudStorage.SearchType type,
            Map<String, String> properties, Callback1 callback) {
        Mapping m = mapping(mapping);
        if (m == null) {
            callback.onError(error("Not connected: " + mapping));
            return;
        }
        run(() -> providers.get(m.type).search(m.connection, query, new Metadata(new HashMap<>(properties)),
                new Answer<Item[]>(callback, items -> {
                    List<CloudStorageItem> found = new ArrayList<>();
                    for (Item item : items) {
                        CloudStorageItem stored = store(mapping, item, -1);
                        if (matches(stored, "", type)) found.add(stored);
                    }
                    callback.onSuccess(found.toArray(new CloudStorageItem[0]));
                })));
    }

    @Implementation
    protected void lockItem(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.lockItem(m.connection, remote(known), new HashMap<>(),
                new Answer<Item>(callback, locked -> callback.onSuccess(store(known.getMappingName(), locked, -1)))));
    }

    @Implementation
    protected void unlockItem(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.unlockItem(m.connection, remote(known), new HashMap<>(),
                new Answer<Item>(callback, unlocked -> callback.onSuccess(store(known.getMappingName(), unlocked, -1)))));
    }

    // --- versions

    /** The provider's latest version; its downloaded copy when that version is kept locally. */
    @Implementation
    protected void latestVersion(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.latestVersion(m.connection, remote(known), new HashMap<>(),
                new Answer<Version>(callback, latest -> callback.onSuccess(version(known, latest)))));
    }

    @Implementation
    protected void listVersions(NativeCloudStorageItem item, Callback1 callback) {
        CloudStorageItem known = item(item);
        call(known, callback, (p, m) -> p.listVersions(m.connection, remote(known), new HashMap<>(),
                new Answer<Version[]>(callback, versions -> {
                    List<CloudStorageVersion> listed = new ArrayList<>();
                    for (Version v : versions) {
                        listed.add(version(known, v));
                    }
                    callback.onSuccess(listed.toArray(new CloudStorageVersion[0]));
                })));
    }

    @Implementation
    protected void downloadVersion(NativeCloudStorageVersion version, Callback1 callback) {
        download(version(version), callback);
    }

    @Implementation
    protected void downloadVersionImmediately(NativeCloudStorageVersion version, Callback1 callback) {
        download(version(version), callback);
    }

    /** Downloads the version under the local root and keeps it as an offline version; answers that version. */
    private void download(CloudStorageVersion version, Callback1 callback) {
        CloudStorageVersion kept = offlineVersion(version.getItem().getUid(), version.getTag());
        if (kept != null) {
            callback.onSuccess(kept);
            return;
        }
        CloudStorageItem item = version.getItem();
        File file = localFile(item, version.getTag());
        file.getParentFile().mkdirs();
        call(item, callback, (p, m) -> p.download(m.connection, remote(item), remote(version), file.getPath(), new HashMap<>(m.properties),
                new Callback0() {
                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess(keep(item, remote(version), file));
                        } catch (IOException e) {
                            callback.onError(error(e.toString()));
                        }
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        callback.onError(fromProvider(errorCode));
                    }
                }));
    }

    @Implementation
    protected void listOfflineVersions(NativeCloudStorageItem item, Callback1 callback) {
        callback.onSuccess(listOfflineVersionsLocally(item));
    }

    @Implementation
    protected synchronized CloudStorageVersion[] listOfflineVersionsLocally(NativeCloudStorageItem item) {
        return offline.getOrDefault(item(item).getUid(), new ArrayList<>()).toArray(new CloudStorageVersion[0]);
    }

    @Implementation
    protected synchronized CloudStorageVersion[] listVersionsLocally(NativeCloudStorageItem item) {
        return listOfflineVersionsLocally(item);
    }

    @Implementation
    protected synchronized CloudStorageVersion getLatestOfflineVersion(NativeCloudStorageItem item) {
        List<CloudStorageVersion> versions = offline.get(item(item).getUid());
        return versions == null || versions.isEmpty() ? null : versions.get(versions.size() - 1);
    }

    @Implementation
    protected synchronized boolean isVersionOffline(NativeCloudStorageVersion version) {
        CloudStorageVersion v = version(version);
        return offlineVersion(v.getItem().getUid(), v.getTag()) != null;
    }

    @Implementation
    protected synchronized CloudStorageItem[] getOfflineAvailableFiles() {
        List<CloudStorageItem> items = new ArrayList<>();
        for (Long uid : offline.keySet()) {
            if (entries.containsKey(uid)) items.add(entries.get(uid).item);
        }
        return items.toArray(new CloudStorageItem[0]);
    }

    @Implementation
    protected synchronized void deleteLocalFilesForFile(NativeCloudStorageItem item, boolean recursive) {
        List<CloudStorageVersion> versions = offline.remove(item(item).getUid());
        if (versions != null) versions.forEach(v -> new File(v.getLocalPath()).delete());
    }

    @Implementation
    protected synchronized void deleteLocalFilesForVersion(NativeCloudStorageVersion version, boolean recursive) {
        CloudStorageVersion v = version(version);
        List<CloudStorageVersion> versions = offline.get(v.getItem().getUid());
        if (versions != null && versions.removeIf(kept -> kept.getTag().equals(v.getTag()))) new File(v.getLocalPath()).delete();
    }

    @Implementation
    protected synchronized CloudStorageVersion createVersion(NativeCloudStorageVersion from, String tag) {
        CloudStorageVersion v = version(from);
        return new CloudStorageVersion(++nextVersionId, v.getItem(), tag, System.currentTimeMillis(), true, System.currentTimeMillis(),
                v.getLocalPath(), v.getMetadata());
    }

    // --- references of a version (a drawing's xrefs)

    /**
     * The item a reference of the version stands for: the one set as its resolution, else the file at
     * the reference's path (folders from the mapping's root, as listed so far); not found, an error.
     */
    @Implementation
    protected synchronized void resolveDependency(NativeCloudStorageVersion version, String reference, CloudStorage.DependencyType type,
            Callback1 callback) {
        CloudStorageItem source = version(version).getItem();
        Long uid = resolutions.get(source.getUid() + "\n" + reference);
        CloudStorageItem found = uid != null ? entries.get(uid).item : itemAt(source.getMappingName(), reference);
        if (found == null || found.isFolder()) {
            callback.onError(error("Not found: " + reference));
        } else {
            callback.onSuccess(new CloudStorageDependencyResolution(found, reference, CloudStorage.ResolutionType.RESOLUTION));
        }
    }

    @Implementation
    protected synchronized void setDependencyResolution(NativeCloudStorageVersion version, String reference, NativeCloudStorageItem item,
            Callback0 callback) {
        resolutions.put(version(version).getItem().getUid() + "\n" + reference, item(item).getUid());
        callback.onSuccess();
    }

    /** The known item at the path (names split by "/") under the mapping's root, or null. */
    private synchronized CloudStorageItem itemAt(String mapping, String path) {
        Mapping m = mappings.get(mapping);
        CloudStorageItem current = m == null ? null : entries.get(m.root).item;
        for (String name : path.split("/")) {
            if (current == null || name.isEmpty()) continue;
            CloudStorageItem next = null;
            for (CloudStorageItem child : children(current.getUid())) {
                if (child.getName().equals(name)) next = child;
            }
            current = next;
        }
        return current;
    }

    // --- sync, conflicts and commits stay plain

    @Implementation
    protected CloudStorage.ItemState getItemSyncState(NativeCloudStorageItem item) {
        return CloudStorage.ItemState.SYNCED;
    }

    @Implementation
    protected CloudStorage.SyncState getVersionSyncState(NativeCloudStorageVersion version) {
        return CloudStorage.SyncState.SYNCED;
    }

    @Implementation
    protected CloudStorageItem[] getUnsyncedFiles() {
        return new CloudStorageItem[0];
    }

    @Implementation
    protected CloudStorageVersion[] getUnsyncedVersions(String type) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] getVersionsByHash(String hash) {
        return new CloudStorageVersion[0];
    }

    @Implementation
    protected CloudStorageVersion[] getItemConflicts(NativeCloudStorageItem item) {
        return new CloudStorageVersion[0];
    }

    // --- the stand-in's own bookkeeping

    /** Keeps the provider's item under a uid of its mapping (the same uid once seen); parent -1 keeps the known parent. */
    synchronized CloudStorageItem store(String mapping, Item remote, long parent) {
        String key = mapping + "\n" + remote.getRemoteId();
        Long uid = uids.get(key);
        if (uid == null) {
            uid = ++nextUid;
            uids.put(key, uid);
        }
        Entry e = entries.computeIfAbsent(uid, id -> new Entry());
        e.remote = remote;
        if (parent >= 0) e.parent = parent;
        e.item = new CloudStorageItem(remote.getName(), remote.getLastModified(), remote.isFolder(), remote.getSize(), uid,
                mappings.get(mapping).type, mapping, remote.getRemoteId(), true, new Metadata(new HashMap<>(remote.getMetadata())));
        return e.item;
    }

    /** Keeps the file as the item's offline version with the provider's tag. */
    synchronized CloudStorageVersion keep(CloudStorageItem item, Version version, File file) throws IOException {
        File local = localFile(item, version.getTag());
        if (!local.equals(file)) {
            local.getParentFile().mkdirs();
            Files.copy(file.toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        CloudStorageVersion kept = new CloudStorageVersion(++nextVersionId, item, version.getTag(), version.getCreationTime(), true,
                System.currentTimeMillis(), local.getPath(), new Metadata(new HashMap<>(version.getMetadata())));
        List<CloudStorageVersion> versions = offline.computeIfAbsent(item.getUid(), uid -> new ArrayList<>());
        versions.removeIf(v -> v.getTag().equals(version.getTag()));
        versions.add(kept);
        return kept;
    }

    private synchronized CloudStorageVersion version(CloudStorageItem item, Version version) {
        CloudStorageVersion kept = offlineVersion(item.getUid(), version.getTag());
        return kept != null ? kept : new CloudStorageVersion(++nextVersionId, item, version.getTag(), version.getCreationTime(), true,
                0, "", new Metadata(new HashMap<>(version.getMetadata())));
    }

    private synchronized CloudStorageVersion offlineVersion(long uid, String tag) {
        for (CloudStorageVersion v : offline.getOrDefault(uid, new ArrayList<>())) {
            if (v.getTag().equals(tag)) return v;
        }
        return null;
    }

    private File localFile(CloudStorageItem item, String tag) {
        return new File(localRoot, "versions/" + item.getUid() + "/" + Integer.toHexString(tag.hashCode()) + "/" + item.getName());
    }

    private synchronized List<CloudStorageItem> children(long uid) {
        List<CloudStorageItem> items = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.parent == uid && e.item.getUid() != uid) items.add(e.item);
        }
        return items;
    }

    private static boolean matches(CloudStorageItem item, String query, CloudStorage.SearchType type) {
        boolean kind = type == null || type == CloudStorage.SearchType.ALL || (type == CloudStorage.SearchType.FOLDERS) == item.isFolder();
        return kind && item.getName().toLowerCase().contains(query.toLowerCase());
    }

    /** The provider's item for one of ours: as the provider gave it, or rebuilt from ours. */
    synchronized Item remote(CloudStorageItem item) {
        Entry e = entries.get(item.getUid());
        if (e != null && e.item.getMappingName().equals(item.getMappingName())) return e.remote;
        return new Item(item.getName(), item.getRemoteId(), item.isFolder(), item.getLastModified(), item.getSize(),
                new HashMap<>(item.getMetadata$android_null_release().getStrings$android_null_release()));
    }

    private static Version remote(CloudStorageVersion version) {
        return new Version(version.getTag(), version.getCreationTime(), new HashMap<>(version.getMetadata().getStrings$android_null_release()));
    }

    private synchronized Mapping mapping(String name) {
        return mappings.get(name);
    }

    private Provider provider(CloudStorageItem item) {
        Mapping m = mapping(item.getMappingName());
        return providers.get(m == null ? item.getProviderType() : m.type);
    }

    interface Call {
        void on(Provider provider, Mapping mapping);
    }

    /** Runs the call on the operation queue with the item's provider, or answers that its mapping is gone. */
    private void call(CloudStorageItem item, Callback1 callback, Call call) {
        Mapping m = mapping(item.getMappingName());
        if (m == null) {
            callback.onError(error("Not connected: " + item.getMappingName()));
            return;
        }
        run(() -> call.on(providers.get(m.type), m));
    }

    private void run(Runnable task) {
        operations.execute(task);
    }

    static ErrorCode error(String message) {
        return new SimpleErrorCode(CloudStorage.Error.CLOUDSTORAGE.getCode(), message, new HashMap<>());
    }

    /**
     * A provider's error as the core reports it: its data names the provider's category, code and
     * message, and the generic provider code the category holds it equivalent to (ErrorDataKeys).
     */
    static ErrorCode fromProvider(ErrorCode error) {
        if (error instanceof CategorizedErrorCode && error.getData() != null
                && ((CategorizedErrorCode) error).getErrorCategory() instanceof Provider.ProviderErrorCategory) {
            Provider.ProviderErrorCategory category = (Provider.ProviderErrorCategory) ((CategorizedErrorCode) error).getErrorCategory();
            error.getData().put(CloudStorage.ErrorDataKeys.ERROR_CATEGORY_KEY, category.getName());
            error.getData().put(CloudStorage.ErrorDataKeys.INTERNAL_ERROR_CODE_KEY, Integer.toString(error.getCode()));
            error.getData().put(CloudStorage.ErrorDataKeys.INTERNAL_ERROR_MESSAGE_KEY, error.getMessage());
            for (Provider.ProviderErrorCode generic : Provider.ProviderErrorCode.values()) {
                if (category.isErrorCodeEquivalentToProviderErrorCode(error.getCode(), generic.getCode())) {
                    error.getData().put(CloudStorage.ErrorDataKeys.PROVIDER_ERROR_CODE_KEY, Integer.toString(generic.getCode()));
                }
            }
        }
        return error;
    }

    static CloudStorageItem item(NativeCloudStorageItem item) {
        return ((ItemHost) Shadow.extract(item)).item;
    }

    static CloudStorageVersion version(NativeCloudStorageVersion version) {
        return ((VersionHost) Shadow.extract(version)).version;
    }

    /** A provider's answer handed on: success to [then], errors to the caller's callback. */
    static final class Answer<T> implements Callback1<T> {
        private final Callback1 caller;
        private final Consumer<T> then;

        Answer(Callback1 caller, Consumer<T> then) {
            this.caller = caller;
            this.then = then;
        }

        @Override
        public void onSuccess(T value) {
            then.accept(value);
        }

        @Override
        public void onError(ErrorCode errorCode) {
            caller.onError(fromProvider(errorCode));
        }
    }

    /** The native peer of a CloudStorageItem: the item it was made from (CloudStorageItemMapper's order). */
    @Implements(NativeCloudStorageItem.class)
    public static class ItemHost {
        CloudStorageItem item;

        @Implementation
        public static NativeCloudStorageItem with(long uid, String remoteId, String name, boolean isFolder, long lastModified,
                long size, String providerType, String mappingName, Map<String, String> metadata) {
            NativeCloudStorageItem nativeItem = Shadow.newInstanceOf(NativeCloudStorageItem.class);
            ((ItemHost) Shadow.extract(nativeItem)).item = new CloudStorageItem(name, lastModified, isFolder, size, uid, providerType,
                    mappingName, remoteId, true, new Metadata(new HashMap<>(metadata)));
            return nativeItem;
        }
    }

    /** The native peer of a CloudStorageVersion (CloudStorageVersionMapper's order). */
    @Implements(NativeCloudStorageVersion.class)
    public static class VersionHost {
        CloudStorageVersion version;

        @Implementation
        public static NativeCloudStorageVersion with(long id, NativeCloudStorageItem item, String tag, long creationTime,
                Map<String, String> metadata, String localPath, long downloadTime) {
            NativeCloudStorageVersion nativeVersion = Shadow.newInstanceOf(NativeCloudStorageVersion.class);
            ((VersionHost) Shadow.extract(nativeVersion)).version = new CloudStorageVersion(id, item(item), tag, creationTime, true,
                    downloadTime, localPath, new Metadata(new HashMap<>(metadata)));
            return nativeVersion;
        }
    }

    /** A file opened from the storage: its latest version, downloaded, copied to the working path. */
    @Implements(NativeFileContext.class)
    public static class ContextHost {
        CloudStorageNativeHost storage;
        String workPath;
        CloudStorageItem item;
        CloudStorageVersion workVersion;

        @Implementation
        public static NativeFileContext with(NativeCloudStorage storage, String workPath, NativeCloudStorageItem item) {
            NativeFileContext context = Shadow.newInstanceOf(NativeFileContext.class);
            ContextHost host = Shadow.extract(context);
            host.storage = Shadow.extract(storage);
            host.workPath = workPath;
            host.item = item(item);
            return context;
        }

        @Implementation
        protected void open(String tag, OpenCallback callback) {
            Callback1<CloudStorageVersion> opened = new Callback1<CloudStorageVersion>() {
                @Override
                public void onSuccess(CloudStorageVersion version) {
                    try {
                        new File(workPath).getParentFile().mkdirs();
                        Files.copy(new File(version.getLocalPath()).toPath(), new File(workPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                        workVersion = new CloudStorageVersion(version.getId(), item, version.getTag(), version.getCreationTime(), true,
                                version.getDownloadTime(), workPath, version.getMetadata());
                        callback.onSuccess();
                    } catch (IOException e) {
                        callback.onError(error(e.toString()));
                    }
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    callback.onError(errorCode);
                }
            };
            CloudStorageVersion kept = storage.getLatestOfflineVersion(NativeCloudStorageItem.from(item));
            storage.latestVersion(NativeCloudStorageItem.from(item), new Callback1<CloudStorageVersion>() {
                @Override
                public void onSuccess(CloudStorageVersion latest) {
                    storage.download(latest, opened);
                }

                @Override
                public void onError(ErrorCode errorCode) {
                    if (kept != null) opened.onSuccess(kept);
                    else callback.onError(errorCode);
                }
            });
        }

        @Implementation
        protected CloudStorageVersion getWorkVersion() {
            return workVersion;
        }

        @Implementation
        protected String getLocalPath() {
            return workPath;
        }

        /** The working copy goes to the item's storage as its new version, on the operation queue (a failed upload keeps the work version). */
        @Implementation
        protected void save() {
            CloudStorageVersion base = workVersion;
            Version saved = new Version(String.valueOf(System.currentTimeMillis()), System.currentTimeMillis(), new HashMap<>());
            HashMap<String, String> options = new HashMap<>(Map.of("ignoreConflicts", "false"));
            storage.call(item, new Answer<>(null, done -> { }), (p, m) -> {
                try {
                    p.upload(m.connection, storage.remote(item), remote(base), saved, workPath, options, new Callback2<Item, Version>() {
                        @Override
                        public void onSuccess(Item uploaded, Version version) {
                            try {
                                workVersion = storage.keep(item, version, new File(workPath));
                            } catch (IOException e) {
                                workVersion = base;
                            }
                        }

                        @Override
                        public void onError(ErrorCode errorCode) {
                        }
                    }, (uploaded, version) -> { });
                } catch (IOException e) {
                    workVersion = base;
                }
            });
        }

        @Implementation
        protected void commit(String tag, Map<String, String> data, CommitCallback callback) {
            callback.onSuccess();
        }
    }
}
