// Stand-in for the maker's data-management web service (the /main/wsResources requests of
// DataManagementApi): a small working replacement on a free loopback port. It keeps a folder tree of
// drawings in memory and really lists partitions, searches, creates folders, renames, copies, moves,
// deletes, takes uploads (prepare, raw PUT or POST of the bytes, finish: a new drawing or a new
// version) and serves prepared downloads. It also answers the service's sign-in (/main/users/login/v2):
// the one user's name and password, or the token of an earlier sign-in, get a fresh ticket. The
// clients find it through their base URL setting (url()).
package loopback.acaddm;

import static loopback.LoopbackHttp.first;
import static loopback.LoopbackHttp.query;
import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DataManagementServer implements AutoCloseable {
    public static final long ROOT_ID = 1L;
    public static final long OWNER_ID = 7L;
    private static final String PREFIX = "/main/wsResources/";

    /** One folder or drawing; a drawing's id is its primary version id. */
    public static final class Node {
        public final long id;
        public String name;
        public long parentId;
        public final boolean folder;
        public byte[] content = new byte[0];
        public long versionId;
        public long modified = System.currentTimeMillis();

        Node(long id, String name, long parentId, boolean folder) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.folder = folder;
            this.versionId = id;
        }
    }

    /** An upload prepared and not finished yet, keyed by its version id. */
    private static final class Upload {
        final long parentId;
        final String name;
        final long primaryVersionId;
        final long size;
        byte[] received;

        Upload(long parentId, String name, long primaryVersionId, long size) {
            this.parentId = parentId;
            this.name = name;
            this.primaryVersionId = primaryVersionId;
            this.size = size;
        }
    }

    public static final String USER_NAME = "user@example.com";
    public static final String PASSWORD = "secret";
    public static final String TOKEN = "token-1";

    private final Map<Long, Node> nodes = new LinkedHashMap<>();
    private int tickets;
    private final Map<Long, Upload> uploads = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(100);
    private final HttpServer server;

    public DataManagementServer() throws IOException {
        nodes.put(ROOT_ID, new Node(ROOT_ID, "root", 0L, true));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of the service, ending with a slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(long parentId, String name) {
        Node node = new Node(ids.incrementAndGet(), name, parentId, true);
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node addDrawing(long parentId, String name, byte[] content) {
        Node node = new Node(ids.incrementAndGet(), name, parentId, false);
        node.content = content;
        nodes.put(node.id, node);
        return node;
    }

    public synchronized Node node(long id) {
        return nodes.get(id);
    }

    /** The child of parentId with the given name, or null. */
    public synchronized Node child(long parentId, String name) {
        for (Node node : nodes.values()) {
            if (node.id != ROOT_ID && node.parentId == parentId && node.name.equals(name)) {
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
            synchronized (this) {
                if (path.startsWith("/raw/upload/")) {
                    Upload upload = uploads.get(Long.parseLong(path.substring("/raw/upload/".length())));
                    if (upload == null) {
                        send(exchange, 404, result(404, "upload not prepared"));
                        return;
                    }
                    upload.received = body;
                    exchange.sendResponseHeaders(200, -1);
                } else if (path.startsWith("/raw/download/")) {
                    Node node = nodes.get(Long.parseLong(path.substring("/raw/download/".length())));
                    if (node == null || node.folder) {
                        send(exchange, 404, result(404, "not found"));
                        return;
                    }
                    exchange.sendResponseHeaders(200, node.content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(node.content);
                    }
                } else if (path.equals("/main/users/login/v2") && exchange.getRequestMethod().equals("POST")) {
                    login(exchange, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                } else if (path.startsWith(PREFIX)) {
                    route(exchange, exchange.getRequestMethod(), path.substring(PREFIX.length()).split("/"), query, body);
                } else {
                    send(exchange, 404, result(404, "not found"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String[] p, Map<String, List<String>> query, byte[] body)
            throws IOException {
        String path = String.join("/", p);
        if (method.equals("GET") && p.length == 4 && p[0].equals("folders") && p[3].equals("partition")) {
            Node folder = nodes.get(parseId(p[2]));
            if (folder == null || !folder.folder) {
                send(exchange, 404, result(404, "folder not found"));
                return;
            }
            List<Node> children = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.id != ROOT_ID && node.parentId == folder.id) {
                    children.add(node);
                }
            }
            send(exchange, 200, entries(children));
        } else if (method.equals("GET") && path.equals("folders/search")) {
            String term = first(query, "searchTerm").toLowerCase(Locale.ROOT);
            List<String> extensions = query.getOrDefault("extension", List.of());
            List<Node> found = new ArrayList<>();
            for (Node node : nodes.values()) {
                String name = node.name.toLowerCase(Locale.ROOT);
                if (node.id == ROOT_ID || !name.contains(term)) {
                    continue;
                }
                boolean typed = extensions.isEmpty();
                for (String extension : extensions) {
                    typed |= !node.folder && name.endsWith("." + extension.toLowerCase(Locale.ROOT));
                }
                if (typed) {
                    found.add(node);
                }
            }
            send(exchange, 200, entries(found));
        } else if (method.equals("PUT") && path.equals("folders/create")) {
            Node parent = nodes.get(parseId(first(query, "parentFolderId")));
            String name = first(query, "newFolderName");
            if (parent == null || !parent.folder) {
                send(exchange, 404, result(404, "folder not found"));
            } else if (child(parent.id, name) != null) {
                send(exchange, 409, result(409, "name already exists"));
            } else {
                JsonObject created = result(0, "OK");
                created.addProperty("folderId", addFolder(parent.id, name).id);
                send(exchange, 200, created);
            }
        } else if (method.equals("DELETE") && p.length == 2 && (p[0].equals("files") || p[0].equals("folders"))) {
            Node node = nodes.get(parseId(p[1]));
            if (node == null || node.id == ROOT_ID || node.folder != p[0].equals("folders")) {
                send(exchange, 404, result(404, "not found"));
                return;
            }
            delete(node.id);
            send(exchange, 200, result(0, "OK"));
        } else if (method.equals("POST") && p.length == 4 && p[0].equals("files") && p[3].equals("copy")) {
            Node source = nodes.get(parseId(p[2]));
            JsonObject params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            Node folder = nodes.get(parseId(params.get("toFolderId").getAsString()));
            String name = params.get("renameTo").getAsString();
            if (source == null || source.folder || folder == null || !folder.folder) {
                send(exchange, 404, result(404, "not found"));
            } else if (child(folder.id, name) != null) {
                send(exchange, 409, result(409, "name already exists"));
            } else {
                JsonObject copied = result(0, "OK");
                copied.addProperty("primaryWsId", addDrawing(folder.id, name, source.content.clone()).id);
                send(exchange, 200, copied);
            }
        } else if (method.equals("POST") && p.length == 3 && p[0].equals("files") && p[2].equals("move")) {
            Node node = nodes.get(parseId(p[1]));
            Node folder = nodes.get(parseId(first(query, "toFolderId")));
            String name = query.containsKey("renameTo") ? first(query, "renameTo") : null;
            if (node == null || node.folder || folder == null || !folder.folder) {
                send(exchange, 404, result(404, "not found"));
            } else if (child(folder.id, name == null ? node.name : name) != null) {
                send(exchange, 409, result(409, "name already exists"));
            } else {
                node.parentId = folder.id;
                if (name != null && !name.isEmpty()) {
                    node.name = name;
                }
                send(exchange, 200, result(0, "OK"));
            }
        } else if (method.equals("POST") && p.length == 4 && (p[0].equals("files") || p[0].equals("folders")) && p[3].equals("rename")) {
            Node node = nodes.get(parseId(p[2]));
            String name = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("name").getAsString();
            if (node == null || node.id == ROOT_ID || node.folder != p[0].equals("folders")) {
                send(exchange, 404, result(404, "not found"));
            } else if (child(node.parentId, name) != null) {
                send(exchange, 409, result(409, "name already exists"));
            } else {
                node.name = name;
                node.modified = System.currentTimeMillis();
                send(exchange, 200, result(0, "OK"));
            }
        } else if (method.equals("GET") && ((p.length == 4 && p[0].equals("folders") && p[3].equals("info"))
                || (p.length == 3 && p[0].equals("files") && p[1].equals("v3")))) {
            Node node = nodes.get(parseId(p[2]));
            if (node == null || node.folder != p[0].equals("folders")) {
                send(exchange, 404, result(404, "not found"));
                return;
            }
            send(exchange, 200, entry(node));
        } else if (method.equals("GET") && ((p.length == 4 && p[3].equals("latestVersion"))
                || (p.length == 3 && p[2].equals("getSpecificVersion")))) {
            long id = parseId(p.length == 4 ? p[2] : p[1]);
            for (Node node : nodes.values()) {
                if (!node.folder && (node.id == id || node.versionId == id)) {
                    send(exchange, 200, entry(node));
                    return;
                }
            }
            send(exchange, 404, result(404, "not found"));
        } else if (method.equals("GET") && (path.equals("fabric/file/prepareUploadNewDrawing")
                || path.equals("fabric/file/prepareUploadNewVersion"))) {
            long size = Long.parseLong(first(query, "fileSize"));
            boolean overwrite = Boolean.parseBoolean(first(query, "forceOverwrite"));
            Upload upload;
            if (path.endsWith("NewDrawing")) {
                Node folder = nodes.get(parseId(first(query, "folderId")));
                String name = first(query, "fileName");
                Node existing = folder == null ? null : child(folder.id, name);
                if (folder == null || !folder.folder) {
                    send(exchange, 404, result(404, "folder not found"));
                    return;
                } else if (existing != null && !overwrite) {
                    send(exchange, 409, result(409, "name already exists"));
                    return;
                }
                upload = new Upload(folder.id, name, existing == null ? ids.incrementAndGet() : existing.id, size);
            } else {
                Node base = null;
                for (Node node : nodes.values()) {
                    if (!node.folder && node.versionId == parseId(first(query, "baseVersionId"))) {
                        base = node;
                    }
                }
                if (base == null) {
                    send(exchange, overwrite ? 404 : 409, result(overwrite ? 404 : 409, "base version is not the latest"));
                    return;
                }
                upload = new Upload(base.parentId, base.name, base.id, size);
            }
            long versionId = ids.incrementAndGet();
            uploads.put(versionId, upload);
            JsonObject prepared = new JsonObject();
            prepared.addProperty("versionId", versionId);
            prepared.addProperty("primaryVersionId", upload.primaryVersionId);
            prepared.addProperty("requestType", "PUT");
            prepared.addProperty("urlToUpload", url() + "raw/upload/" + versionId);
            prepared.addProperty("date", System.currentTimeMillis());
            prepared.add("headers", new JsonObject());
            send(exchange, 200, prepared);
        } else if (method.equals("POST") && p.length == 4 && p[1].equals("file") && p[3].equals("finishUpload")) {
            long versionId = parseId(p[2]);
            Upload upload = uploads.get(versionId);
            if (upload == null || upload.received == null || upload.received.length != upload.size) {
                send(exchange, 400, result(400, "upload incomplete"));
                return;
            }
            uploads.remove(versionId);
            Node node = nodes.get(upload.primaryVersionId);
            if (node == null) {
                node = new Node(upload.primaryVersionId, upload.name, upload.parentId, false);
                nodes.put(node.id, node);
            }
            node.content = upload.received;
            node.versionId = versionId;
            node.modified = System.currentTimeMillis();
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("GET") && p.length == 5 && p[4].equals("prepareForDownload")) {
            Node node = nodes.get(parseId(p[3]));
            if (node == null || node.folder) {
                send(exchange, 404, result(404, "not found"));
                return;
            }
            JsonObject prepared = new JsonObject();
            prepared.addProperty("downloadUrl", url() + "raw/download/" + node.id);
            send(exchange, 200, prepared);
        } else if (method.equals("GET") && path.equals("poll")) {
            JsonObject poll = new JsonObject();
            poll.addProperty("userId", OWNER_ID);
            poll.addProperty("lastNotificationId", Long.parseLong(first(query, "lastNotificationId")));
            poll.add("notifications", new JsonArray());
            send(exchange, 200, poll);
        } else {
            send(exchange, 404, result(404, "not found"));
        }
    }

    /** The current ticket: each sign-in replaces it. */
    public synchronized String ticket() {
        return "ticket-" + tickets;
    }

    private void login(HttpExchange exchange, JsonObject request) throws IOException {
        boolean byPassword = request.has("username") && USER_NAME.equals(request.get("username").getAsString())
                && request.has("password") && PASSWORD.equals(request.get("password").getAsString());
        boolean byToken = request.has("token") && TOKEN.equals(request.get("token").getAsString());
        if (!byPassword && !byToken) {
            send(exchange, 401, result(401, "Unauthorized"));
            return;
        }
        tickets++;
        JsonObject subscriptions = new JsonObject();
        subscriptions.addProperty("appId", 1);
        subscriptions.addProperty("level", 0);
        subscriptions.addProperty("subscribed", false);
        JsonObject user = new JsonObject();
        user.addProperty("id", OWNER_ID);
        user.addProperty("eidmUserId", "eidm-" + OWNER_ID);
        user.addProperty("username", USER_NAME);
        user.addProperty("firstName", "First");
        user.addProperty("lastName", "Last");
        user.addProperty("address", USER_NAME);
        user.addProperty("analyticsId", "analytics-" + OWNER_ID);
        user.add("preferences", new JsonObject());
        user.add("subscriptionsInfo", subscriptions);
        JsonObject session = new JsonObject();
        session.addProperty("authType", "password");
        session.addProperty("hashCode", "h" + tickets);
        session.addProperty("sessionId", "session-" + tickets);
        session.addProperty("ticket", ticket());
        session.addProperty("token", TOKEN);
        JsonObject response = new JsonObject();
        response.add("userInfo", user);
        response.add("sessionInfo", session);
        send(exchange, 200, response);
    }

    private void delete(long id) {
        for (Node child : new ArrayList<>(nodes.values())) {
            if (child.id != ROOT_ID && child.parentId == id) {
                delete(child.id);
            }
        }
        nodes.remove(id);
    }

    private JsonObject entries(List<Node> list) {
        JsonArray array = new JsonArray();
        for (Node node : list) {
            array.add(entry(node));
        }
        JsonObject result = new JsonObject();
        result.add("fileSystemEntries", array);
        return result;
    }

    private JsonObject entry(Node node) {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("canDownload", !node.folder);
        permissions.addProperty("canEdit", true);
        permissions.addProperty("canShare", true);
        permissions.addProperty("isOwner", true);
        JsonObject entry = new JsonObject();
        entry.addProperty("ownerId", OWNER_ID);
        entry.addProperty("ownerName", "Owner");
        if (node.folder) {
            entry.addProperty("folderId", node.id);
        } else {
            entry.addProperty("primaryVersionId", node.id);
            entry.addProperty("versionId", node.versionId);
            entry.addProperty("size", node.content.length);
        }
        entry.addProperty("name", node.name);
        entry.addProperty("type", node.folder ? "FOLDER" : "DRAWING");
        entry.addProperty("nitrousId", "n" + node.id);
        entry.addProperty("parentFolderId", node.parentId);
        entry.addProperty("modified", node.modified);
        entry.add("permissions", permissions);
        return entry;
    }

    private static JsonObject result(int code, String description) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("description", description);
        return result;
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
