// Stand-in for the storage part of the maker's older web services (the REST client of the SDK's
// StorageService): part of ServicesServer. Each signed-in user has a tree of folders and drawings
// kept in memory under an app folder with id 0; it lists, creates, renames, copies, deletes and
// shares them, takes a drawing's content into a folder (upload), and answers the user's recently
// used drawings. No external storage host is connected.
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class OldStorageApi {

    /** An answer: the HTTP status and the JSON body. */
    static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Share {
        final String email;
        final boolean owner;
        final boolean canEdit;
        final boolean canDownload;
        final boolean canShare;

        Share(String email, boolean owner, boolean canEdit, boolean canDownload, boolean canShare) {
            this.email = email;
            this.owner = owner;
            this.canEdit = canEdit;
            this.canDownload = canDownload;
            this.canShare = canShare;
        }
    }

    private static final class Item {
        final int id;
        final boolean folder;
        String name;
        int parent;
        long modified = System.currentTimeMillis();
        int size;
        final Map<String, Share> shares = new LinkedHashMap<>();

        Item(int id, boolean folder, String name, int parent) {
            this.id = id;
            this.folder = folder;
            this.name = name;
            this.parent = parent;
        }
    }

    /** One user's tree (item 0 is the app folder) and recently used drawings, newest first. */
    private static final class Store {
        final Map<Integer, Item> items = new LinkedHashMap<>();
        final List<Integer> recent = new ArrayList<>();
        int nextId = 1;
    }

    private final Map<String, Store> stores = new ConcurrentHashMap<>();

    /** Answers one request of a signed-in user (null when not signed in); action is the path after /api/v1/. */
    Answer handle(String user, String method, String action, Map<String, String> query, String body) {
        String[] parts = action.split("/");
        boolean known = parts[0].equals("folders") || parts[0].equals("files") || parts[0].equals("recent") || parts[0].equals("hosts");
        if (!known) {
            return null;
        }
        if (user == null) {
            return error(401, "not signed in");
        }
        if (parts[0].equals("hosts")) {
            return error(404, "no such storage host");
        }
        Store store = stores.computeIfAbsent(user, u -> {
            Store s = new Store();
            Item root = new Item(0, true, "Drawings", -1);
            root.shares.put(u, new Share(u, true, true, true, true));
            s.items.put(0, root);
            return s;
        });
        JsonObject json = parse(body);
        synchronized (store) {
            if (parts[0].equals("recent") && "GET".equals(method)) {
                return recent(store, query);
            }
            if (parts.length < 2) {
                return error(404, "no such item");
            }
            Item item;
            try {
                item = store.items.get(Integer.parseInt(parts[1]));
            } catch (NumberFormatException e) {
                item = null;
            }
            boolean wantFolder = parts[0].equals("folders");
            String sub = parts.length > 2 ? parts[2] : "";
            if (item == null || item.folder != wantFolder) {
                return error(404, "no such " + (wantFolder ? "folder" : "file"));
            }
            if (sub.isEmpty() && "GET".equals(method)) {
                if (item.folder) {
                    JsonArray entries = new JsonArray();
                    for (Item child : store.items.values()) {
                        if (child.parent == item.id) {
                            entries.add(entity(user, child));
                        }
                    }
                    JsonObject answer = ok();
                    answer.add("fileSystemEntries", entries);
                    return new Answer(200, answer);
                }
                touch(store, item);
                JsonObject answer = entity(user, item);
                answer.addProperty("code", 0);
                return new Answer(200, answer);
            } else if (sub.equals("upload") && "POST".equals(method) && item.folder) {
                // A drawing's content sent into the folder under the name of the query.
                String name = query.get("name");
                if (name == null || name.isEmpty()) {
                    return error(400, "a name is required");
                }
                if (clash(store, item.id, name)) {
                    return error(409, "an item of that name exists");
                }
                Item file = add(store, user, false, name, item.id);
                file.size = body == null ? 0 : body.length();
                touch(store, file);
                JsonObject answer = entity(user, file);
                answer.addProperty("size", file.size);
                answer.addProperty("code", 0);
                return new Answer(200, answer);
            } else if (sub.equals("files") && "POST".equals(method)) {
                String name = string(json, "name");
                if (name == null || name.isEmpty()) {
                    return error(400, "a name is required");
                }
                if (clash(store, item.id, name)) {
                    return error(409, "an item of that name exists");
                }
                Item file = add(store, user, false, name, item.id);
                touch(store, file);
                JsonObject answer = entity(user, file);
                answer.addProperty("code", 0);
                return new Answer(200, answer);
            } else if (sub.isEmpty() && "PUT".equals(method)) {
                String name = string(json, "name");
                if (name == null || name.isEmpty()) {
                    return error(400, "a name is required");
                }
                if (item.id == 0) {
                    return error(403, "the app folder cannot be renamed");
                }
                if (!name.equals(item.name) && clash(store, item.parent, name)) {
                    return error(409, "an item of that name exists");
                }
                item.name = name;
                item.modified = System.currentTimeMillis();
                return new Answer(200, ok());
            } else if (sub.isEmpty() && "DELETE".equals(method)) {
                if (item.id == 0) {
                    return error(403, "the app folder cannot be deleted");
                }
                delete(store, item);
                return new Answer(200, ok());
            } else if (sub.equals("copy") && "POST".equals(method)) {
                String name = string(json, "name");
                Item target;
                try {
                    target = store.items.get(Integer.parseInt(String.valueOf(string(json, "parent"))));
                } catch (NumberFormatException e) {
                    target = null;
                }
                if (target == null || !target.folder) {
                    return error(404, "no such folder");
                }
                if (name == null || name.isEmpty()) {
                    return error(400, "a name is required");
                }
                if (clash(store, target.id, name)) {
                    return error(409, "an item of that name exists");
                }
                copy(store, user, item, target.id, name);
                return new Answer(200, ok());
            } else if (sub.equals("shares") && "GET".equals(method)) {
                return new Answer(200, shares(item));
            } else if (sub.equals("shares") && "POST".equals(method)) {
                if (json.has("emails") && json.get("emails").isJsonArray()) {
                    for (JsonElement email : json.getAsJsonArray("emails")) {
                        String address = email.getAsString();
                        if (!address.equals(user)) {
                            item.shares.put(address, new Share(address, false, bool(json, "canEdit"),
                                    bool(json, "canDownload"), bool(json, "canShare")));
                        }
                    }
                }
                JsonObject answer = ok();
                answer.add("shares", shares(item));
                return new Answer(200, answer);
            }
            return error(405, "method not allowed");
        }
    }

    private static Answer recent(Store store, Map<String, String> query) {
        int limit;
        try {
            limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        } catch (NumberFormatException e) {
            limit = 20;
        }
        JsonArray drawings = new JsonArray();
        for (int id : store.recent) {
            if (drawings.size() >= limit) {
                break;
            }
            drawings.add(entity(null, store.items.get(id)));
        }
        JsonObject answer = ok();
        answer.add("drawings", drawings);
        return new Answer(200, answer);
    }

    private static void touch(Store store, Item file) {
        store.recent.remove(Integer.valueOf(file.id));
        store.recent.add(0, file.id);
    }

    private static boolean clash(Store store, int parent, String name) {
        for (Item child : store.items.values()) {
            if (child.parent == parent && child.name.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    private static Item add(Store store, String user, boolean folder, String name, int parent) {
        Item item = new Item(store.nextId++, folder, name, parent);
        item.shares.put(user, new Share(user, true, true, true, true));
        store.items.put(item.id, item);
        return item;
    }

    private static void copy(Store store, String user, Item source, int parent, String name) {
        Item copy = add(store, user, source.folder, name, parent);
        if (source.folder) {
            for (Item child : new ArrayList<>(store.items.values())) {
                if (child.parent == source.id && child != copy) {
                    copy(store, user, child, copy.id, child.name);
                }
            }
        }
    }

    private static void delete(Store store, Item item) {
        for (Item child : new ArrayList<>(store.items.values())) {
            if (child.parent == item.id) {
                delete(store, child);
            }
        }
        store.items.remove(item.id);
        store.recent.remove(Integer.valueOf(item.id));
    }

    private static JsonObject entity(String user, Item item) {
        JsonObject json = new JsonObject();
        if (item.folder) {
            json.addProperty("type", item.id == 0 ? "APP_FOLDER" : "FOLDER");
            json.addProperty("folderId", item.id);
        } else {
            json.addProperty("type", "DRAWING");
            json.addProperty("primaryVersionId", item.id);
            json.addProperty("versionId", item.id);
        }
        json.addProperty("name", item.name);
        json.addProperty("parentFolderId", String.valueOf(item.parent));
        json.addProperty("modified", item.modified);
        Share owner = item.shares.values().iterator().next();
        json.addProperty("ownerName", owner.email);
        Share mine = user == null ? owner : item.shares.get(user);
        json.add("permissions", permissions(mine == null ? owner : mine));
        json.add("shares", shares(item));
        return json;
    }

    private static JsonArray shares(Item item) {
        JsonArray shares = new JsonArray();
        for (Share share : item.shares.values()) {
            JsonObject entry = new JsonObject();
            entry.add("permissions", permissions(share));
            JsonObject prefs = new JsonObject();
            JsonObject person = new JsonObject();
            person.addProperty("username", share.email);
            prefs.add("user", person);
            entry.add("usersDrawingPreferences", prefs);
            shares.add(entry);
        }
        return shares;
    }

    private static JsonObject permissions(Share share) {
        JsonObject json = new JsonObject();
        json.addProperty("isOwner", share.owner);
        json.addProperty("canEdit", share.canEdit);
        json.addProperty("canDownload", share.canDownload);
        json.addProperty("canShare", share.canShare);
        return json;
    }

    private static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        return json;
    }

    private static Answer error(int code, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("description", description);
        return new Answer(200, json);
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement json = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static boolean bool(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() && json.get(key).getAsBoolean();
    }
}
