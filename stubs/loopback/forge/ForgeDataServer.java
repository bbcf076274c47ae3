// Stand-in for the Forge data-management and object-storage (OSS) services that ForgeClient talks to:
// a small working replacement on a free loopback port. It keeps one hub with one project and its
// folder tree in memory and answers with JSON:API documents: it lists hubs, projects, top folders and
// folder contents (their tip versions included), reads folders and items, creates folders, renames,
// moves and deletes (hides) folders, moves items, searches a folder and its subfolders for files by
// part of the name and by file type (the matching tip versions, their items included),
// hands out storage objects with signed upload urls that take the raw bytes, completes uploads,
// creates new versions of items from an uploaded object, serves signed downloads of a version's
// object and answers permission checks (a read-only node grants viewing and downloading only). The client finds it through the connection's "base_url" setting (url()).
package loopback.forge;

import static loopback.LoopbackHttp.query;
import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ForgeDataServer implements AutoCloseable {
    public static final String HUB_ID = "a.hub-1";
    public static final String PROJECT_ID = "b.project-1";
    public static final String ROOT_FOLDER_ID = "urn:adsk.wipprod:fs.folder:root";
    public static final String BUCKET = "wip.dm.prod";
    public static final String ACCESS_TOKEN = "forge-token";

    private static final Pattern FOLDER = Pattern.compile("/data/v1/projects/([^/]+)/folders/([^/]+)(/contents|/search)?");
    private static final Pattern ITEM = Pattern.compile("/data/v1/projects/([^/]+)/items/([^/]+)(/tip)?");
    private static final Pattern PROJECT_POST = Pattern.compile("/data/v1/projects/([^/]+)/(storage|versions|commands|folders)");
    /** The actions a read-only node still grants. */
    private static final List<String> READ_ACTIONS = List.of("read", "view", "download");
    private static final Pattern OSS = Pattern.compile("/oss/v2/buckets/([^/]+)/objects/([^/]+)/(signeds3upload|signeds3download)");

    /** One folder or item of the project; an item's versions name the stored objects. */
    public static final class Node {
        public final String id;
        public String name;
        public String parentId;
        public final boolean folder;
        public boolean hidden;
        public boolean readOnly;
        /** When the node was made or last changed, in epoch milliseconds. */
        public long modified = System.currentTimeMillis();
        public final List<String> versions = new ArrayList<>();

        Node(String id, String name, String parentId, boolean folder) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.folder = folder;
        }
    }

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    /** Object key to its stored bytes. */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    /** Upload key to the object key and the bytes PUT to its signed url. */
    private final Map<String, String> uploadTargets = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Version id to the object key holding its content. */
    private final Map<String, String> versionObjects = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final HttpServer server;
    /** Authorization headers of the requests answered, in order. */
    public final List<String> authorizations = new ArrayList<>();

    public ForgeDataServer() throws IOException {
        // As on the real service, the top folder's parent is the project's own root folder, which
        // is not served.
        nodes.put(ROOT_FOLDER_ID, new Node(ROOT_FOLDER_ID, "Project Files", "urn:adsk.wipprod:fs.folder:project", true));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of the services, ending with a slash: the connection's "base_url". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(String parentId, String name) {
        Node node = new Node("urn:adsk.wipprod:fs.folder:F" + ids.incrementAndGet(), name, parentId, true);
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node addFile(String parentId, String name, byte[] content) {
        Node node = new Node("urn:adsk.wipprod:dm.lineage:I" + ids.incrementAndGet(), name, parentId, false);
        nodes.put(node.id, node);
        addVersion(node, name, newObject(content));
        return node;
    }

    public synchronized Node node(String id) {
        return nodes.get(id);
    }

    /** The content of an item's latest version. */
    public synchronized byte[] content(String itemId) {
        Node node = nodes.get(itemId);
        return objects.get(versionObjects.get(node.versions.get(node.versions.size() - 1)));
    }

    /** The storage URN of an item's latest version. */
    public synchronized String storageUrn(String itemId) {
        Node node = nodes.get(itemId);
        return urn(versionObjects.get(node.versions.get(node.versions.size() - 1)));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private String newObject(byte[] content) {
        String key = UUID.randomUUID() + ".dwg";
        objects.put(key, content);
        return key;
    }

    private static String urn(String objectKey) {
        return "urn:adsk.objects:os.object:" + BUCKET + "/" + objectKey;
    }

    private void addVersion(Node item, String name, String objectKey) {
        String versionId = "urn:adsk.wipprod:fs.file:vf." + item.id.substring(item.id.lastIndexOf(':') + 1)
                + "?version=" + (item.versions.size() + 1);
        item.versions.add(versionId);
        item.name = name;
        item.modified = System.currentTimeMillis();
        versionObjects.put(versionId, objectKey);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            synchronized (this) {
                Matcher matcher;
                if (method.equals("PUT") && path.startsWith("/upload/")) {
                    uploads.put(path.substring("/upload/".length()), body);
                    exchange.sendResponseHeaders(200, -1);
                    return;
                }
                if (method.equals("GET") && path.startsWith("/download/")) {
                    byte[] content = objects.get(path.substring("/download/".length()));
                    if (content == null) {
                        send(exchange, 404, error("404", "object not found"));
                        return;
                    }
                    exchange.sendResponseHeaders(200, content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(content);
                    }
                    return;
                }
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                authorizations.add(authorization);
                // Only this one fixed token is accepted, and it never expires, while Forge checks
                // each OAuth token's expiry and scopes.
                if (!("Bearer " + ACCESS_TOKEN).equals(authorization)) {
                    send(exchange, 401, error("401", "Unauthorized"));
                    return;
                }
                if (method.equals("GET") && (path.equals("/project/v1/hubs/") || path.equals("/project/v1/hubs"))) {
                    JsonArray hubs = new JsonArray();
                    hubs.add(resource("hubs", HUB_ID, "Loopback Hub"));
                    send(exchange, 200, document(hubs));
                } else if (method.equals("GET") && path.equals("/project/v1/hubs/" + HUB_ID + "/projects")) {
                    JsonArray projects = new JsonArray();
                    projects.add(resource("projects", PROJECT_ID, "Loopback Project"));
                    send(exchange, 200, document(projects));
                } else if (method.equals("GET") && path.equals("/project/v1/hubs/" + HUB_ID + "/projects/" + PROJECT_ID + "/topFolders")) {
                    JsonArray folders = new JsonArray();
                    folders.add(nodeJson(nodes.get(ROOT_FOLDER_ID)));
                    send(exchange, 200, document(folders));
                } else if ((matcher = FOLDER.matcher(path)).matches()) {
                    folder(exchange, method, matcher.group(1), matcher.group(2), matcher.group(3), body);
                } else if ((matcher = ITEM.matcher(path)).matches()) {
                    item(exchange, method, matcher.group(1), matcher.group(2), matcher.group(3) != null, body);
                } else if (method.equals("POST") && (matcher = PROJECT_POST.matcher(path)).matches()) {
                    if (!PROJECT_ID.equals(matcher.group(1))) {
                        send(exchange, 404, error("404", "project not found"));
                    } else if (matcher.group(2).equals("storage")) {
                        createStorage(exchange, body);
                    } else if (matcher.group(2).equals("commands")) {
                        checkPermissions(exchange, body);
                    } else if (matcher.group(2).equals("folders")) {
                        createFolder(exchange, body);
                    } else {
                        createVersion(exchange, body);
                    }
                } else if ((matcher = OSS.matcher(path)).matches()) {
                    oss(exchange, method, matcher.group(1), matcher.group(2), matcher.group(3), body);
                } else {
                    send(exchange, 404, error("404", "not found"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void folder(HttpExchange exchange, String method, String projectId, String folderId, String part,
            byte[] body) throws IOException {
        Node folder = nodes.get(folderId);
        if (!PROJECT_ID.equals(projectId) || folder == null || !folder.folder || folder.hidden) {
            send(exchange, 404, error("404", "folder not found"));
        } else if (method.equals("GET") && "/contents".equals(part)) {
            JsonArray children = new JsonArray();
            JsonArray tips = new JsonArray();
            for (Node node : nodes.values()) {
                if (folder.id.equals(node.parentId) && !node.hidden) {
                    children.add(nodeJson(node));
                    if (!node.folder) {
                        tips.add(versionJson(node, node.versions.size()));
                    }
                }
            }
            JsonObject document = document(children);
            document.add("included", tips);
            send(exchange, 200, document);
        } else if (method.equals("GET") && "/search".equals(part)) {
            search(exchange, folder);
        } else if (method.equals("GET")) {
            send(exchange, 200, document(nodeJson(folder)));
        } else if (method.equals("PATCH")) {
            JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            // A folder command changes what its body carries: a name renames, a parent moves and
            // "hidden" deletes (or restores).
            JsonObject attributes = data.getAsJsonObject("attributes");
            if (attributes != null && attributes.has("name")) {
                String name = attributes.get("name").getAsString();
                if (child(folder.parentId, name) != null) {
                    send(exchange, 409, error("409", "name already in use"));
                    return;
                }
                folder.name = name;
                folder.modified = System.currentTimeMillis();
            }
            if (attributes != null && attributes.has("hidden")) {
                folder.hidden = attributes.get("hidden").getAsBoolean();
            }
            String parentId = parentOf(data);
            if (parentId != null) {
                Node parent = nodes.get(parentId);
                if (parent == null || !parent.folder) {
                    send(exchange, 404, error("404", "target folder not found"));
                    return;
                }
                folder.parentId = parentId;
            }
            send(exchange, 200, document(nodeJson(folder)));
        } else {
            send(exchange, 405, error("405", "method not allowed"));
        }
    }

    private void item(HttpExchange exchange, String method, String projectId, String itemId, boolean tip, byte[] body)
            throws IOException {
        Node item = nodes.get(itemId);
        if (!PROJECT_ID.equals(projectId) || item == null || item.folder) {
            send(exchange, 404, error("404", "item not found"));
        } else if (method.equals("GET") && tip) {
            send(exchange, 200, document(versionJson(item, item.versions.size())));
        } else if (method.equals("GET")) {
            send(exchange, 200, document(nodeJson(item)));
        } else if (method.equals("PATCH")) {
            JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            String parentId = parentOf(data);
            if (parentId != null) {
                Node parent = nodes.get(parentId);
                if (parent == null || !parent.folder) {
                    send(exchange, 404, error("404", "target folder not found"));
                    return;
                }
                if (child(parentId, item.name) != null) {
                    send(exchange, 409, error("409", "name already in use"));
                    return;
                }
                item.parentId = parentId;
            }
            send(exchange, 200, document(nodeJson(item)));
        } else {
            send(exchange, 405, error("405", "method not allowed"));
        }
    }

    private void createFolder(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject attributes = data.getAsJsonObject("attributes");
        String name = attributes.get("name").getAsString();
        String type = attributes.getAsJsonObject("extension").get("type").getAsString();
        String parentId = parentOf(data);
        Node parent = parentId == null ? null : nodes.get(parentId);
        if (parent == null || !parent.folder || parent.hidden) {
            send(exchange, 404, error("404", "parent folder not found"));
        } else if (name.isEmpty() || !type.startsWith("folders:")) {
            send(exchange, 400, error("400", "a folder needs a name and a folder type"));
        } else if (child(parentId, name) != null) {
            send(exchange, 409, error("409", "name already in use"));
        } else {
            send(exchange, 201, document(nodeJson(addFolder(parentId, name))));
        }
    }

    /** The tip versions of the files under a folder and its subfolders whose names hold the text. */
    private void search(HttpExchange exchange, Node folder) throws IOException {
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String text = loopback.LoopbackHttp.first(query, "filter[attributes.name]-contains").toLowerCase();
        List<String> fileTypes = query.get("filter[attributes.fileType]");
        JsonArray found = new JsonArray();
        JsonArray items = new JsonArray();
        for (Node node : nodes.values()) {
            if (!node.folder && !node.hidden && within(node, folder.id) && node.name.toLowerCase().contains(text)
                    && (fileTypes == null || fileTypes.contains(fileType(node.name)))) {
                found.add(versionJson(node, node.versions.size()));
                items.add(nodeJson(node));
            }
        }
        JsonObject document = document(found);
        document.add("included", items);
        send(exchange, 200, document);
    }

    private boolean within(Node node, String folderId) {
        for (Node parent = nodes.get(node.parentId); parent != null && !parent.hidden; parent = nodes.get(parent.parentId)) {
            if (parent.id.equals(folderId)) {
                return true;
            }
        }
        return false;
    }

    private static String fileType(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    private void createStorage(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        String folderId = data.getAsJsonObject("relationships").getAsJsonObject("target").getAsJsonObject("data")
                .get("id").getAsString();
        Node folder = nodes.get(folderId);
        if (folder == null || !folder.folder) {
            send(exchange, 404, error("404", "target folder not found"));
            return;
        }
        // The object exists (empty) until an upload to it is completed.
        String key = newObject(new byte[0]);
        JsonObject object = new JsonObject();
        object.addProperty("type", "objects");
        object.addProperty("id", urn(key));
        send(exchange, 201, document(object));
    }

    private void createVersion(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject relationships = data.getAsJsonObject("relationships");
        String itemId = relationships.getAsJsonObject("item").getAsJsonObject("data").get("id").getAsString();
        String storage = relationships.getAsJsonObject("storage").getAsJsonObject("data").get("id").getAsString();
        String key = storage.substring(storage.lastIndexOf('/') + 1);
        Node item = nodes.get(itemId);
        if (item == null || item.folder) {
            send(exchange, 404, error("404", "item not found"));
        } else if (!storage.startsWith("urn:adsk.objects:os.object:" + BUCKET + "/") || !objects.containsKey(key)) {
            send(exchange, 400, error("400", "unknown storage"));
        } else {
            addVersion(item, data.getAsJsonObject("attributes").get("displayName").getAsString(), key);
            send(exchange, 201, document(versionJson(item, item.versions.size())));
        }
    }

    private void checkPermissions(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject data = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject extension = data.getAsJsonObject("attributes").getAsJsonObject("extension");
        if (!"commands:autodesk.core:CheckPermission".equals(extension.get("type").getAsString())) {
            send(exchange, 400, error("400", "unknown command"));
            return;
        }
        JsonArray required = extension.getAsJsonObject("data").getAsJsonArray("requiredActions");
        JsonArray permissions = new JsonArray();
        for (JsonElement resource : data.getAsJsonObject("relationships").getAsJsonObject("resources")
                .getAsJsonArray("data")) {
            String id = resource.getAsJsonObject().get("id").getAsString();
            Node node = nodes.get(id);
            if (node == null) {
                send(exchange, 404, error("404", "resource not found"));
                return;
            }
            JsonObject details = new JsonObject();
            boolean all = true;
            for (JsonElement action : required) {
                boolean granted = !node.readOnly || READ_ACTIONS.contains(action.getAsString());
                details.addProperty(action.getAsString(), granted);
                all &= granted;
            }
            JsonObject permission = new JsonObject();
            permission.addProperty("type", resource.getAsJsonObject().get("type").getAsString());
            permission.addProperty("id", id);
            permission.addProperty("permission", all);
            permission.add("details", details);
            permissions.add(permission);
        }
        JsonObject resultData = new JsonObject();
        resultData.add("requiredActions", required);
        resultData.add("permissions", permissions);
        JsonObject resultExtension = new JsonObject();
        resultExtension.addProperty("type", "commands:autodesk.core:CheckPermission");
        resultExtension.addProperty("version", "1.0.0");
        resultExtension.add("data", resultData);
        JsonObject command = resource("commands", UUID.randomUUID().toString(), "CheckPermission");
        command.getAsJsonObject("attributes").add("extension", resultExtension);
        send(exchange, 200, document(command));
    }

    private void oss(HttpExchange exchange, String method, String bucket, String objectKey, String action, byte[] body)
            throws IOException {
        if (!BUCKET.equals(bucket) || !objects.containsKey(objectKey)) {
            send(exchange, 404, error("404", "object not found"));
        } else if (action.equals("signeds3download") && method.equals("GET")) {
            JsonObject signed = new JsonObject();
            signed.addProperty("status", "complete");
            // The download url points back at this server and never lapses, while OSS hands out a
            // signed S3 url that expires after a short time.
            signed.addProperty("url", url() + "download/" + objectKey);
            signed.add("params", new JsonObject());
            signed.addProperty("size", objects.get(objectKey).length);
            // The sha1 here is always empty, whereas OSS reports the SHA-1 hash of the stored
            // object.
            signed.addProperty("sha1", "");
            send(exchange, 200, signed);
        } else if (action.equals("signeds3upload") && method.equals("GET")) {
            // Query parameters such as parts and firstPart are ignored, and exactly one url is
            // always handed out; OSS can sign one url per part for a multipart upload.
            String uploadKey = UUID.randomUUID().toString();
            uploadTargets.put(uploadKey, objectKey);
            JsonObject signed = new JsonObject();
            JsonArray urls = new JsonArray();
            urls.add(url() + "upload/" + uploadKey);
            signed.add("urls", urls);
            signed.addProperty("uploadKey", uploadKey);
            // Both expirations are fixed far ahead, so an upload key and its url never lapse here,
            // unlike OSS, where they expire after a set time.
            signed.addProperty("uploadExpiration", "2100-01-01T00:00:00Z");
            signed.addProperty("urlExpiration", "2100-01-01T00:00:00Z");
            send(exchange, 200, signed);
        } else if (action.equals("signeds3upload") && method.equals("POST")) {
            String uploadKey = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject().get("uploadKey").getAsString();
            byte[] content = uploads.remove(uploadKey);
            // Completing needs exactly one earlier PUT under the key, and any part eTags in the
            // body are ignored, since each upload here is a single part.
            if (!objectKey.equals(uploadTargets.get(uploadKey)) || content == null) {
                send(exchange, 400, error("400", "nothing uploaded under this key"));
                return;
            }
            uploadTargets.remove(uploadKey);
            objects.put(objectKey, content);
            JsonObject result = new JsonObject();
            result.addProperty("bucketKey", bucket);
            result.addProperty("objectId", urn(objectKey));
            result.addProperty("objectKey", objectKey);
            result.addProperty("size", content.length);
            result.addProperty("contentType", "application/octet-stream");
            result.addProperty("location", url() + "oss/v2/buckets/" + bucket + "/objects/" + objectKey);
            send(exchange, 200, result);
        } else {
            send(exchange, 405, error("405", "method not allowed"));
        }
    }

    private Node child(String parentId, String name) {
        for (Node node : nodes.values()) {
            if (parentId != null && parentId.equals(node.parentId) && node.name.equals(name) && !node.hidden) {
                return node;
            }
        }
        return null;
    }

    private static String parentOf(JsonObject data) {
        JsonObject relationships = data.getAsJsonObject("relationships");
        if (relationships == null || !relationships.has("parent")) {
            return null;
        }
        return relationships.getAsJsonObject("parent").getAsJsonObject("data").get("id").getAsString();
    }

    private JsonObject nodeJson(Node node) {
        JsonObject json = resource(node.folder ? "folders" : "items", node.id, node.name);
        JsonObject attributes = json.getAsJsonObject("attributes");
        attributes.addProperty("displayName", node.name);
        attributes.addProperty("hidden", node.hidden);
        attributes.addProperty("lastModifiedTime", Instant.ofEpochMilli(node.modified).toString());
        JsonObject extension = new JsonObject();
        extension.addProperty("type", node.folder ? "folders:autodesk.core:Folder" : "items:autodesk.core:File");
        extension.addProperty("version", "1.0");
        attributes.add("extension", extension);
        if (node.folder) {
            int count = 0;
            for (Node other : nodes.values()) {
                if (node.id.equals(other.parentId) && !other.hidden) {
                    count++;
                }
            }
            attributes.addProperty("objectCount", count);
        }
        if (node.parentId != null) {
            json.getAsJsonObject("relationships").add("parent", relationship("folders", node.parentId));
        }
        if (!node.folder) {
            json.getAsJsonObject("relationships").add("tip", relationship("versions", node.versions.get(node.versions.size() - 1)));
        }
        return json;
    }

    private JsonObject versionJson(Node item, int number) {
        String versionId = item.versions.get(number - 1);
        JsonObject json = resource("versions", versionId, item.name);
        JsonObject attributes = json.getAsJsonObject("attributes");
        attributes.addProperty("displayName", item.name);
        attributes.addProperty("versionNumber", number);
        attributes.addProperty("fileType", fileType(item.name));
        attributes.addProperty("lastModifiedTime", Instant.ofEpochMilli(item.modified).toString());
        JsonObject extension = new JsonObject();
        extension.addProperty("type", "versions:autodesk.core:File");
        extension.addProperty("version", "1.0");
        attributes.add("extension", extension);
        attributes.addProperty("storageSize", objects.get(versionObjects.get(versionId)).length);
        JsonObject relationships = json.getAsJsonObject("relationships");
        relationships.add("item", relationship("items", item.id));
        relationships.add("storage", relationship("objects", urn(versionObjects.get(versionId))));
        return json;
    }

    private static JsonObject resource(String type, String id, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("id", id);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("name", name);
        json.add("attributes", attributes);
        json.add("relationships", new JsonObject());
        return json;
    }

    private static JsonObject relationship(String type, String id) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("id", id);
        JsonObject relationship = new JsonObject();
        relationship.add("data", data);
        return relationship;
    }

    private static JsonObject document(JsonElement data) {
        JsonObject document = new JsonObject();
        JsonObject jsonapi = new JsonObject();
        jsonapi.addProperty("version", "1.0");
        document.add("jsonapi", jsonapi);
        document.add("data", data);
        return document;
    }

    private static JsonObject error(String status, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject document = new JsonObject();
        document.add("errors", errors);
        return document;
    }
}
