// Stand-in for the Microsoft Graph drive service that OneDriveProvider talks to: a small working
// replacement on a free loopback port. It keeps a folder tree in memory and really lists, reads,
// searches, renames, copies, deletes, uploads (in upload-session chunks) and downloads what is asked.
// OneDriveProvider is pointed at it by the "onedrive.graph.url" setting (see url()).
package loopback.onedrive;

import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

public final class GraphDriveServer implements AutoCloseable {
    /** The setting OneDriveProvider reads its Graph base URL from. */
    public static final String URL_SETTING = "onedrive.graph.url";
    public static final String ROOT_ID = "root";

    private static final Pattern UPLOAD_SESSION = Pattern.compile("me/drive/items/([^/:]+):/(.+):/createUploadSession");
    private static final Pattern SEARCH = Pattern.compile("me/drive/root/search\\(q='(.*)'\\)");

    /** One file or folder of the drive. */
    public static final class Node {
        public final String id;
        public String name;
        public String parentId;
        public final boolean folder;
        public byte[] content = new byte[0];
        public long modified = System.currentTimeMillis();
        public int revision = 1;

        Node(String id, String name, String parentId, boolean folder) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.folder = folder;
        }
    }

    private static final class UploadSession {
        final String parentId;
        final String name;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        UploadSession(String parentId, String name) {
            this.parentId = parentId;
            this.name = name;
        }
    }

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final Map<String, UploadSession> sessions = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final HttpServer server;

    public GraphDriveServer() throws IOException {
        nodes.put(ROOT_ID, new Node(ROOT_ID, "root", null, true));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of the Graph API on this server, ending with a slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort()
                + "/v1.0/";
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
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/upload/")) {
                    upload(exchange, path.substring("/upload/".length()), body);
                } else if (path.startsWith("/v1.0/")) {
                    route(exchange, exchange.getRequestMethod(), path.substring("/v1.0/".length()), body);
                } else {
                    send(exchange, 404, error("itemNotFound"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        Matcher matcher;
        if (method.equals("GET") && path.equals("me")) {
            JsonObject user = new JsonObject();
            user.addProperty("id", "user-1");
            user.addProperty("email", "user@example.com");
            user.addProperty("displayName", "User");
            user.addProperty("userPrincipalName", "user@example.com");
            send(exchange, 200, user);
        } else if (method.equals("GET") && path.equals("me/drive")) {
            JsonObject drive = new JsonObject();
            drive.addProperty("driveType", "personal");
            send(exchange, 200, drive);
        } else if (method.equals("GET") && path.equals("me/drive/root")) {
            send(exchange, 200, itemJson(nodes.get(ROOT_ID)));
        } else if (method.equals("GET") && (matcher = SEARCH.matcher(path)).matches()) {
            // Matches only a case-insensitive substring of item names at any depth, unlike Graph
            // search, which also looks at metadata and file content.
            String query = matcher.group(1).toLowerCase(Locale.ROOT);
            List<Node> found = new ArrayList<>();
            for (Node node : nodes.values()) {
                if (node.parentId != null && node.name.toLowerCase(Locale.ROOT).contains(query)) {
                    found.add(node);
                }
            }
            send(exchange, 200, list(found));
        } else if (method.equals("POST") && (matcher = UPLOAD_SESSION.matcher(path)).matches()) {
            Node parent = nodes.get(matcher.group(1));
            if (parent == null || !parent.folder) {
                send(exchange, 404, error("itemNotFound"));
                return;
            }
            String sessionId = "S" + ids.incrementAndGet();
            sessions.put(sessionId, new UploadSession(parent.id, matcher.group(2)));
            JsonObject session = new JsonObject();
            session.addProperty("uploadUrl", url().replace("/v1.0/", "/upload/") + sessionId);
            send(exchange, 200, session);
        } else if (path.startsWith("me/drive/items/")) {
            String[] parts = path.substring("me/drive/items/".length()).split("/");
            Node node = nodes.get(parts[0]);
            if (node == null) {
                send(exchange, 404, error("itemNotFound"));
                return;
            }
            String action = parts.length > 1 ? parts[1] : "";
            if (method.equals("GET") && action.isEmpty()) {
                send(exchange, 200, itemJson(node));
            } else if (method.equals("GET") && action.equals("children")) {
                // Gives all children in one response with no paging, unlike Graph, which can split
                // large listings and link to the next page.
                List<Node> children = new ArrayList<>();
                for (Node child : nodes.values()) {
                    if (node.id.equals(child.parentId)) {
                        children.add(child);
                    }
                }
                send(exchange, 200, list(children));
            } else if (method.equals("GET") && action.equals("versions")) {
                // Always gives one version, the current revision, unlike Graph, which lists the
                // file's earlier versions as well.
                JsonArray versions = new JsonArray();
                JsonObject version = new JsonObject();
                version.addProperty("id", String.valueOf(node.revision));
                version.addProperty("lastModifiedDateTime", date(node.modified));
                version.addProperty("size", node.content.length);
                versions.add(version);
                JsonObject result = new JsonObject();
                result.add("value", versions);
                send(exchange, 200, result);
            } else if (method.equals("GET") && action.equals("content")) {
                // Sends the bytes directly with 200, unlike Graph, which answers a content request
                // with a 302 redirect to a download URL.
                exchange.sendResponseHeaders(200, node.content.length == 0 ? -1 : node.content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(node.content);
                }
            } else if (method.equals("DELETE") && action.isEmpty()) {
                // Removes the item and all its descendants for good, unlike Graph, which moves a
                // deleted personal-drive item to the recycle bin.
                delete(node.id);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("PATCH") && action.isEmpty()) {
                JsonObject change = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String name = change.has("name") ? change.get("name").getAsString() : node.name;
                String parentId = change.has("parentReference")
                        ? change.getAsJsonObject("parentReference").get("id").getAsString() : node.parentId;
                Node other = child(parentId, name);
                if (other != null && other != node) {
                    send(exchange, 409, error("nameAlreadyExists"));
                    return;
                }
                node.name = name;
                node.parentId = parentId;
                node.modified = System.currentTimeMillis();
                send(exchange, 200, itemJson(node));
            } else if (method.equals("POST") && action.equals("copy")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String parentId = request.getAsJsonObject("parentReference").get("id").getAsString();
                Node parent = nodes.get(parentId);
                if (parent == null || !parent.folder) {
                    send(exchange, 400, error("invalidRequest"));
                    return;
                }
                Node copy = copy(node, parentId, request.has("name") ? request.get("name").getAsString() : node.name);
                // Copies at once and points Location at the new item, unlike Graph, which copies
                // asynchronously and points Location at a monitor URL that reports progress.
                exchange.getResponseHeaders().add("Location", url() + "me/drive/items/" + copy.id);
                exchange.sendResponseHeaders(202, -1);
            } else {
                send(exchange, 405, error("invalidRequest"));
            }
        } else {
            send(exchange, 404, error("itemNotFound"));
        }
    }

    /** A chunk of an upload session; the last chunk makes (or replaces) the file. */
    private void upload(HttpExchange exchange, String sessionId, byte[] chunk) throws IOException {
        UploadSession session = sessions.get(sessionId);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        if (session == null || range == null || !exchange.getRequestMethod().equals("PUT")) {
            send(exchange, 404, error("itemNotFound"));
            return;
        }
        // Appends each chunk in the order it arrives and ignores the start and end offsets in
        // Content-Range, unlike Graph, which places a chunk by its byte range.
        session.received.write(chunk, 0, chunk.length);
        long total = Long.parseLong(range.substring(range.lastIndexOf('/') + 1));
        if (session.received.size() < total) {
            JsonObject pending = new JsonObject();
            // Gives nextExpectedRanges as one string, unlike Graph, which returns an array of
            // range strings.
            pending.addProperty("nextExpectedRanges", session.received.size() + "-");
            send(exchange, 202, pending);
            return;
        }
        sessions.remove(sessionId);
        Node node = child(session.parentId, session.name);
        boolean created = node == null;
        if (created) {
            node = addFile(session.parentId, session.name, session.received.toByteArray());
        } else {
            node.content = session.received.toByteArray();
            node.revision++;
            node.modified = System.currentTimeMillis();
        }
        send(exchange, created ? 201 : 200, itemJson(node));
    }

    private Node copy(Node source, String parentId, String name) {
        Node copy = source.folder ? addFolder(parentId, name) : addFile(parentId, name, source.content.clone());
        if (source.folder) {
            for (Node child : new ArrayList<>(nodes.values())) {
                if (source.id.equals(child.parentId)) {
                    copy(child, copy.id, child.name);
                }
            }
        }
        return copy;
    }

    private void delete(String id) {
        for (Node child : new ArrayList<>(nodes.values())) {
            if (id.equals(child.parentId)) {
                delete(child.id);
            }
        }
        nodes.remove(id);
    }

    private String pathOf(Node folder) {
        if (folder == null || folder.parentId == null) {
            return "/drive/root:";
        }
        return pathOf(nodes.get(folder.parentId)) + "/" + folder.name;
    }

    private JsonObject itemJson(Node node) {
        JsonObject item = new JsonObject();
        item.addProperty("id", node.id);
        item.addProperty("name", node.name);
        item.addProperty("lastModifiedDateTime", date(node.modified));
        item.addProperty("size", node.content.length);
        item.addProperty("cTag", "c" + node.id + "." + node.revision);
        if (node.folder) {
            item.add("folder", new JsonObject());
        } else {
            JsonObject hashes = new JsonObject();
            hashes.addProperty("sha1Hash", sha1(node.content));
            JsonObject file = new JsonObject();
            file.add("hashes", hashes);
            item.add("file", file);
        }
        JsonObject parent = new JsonObject();
        parent.addProperty("id", node.parentId == null ? "" : node.parentId);
        parent.addProperty("path", node.parentId == null ? "" : pathOf(nodes.get(node.parentId)));
        item.add("parentReference", parent);
        return item;
    }

    private JsonObject list(List<Node> items) {
        JsonArray value = new JsonArray();
        for (Node node : items) {
            value.add(itemJson(node));
        }
        JsonObject result = new JsonObject();
        result.add("value", value);
        return result;
    }

    private static JsonObject error(String code) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        JsonObject result = new JsonObject();
        result.add("error", inner);
        return result;
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format(Locale.ROOT, "%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
