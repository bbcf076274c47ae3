// Stand-in for the maker's drive web service that DriveClient/DriveApi talk to: a small working
// replacement on a free loopback port. It keeps one collection's folder tree in memory and really
// lists (paged), reads, searches, creates folders, renames, copies, moves, deletes (through a delete
// job that is polled), takes uploads (start, signed PUT of the bytes, complete) and serves signed
// downloads. The client finds it through the connection's "base_url" setting (url()).
package loopback.adskdrive;

import static loopback.LoopbackHttp.first;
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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DriveServiceServer implements AutoCloseable {
    public static final String COLLECTION_ID = "collection-1";
    public static final String ROOT_ID = "root";
    public static final String USER_ID = "user-1";

    private static final Pattern COLLECTION = Pattern.compile("/driveapi/v(\\d)/collections/([^/]+)/(.*)");

    /** One file or folder of the drive. */
    public static final class Node {
        public final String id;
        public String name;
        public String parentId;
        public final boolean folder;
        public byte[] content = new byte[0];
        public int version = 1;
        public final long created = System.currentTimeMillis();
        public long modified = created;

        Node(String id, String name, String parentId, boolean folder) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.folder = folder;
        }
    }

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    /** Upload key to the bytes PUT to its signed URL. */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Job id to its status. */
    private final Map<String, String> jobs = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final HttpServer server;

    public DriveServiceServer() throws IOException {
        // The collection's root is named "/", so an item's path reads "//Docs/..." until the
        // provider folds the leading slashes.
        nodes.put(ROOT_ID, new Node(ROOT_ID, "/", null, true));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of the service, ending with a slash: the connection's "base_url". */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(String parentId, String name) {
        Node node = new Node("F" + ids.incrementAndGet(), name, parentId, true);
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node addFile(String parentId, String name, byte[] content) {
        Node node = new Node("I" + ids.incrementAndGet(), name, parentId, false);
        node.content = content;
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node node(String id) {
        return nodes.get(id);
    }

    /** The child of parentId with the given name, or null. */
    public synchronized Node child(String parentId, String name) {
        for (Node node : nodes.values()) {
            if (parentId.equals(node.parentId) && node.name.equals(name)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String method = exchange.getRequestMethod();
            synchronized (this) {
                Matcher matcher;
                if (method.equals("GET") && path.equals("/driveapi/v1")) {
                    send(exchange, 200, data(driveInfo()));
                } else if (method.equals("PUT") && path.startsWith("/upload/")) {
                    uploads.put(path.substring("/upload/".length()), body);
                    exchange.sendResponseHeaders(200, -1);
                } else if (method.equals("GET") && path.startsWith("/download/")) {
                    Node node = nodes.get(path.substring("/download/".length()));
                    if (node == null || node.folder) {
                        send(exchange, 404, error("NOT_FOUND"));
                        return;
                    }
                    exchange.sendResponseHeaders(200, node.content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(node.content);
                    }
                } else if ((matcher = COLLECTION.matcher(path)).matches()) {
                    if (!COLLECTION_ID.equals(matcher.group(2))) {
                        send(exchange, 404, error("COLLECTION_NOT_FOUND"));
                        return;
                    }
                    route(exchange, method, matcher.group(3), query, body);
                } else {
                    send(exchange, 404, error("NOT_FOUND"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, List<String>> query, byte[] body)
            throws IOException {
        String[] parts = path.split("/");
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("folders")) {
            Node folder = nodes.get(parts[1]);
            if (folder == null || !folder.folder) {
                send(exchange, 404, error("FOLDER_NOT_FOUND"));
                return;
            }
            List<Node> children = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (folder.id.equals(node.parentId)) {
                    children.add(node);
                }
            }
            send(exchange, 200, page(children, query));
        } else if (method.equals("GET") && path.equals("search")) {
            String term = first(query, "searchTerm").toLowerCase(Locale.ROOT);
            List<Node> found = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.parentId != null && node.name.toLowerCase(Locale.ROOT).contains(term)) {
                    found.add(node);
                }
            }
            send(exchange, 200, page(found, query));
        } else if (method.equals("POST") && parts.length == 2 && parts[0].equals("folders")) {
            Node parent = nodes.get(parts[1]);
            String name = attributes(body).get("folderName").getAsString();
            if (parent == null || !parent.folder) {
                send(exchange, 404, error("FOLDER_NOT_FOUND"));
            } else if (child(parent.id, name) != null) {
                send(exchange, 409, error("NAME_CONFLICT"));
            } else {
                send(exchange, 201, data(itemJson(addFolder(parent.id, name))));
            }
        } else if (method.equals("GET") && path.equals("items")) {
            JsonArray items = new JsonArray();
            for (String id : all(query, "itemIds")) {
                Node node = nodes.get(id);
                if (node == null) {
                    send(exchange, 404, error("ITEM_NOT_FOUND"));
                    return;
                }
                items.add(itemJson(node));
            }
            send(exchange, 200, data(items));
        } else if (method.equals("DELETE") && path.equals("items")) {
            JsonArray jobList = new JsonArray();
            for (String id : all(query, "itemIds")) {
                String jobId = "J" + ids.incrementAndGet();
                jobs.put(jobId, delete(id) ? "SUCCESS" : "FAILED");
                JsonObject job = new JsonObject();
                job.addProperty("id", jobId);
                job.addProperty("type", "jobs");
                job.add("attributes", new JsonObject());
                jobList.add(job);
            }
            send(exchange, 202, data(jobList));
        } else if (method.equals("GET") && path.equals("jobs")) {
            JsonArray jobList = new JsonArray();
            for (String id : all(query, "jobIds")) {
                String status = jobs.get(id);
                if (status == null) {
                    continue;
                }
                JsonObject details = new JsonObject();
                details.addProperty("type", "delete");
                details.addProperty("progress", 100);
                details.addProperty("downloadUrl", "");
                details.addProperty("status", status);
                JsonObject job = new JsonObject();
                job.addProperty("id", id);
                job.addProperty("type", "jobs");
                job.add("attributes", details);
                jobList.add(job);
            }
            send(exchange, 200, data(jobList));
        } else if (method.equals("PUT") && parts.length == 2 && parts[0].equals("items")) {
            Node node = nodes.get(parts[1]);
            String name = attributes(body).get("itemName").getAsString();
            if (node == null || node.parentId == null) {
                send(exchange, 404, error("ITEM_NOT_FOUND"));
            } else if (child(node.parentId, name) != null) {
                send(exchange, 409, error("NAME_CONFLICT"));
            } else {
                node.name = name;
                node.modified = System.currentTimeMillis();
                send(exchange, 200, data(itemJson(node)));
            }
        } else if (method.equals("POST") && (path.equals("files/copy") || path.equals("files/move"))) {
            JsonObject attributes = attributes(body);
            Node destination = nodes.get(attributes.get("destinationFolderId").getAsString());
            if (destination == null || !destination.folder) {
                send(exchange, 404, error("FOLDER_NOT_FOUND"));
                return;
            }
            JsonArray result = new JsonArray();
            for (JsonElement element : attributes.getAsJsonArray("fileAttributes")) {
                JsonObject file = element.getAsJsonObject();
                Node source = nodes.get(file.get("fileId").getAsString());
                if (source == null || source.folder) {
                    send(exchange, 404, error("FILE_NOT_FOUND"));
                    return;
                }
                String name = file.has("fileName") ? file.get("fileName").getAsString() : source.name;
                if (child(destination.id, name) != null) {
                    send(exchange, 409, error("NAME_CONFLICT"));
                    return;
                }
                if (path.equals("files/copy")) {
                    result.add(itemJson(addFile(destination.id, name, source.content.clone())));
                } else {
                    source.parentId = destination.id;
                    result.add(itemJson(source));
                }
            }
            send(exchange, 200, data(result));
        } else if (method.equals("POST") && path.equals("files/upload:start")) {
            JsonObject attributes = attributes(body);
            Node folder = nodes.get(attributes.get("folderId").getAsString());
            if (folder == null || !folder.folder) {
                send(exchange, 404, error("FOLDER_NOT_FOUND"));
                return;
            }
            String uploadKey = "K" + ids.incrementAndGet();
            JsonObject info = new JsonObject();
            info.addProperty("bucket", COLLECTION_ID);
            info.addProperty("fileName", attributes.get("fileName").getAsString());
            info.addProperty("uploadKey", uploadKey);
            info.addProperty("mimeType", "application/octet-stream");
            JsonArray urls = new JsonArray();
            urls.add(url() + "upload/" + uploadKey);
            info.add("signedUrls", urls);
            send(exchange, 200, data(object("S" + uploadKey, "uploads", info)));
        } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("files")
                && parts[2].equals("upload:complete")) {
            JsonObject attributes = attributes(body);
            byte[] bytes = uploads.remove(attributes.get("uploadKey").getAsString());
            Node folder = nodes.get(attributes.get("folderId").getAsString());
            if (bytes == null || !parts[1].equals("S" + attributes.get("uploadKey").getAsString())) {
                send(exchange, 400, error("UPLOAD_NOT_FOUND"));
            } else if (folder == null || !folder.folder) {
                send(exchange, 404, error("FOLDER_NOT_FOUND"));
            } else if (bytes.length != attributes.get("fileSize").getAsLong()) {
                send(exchange, 400, error("SIZE_MISMATCH"));
            } else {
                String name = attributes.get("fileName").getAsString();
                Node node = child(folder.id, name);
                if (node == null) {
                    node = addFile(folder.id, name, bytes);
                } else {
                    // A file of the same name in the folder gets a new version.
                    node.content = bytes;
                    node.version++;
                    node.modified = System.currentTimeMillis();
                }
                send(exchange, 201, data(itemJson(node)));
            }
        } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("files")
                && parts[2].equals("download:signed")) {
            Node node = nodes.get(parts[1]);
            if (node == null || node.folder) {
                send(exchange, 404, error("FILE_NOT_FOUND"));
                return;
            }
            JsonObject download = new JsonObject();
            download.addProperty("downloadUrl", url() + "download/" + node.id);
            send(exchange, 200, data(object(node.id, "downloads", download)));
        } else {
            send(exchange, 404, error("NOT_FOUND"));
        }
    }

    /** Deletes a node and everything under it; false when there is no such node or it is the root. */
    private boolean delete(String id) {
        Node node = nodes.get(id);
        if (node == null || node.parentId == null) {
            return false;
        }
        for (Node child : new ArrayList<>(nodes.values())) {
            if (id.equals(child.parentId)) {
                delete(child.id);
            }
        }
        nodes.remove(id);
        return true;
    }

    private JsonObject driveInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("userId", USER_ID);
        info.addProperty("collectionId", COLLECTION_ID);
        info.addProperty("rootFolderId", ROOT_ID);
        info.addProperty("driveLicenseValid", true);
        info.addProperty("pollingInterval", "PT1S");
        info.addProperty("readOperationMaxSize", 50);
        info.addProperty("writeOperationMaxSize", 50);
        info.addProperty("pageItemMaxSize", 100);
        info.addProperty("pageItemDefaultSize", 50);
        return object(USER_ID, "drives", info);
    }

    private JsonObject page(List<Node> items, Map<String, List<String>> query) {
        int offset = query.containsKey("offset") ? Integer.parseInt(first(query, "offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(first(query, "limit")) : 50;
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            list.add(itemJson(items.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("limit", limit);
        pagination.addProperty("offset", offset);
        pagination.addProperty("totalResults", items.size());
        JsonObject result = data(list);
        result.add("pagination", pagination);
        return result;
    }

    private JsonObject itemJson(Node node) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", USER_ID);
        user.addProperty("emailId", "user@example.com");
        user.addProperty("firstName", "First");
        user.addProperty("lastName", "Last");
        JsonArray path = new JsonArray();
        List<Node> ancestors = new ArrayList<>();
        for (Node parent = nodes.get(node.parentId); parent != null; parent = nodes.get(parent.parentId)) {
            ancestors.add(0, parent);
        }
        for (Node ancestor : ancestors) {
            JsonObject component = new JsonObject();
            component.addProperty("id", ancestor.id);
            component.addProperty("name", ancestor.name);
            path.add(component);
        }
        JsonArray effective = new JsonArray();
        effective.add("read");
        effective.add("write");
        JsonObject permissions = new JsonObject();
        permissions.add("effective", effective);
        permissions.add("explicit", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("type", node.folder ? "FOLDER" : "FILE");
        info.addProperty("name", node.name);
        info.addProperty("title", node.name);
        info.addProperty("size", node.content.length);
        info.add("path", path);
        info.addProperty("versionNumber", node.version);
        info.add("createdBy", user);
        info.add("lastModifiedBy", user);
        info.addProperty("createdDate", date(node.created));
        info.addProperty("modifiedDate", date(node.modified));
        info.add("permissions", permissions);
        info.addProperty("hubOwner", USER_ID);
        return object(node.id, node.folder ? "folders" : "files", info);
    }

    private static JsonObject object(String id, String type, JsonObject attributes) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("type", type);
        object.add("attributes", attributes);
        return object;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private static JsonObject attributes(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("attributes");
    }

    private static JsonObject error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject result = new JsonObject();
        result.add("errors", errors);
        return result;
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static List<String> all(Map<String, List<String>> query, String key) {
        List<String> values = new ArrayList<>();
        List<String> given = query.get(key);
        if (given != null) {
            for (String value : given) {
                for (String id : value.split(",")) {
                    values.add(id);
                }
            }
        }
        return values;
    }
}
