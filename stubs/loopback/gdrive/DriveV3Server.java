// Stand-in for the Google Drive v3 service that GDriveProvider calls through the served Drive
// client: a small working replacement on a free loopback port. It keeps a tree of folders and
// files in memory, each file with its revisions (id, bytes, MD5, time), and really answers about,
// file gets, queries (the subset of Drive's query language the provider writes), folder creation,
// updates (rename, addParents/removeParents), copies, deletes, revision lists, revision media and
// resumable uploads (new files and new content). Request bodies may come gzip-encoded and PATCH as
// POST with X-HTTP-Method-Override, as the client sends them. The client is pointed at it by the
// "gdrive.root.url" setting (see url()).
package loopback.gdrive;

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

import java.io.ByteArrayInputStream;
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
import java.util.zip.GZIPInputStream;

/**
 * Serves an in-memory drive over HTTP on a free loopback port. handle unpacks each request (gunzip
 * when Content-Encoding is gzip, then X-HTTP-Method-Override in place of the method) and, holding
 * this object's lock, passes it to upload or route. addFolder, addFile, node and child take the
 * same lock, so callers can seed and inspect the tree the served client sees. One counter hands
 * out every id, with the prefixes D, F, R and U. tick makes each stored time greater than the one
 * before, even within one millisecond.
 */
public final class DriveV3Server implements AutoCloseable {
    /** The setting the Drive client reads its root URL from. */
    public static final String URL_SETTING = "gdrive.root.url";
    public static final String ROOT_ID = "root";
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    /** One stored content of a file. */
    public static final class Revision {
        public final String id;
        public final byte[] content;
        public final long modified;

        Revision(String id, byte[] content, long modified) {
            this.id = id;
            this.content = content;
            this.modified = modified;
        }
    }

    /** One file or folder of the drive. */
    public static final class Node {
        public final String id;
        public String name;
        public String mimeType;
        public final List<String> parents = new ArrayList<>();
        public final List<Revision> revisions = new ArrayList<>();
        public long modified;

        Node(String id, String name, String mimeType) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
        }

        public boolean folder() {
            return FOLDER_MIME_TYPE.equals(mimeType);
        }

        /** The newest content, empty for a folder. */
        public byte[] content() {
            return revisions.isEmpty() ? new byte[0] : revisions.get(revisions.size() - 1).content;
        }
    }

    /** A resumable upload started and not yet finished. */
    private static final class Upload {
        final String fileId;
        final JsonObject metadata;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Upload(String fileId, JsonObject metadata) {
            this.fileId = fileId;
            this.metadata = metadata;
        }
    }

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private long clock;
    private final HttpServer server;

    public DriveV3Server() throws IOException {
        Node root = new Node(ROOT_ID, "My Drive", FOLDER_MIME_TYPE);
        root.modified = tick();
        nodes.put(ROOT_ID, root);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Root URL of the service on this server, ending with a slash (the client adds "drive/v3/"). */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(String parentId, String name) {
        return add(parentId, name, FOLDER_MIME_TYPE, null);
    }

    public synchronized Node addFile(String parentId, String name, byte[] content) {
        return add(parentId, name, "application/octet-stream", content);
    }

    public synchronized Node node(String id) {
        return nodes.get(id);
    }

    /** The child of parentId with the given name, or null. */
    public synchronized Node child(String parentId, String name) {
        for (Node node : nodes.values()) {
            if (node.parents.contains(parentId) && node.name.equals(name)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private Node add(String parentId, String name, String mimeType, byte[] content) {
        Node node = new Node((mimeType.equals(FOLDER_MIME_TYPE) ? "D" : "F") + ids.incrementAndGet(), name, mimeType);
        node.parents.add(parentId);
        node.modified = tick();
        nodes.put(node.id, node);
        if (content != null) {
            addRevision(node, content);
        }
        return node;
    }

    private void addRevision(Node node, byte[] content) {
        node.modified = tick();
        node.revisions.add(new Revision("R" + ids.incrementAndGet(), content, node.modified));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override : exchange.getRequestMethod();
            synchronized (this) {
                // Any Authorization value is accepted and only its absence gives 401, whereas
                // Drive also rejects an invalid or expired token.
                if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                    send(exchange, 401, error(401, "Login Required"));
                } else if (path.startsWith("/upload/drive/v3/files")) {
                    upload(exchange, method, path.substring("/upload/drive/v3/files".length()), query, body);
                } else if (path.startsWith("/drive/v3/")) {
                    route(exchange, method, path.substring("/drive/v3/".length()), query, body);
                } else {
                    send(exchange, 404, error(404, "Not Found"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, List<String>> query, byte[] body)
            throws IOException {
        String[] parts = path.split("/");
        // The about answer is always the same fixed user, not the account behind the token, and
        // holds only that user object whatever fields are asked for.
        if (method.equals("GET") && path.equals("about")) {
            JsonObject user = new JsonObject();
            user.addProperty("kind", "drive#user");
            user.addProperty("emailAddress", "user@example.com");
            JsonObject about = new JsonObject();
            about.add("user", user);
            send(exchange, 200, about);
        } else if (method.equals("GET") && path.equals("files")) {
            // All matches come back in one page with no nextPageToken, and pageSize, orderBy and
            // fields are ignored, whereas Drive pages its results.
            JsonArray files = new JsonArray();
            for (Node node : nodes.values()) {
                if (!node.id.equals(ROOT_ID) && matches(node, first(query, "q"))) {
                    files.add(fileJson(node));
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("kind", "drive#fileList");
            list.add("files", files);
            send(exchange, 200, list);
        } else if (method.equals("POST") && path.equals("files")) {
            JsonObject metadata = json(body);
            Node parent = nodes.get(firstParent(metadata));
            if (parent == null || !parent.folder()) {
                send(exchange, 404, error(404, "File not found: " + firstParent(metadata)));
                return;
            }
            String mimeType = metadata.has("mimeType") ? metadata.get("mimeType").getAsString() : "application/octet-stream";
            // A body with no name fails here with an exception that closes the exchange without an
            // answer, whereas Drive creates the file as Untitled.
            Node node = add(parent.id, metadata.get("name").getAsString(), mimeType, mimeType.equals(FOLDER_MIME_TYPE) ? null : new byte[0]);
            send(exchange, 200, fileJson(node));
        } else if (parts.length >= 2 && parts[0].equals("files")) {
            Node node = nodes.get(parts[1]);
            if (node == null) {
                send(exchange, 404, error(404, "File not found: " + parts[1]));
                return;
            }
            String action = parts.length > 2 ? parts[2] : "";
            if (method.equals("GET") && action.isEmpty()) {
                send(exchange, 200, fileJson(node));
            } else if (method.equals("PATCH") && action.isEmpty()) {
                JsonObject change = body.length == 0 ? new JsonObject() : json(body);
                String add = first(query, "addParents");
                if (!add.isEmpty() && (nodes.get(add) == null || !nodes.get(add).folder())) {
                    send(exchange, 404, error(404, "File not found: " + add));
                    return;
                }
                for (String remove : first(query, "removeParents").split(",")) {
                    node.parents.remove(remove.trim());
                }
                if (!add.isEmpty() && !node.parents.contains(add)) {
                    node.parents.add(add);
                }
                if (change.has("name")) {
                    node.name = change.get("name").getAsString();
                }
                node.modified = tick();
                send(exchange, 200, fileJson(node));
            } else if (method.equals("DELETE") && action.isEmpty()) {
                delete(node.id);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("POST") && action.equals("copy") && !node.folder()) {
                JsonObject request = body.length == 0 ? new JsonObject() : json(body);
                String parentId = request.has("parents") ? firstParent(request) : node.parents.get(0);
                if (nodes.get(parentId) == null) {
                    send(exchange, 404, error(404, "File not found: " + parentId));
                    return;
                }
                String name = request.has("name") ? request.get("name").getAsString() : "Copy of " + node.name;
                Node copy = add(parentId, name, node.mimeType, node.content().clone());
                send(exchange, 200, fileJson(copy));
            } else if (method.equals("GET") && action.equals("revisions") && parts.length == 3) {
                JsonArray revisions = new JsonArray();
                for (Revision revision : node.revisions) {
                    revisions.add(revisionJson(node, revision));
                }
                JsonObject list = new JsonObject();
                list.addProperty("kind", "drive#revisionList");
                list.add("revisions", revisions);
                send(exchange, 200, list);
            } else if (method.equals("GET") && action.equals("revisions") && parts.length == 4) {
                Revision revision = null;
                for (Revision each : node.revisions) {
                    if (each.id.equals(parts[3])) {
                        revision = each;
                    }
                }
                if (revision == null) {
                    send(exchange, 404, error(404, "Revision not found: " + parts[3]));
                } else if (first(query, "alt").equals("media")) {
                    exchange.getResponseHeaders().add("Content-Type", node.mimeType);
                    exchange.sendResponseHeaders(200, revision.content.length == 0 ? -1 : revision.content.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(revision.content);
                    }
                } else {
                    send(exchange, 200, revisionJson(node, revision));
                }
            } else {
                send(exchange, 400, error(400, "Bad Request"));
            }
        } else {
            send(exchange, 404, error(404, "Not Found"));
        }
    }

    /**
     * Resumable uploads: a POST (new file) or PATCH (new content of files/{id}) starts a session
     * and answers its URL; PUTs to that URL carry the bytes, the last one makes the revision.
     */
    private void upload(HttpExchange exchange, String method, String path, Map<String, List<String>> query, byte[] body)
            throws IOException {
        String uploadId = first(query, "upload_id");
        if (method.equals("PUT") && uploads.containsKey(uploadId)) {
            Upload upload = uploads.get(uploadId);
            upload.received.write(body, 0, body.length);
            String range = exchange.getRequestHeaders().getFirst("Content-Range");
            String total = range == null ? "*" : range.substring(range.lastIndexOf('/') + 1);
            if (total.equals("*") || upload.received.size() < Long.parseLong(total)) {
                exchange.getResponseHeaders().add("Range", "bytes=0-" + (upload.received.size() - 1));
                exchange.sendResponseHeaders(308, -1);
                return;
            }
            uploads.remove(uploadId);
            Node node;
            if (upload.fileId == null) {
                String mimeType = upload.metadata.has("mimeType") ? upload.metadata.get("mimeType").getAsString()
                        : exchange.getRequestHeaders().getFirst("Content-Type");
                node = add(firstParent(upload.metadata), upload.metadata.get("name").getAsString(),
                        mimeType == null ? "application/octet-stream" : mimeType, upload.received.toByteArray());
            } else {
                node = nodes.get(upload.fileId);
                addRevision(node, upload.received.toByteArray());
            }
            send(exchange, 200, fileJson(node));
            return;
        }
        // Only resumable sessions are opened; the media and multipart upload types that Drive also
        // accepts get a 400 here.
        if (!first(query, "uploadType").equals("resumable")) {
            send(exchange, 400, error(400, "Only resumable uploads are served here"));
            return;
        }
        JsonObject metadata = body.length == 0 ? new JsonObject() : json(body);
        String fileId = null;
        if (method.equals("POST") && path.isEmpty()) {
            Node parent = nodes.get(firstParent(metadata));
            if (parent == null || !parent.folder() || !metadata.has("name")) {
                send(exchange, 404, error(404, "File not found: " + firstParent(metadata)));
                return;
            }
        } else if (method.equals("PATCH") && path.startsWith("/") && nodes.containsKey(path.substring(1))) {
            fileId = path.substring(1);
        } else {
            send(exchange, 404, error(404, "File not found: " + path));
            return;
        }
        String id = "U" + ids.incrementAndGet();
        uploads.put(id, new Upload(fileId, metadata));
        exchange.getResponseHeaders().add("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
        exchange.sendResponseHeaders(200, -1);
    }

    /**
     * Whether node answers a query: terms joined by "and", a parenthesised group of terms joined
     * by "or", each term one of trashed = false, 'id' in parents, name contains 'text',
     * mimeType = / != 'type' and fileExtension = 'ext'.
     */
    private boolean matches(Node node, String q) {
        if (q.isEmpty()) {
            return true;
        }
        for (String term : split(q, " and ")) {
            term = term.trim();
            boolean ok;
            if (term.startsWith("(") && term.endsWith(")")) {
                ok = false;
                for (String alternative : split(term.substring(1, term.length() - 1), " or ")) {
                    ok |= term(node, alternative.trim());
                }
            } else {
                ok = term(node, term);
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private boolean term(Node node, String term) {
        if (term.equals("trashed = false")) {
            return true;
        } else if (term.endsWith(" in parents")) {
            return node.parents.contains(unquote(term.substring(0, term.length() - " in parents".length())));
        } else if (term.startsWith("name contains ")) {
            String text = unquote(term.substring("name contains ".length())).toLowerCase(Locale.ROOT);
            // Drive matches a name term by prefix: of the name or of one of its words.
            String name = node.name.toLowerCase(Locale.ROOT);
            if (name.startsWith(text)) {
                return true;
            }
            for (String word : name.split("[^\\p{L}\\p{N}]+")) {
                if (word.startsWith(text)) {
                    return true;
                }
            }
            return false;
        } else if (term.startsWith("mimeType != ")) {
            return !node.mimeType.equals(unquote(term.substring("mimeType != ".length())));
        } else if (term.startsWith("mimeType = ")) {
            return node.mimeType.equals(unquote(term.substring("mimeType = ".length())));
        } else if (term.startsWith("fileExtension = ")) {
            int dot = node.name.lastIndexOf('.');
            return !node.folder() && dot >= 0 && node.name.substring(dot + 1).equals(unquote(term.substring("fileExtension = ".length())));
        }
        // An unsupported term throws out of handle, so the exchange is closed with no response,
        // where Drive answers 400 for an invalid query.
        throw new IllegalArgumentException("Unknown query term: " + term);
    }

    /** Splits text on separator where it stands outside quotes and parentheses. */
    private static List<String> split(String text, String separator) {
        List<String> result = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted && c == '\\') {
                i++;
            } else if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            } else if (!quoted && depth == 0 && text.startsWith(separator, i)) {
                result.add(text.substring(start, i));
                start = i + separator.length();
                i = start - 1;
            }
        }
        result.add(text.substring(start));
        return result;
    }

    /** The value of a quoted query literal, its \' and \\ escapes undone. */
    private static String unquote(String literal) {
        String inner = literal.trim();
        inner = inner.substring(1, inner.length() - 1);
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < inner.length(); i++) {
            char c = inner.charAt(i);
            value.append(c == '\\' && i + 1 < inner.length() ? inner.charAt(++i) : c);
        }
        return value.toString();
    }

    private void delete(String id) {
        for (Node child : new ArrayList<>(nodes.values())) {
            if (child.parents.contains(id)) {
                delete(child.id);
            }
        }
        nodes.remove(id);
    }

    private static String firstParent(JsonObject metadata) {
        JsonElement parents = metadata.get("parents");
        return parents == null || parents.getAsJsonArray().isEmpty() ? ROOT_ID : parents.getAsJsonArray().get(0).getAsString();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject fileJson(Node node) {
        JsonObject file = new JsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", node.id);
        file.addProperty("name", node.name);
        file.addProperty("mimeType", node.mimeType);
        file.addProperty("modifiedTime", date(node.modified));
        JsonArray parents = new JsonArray();
        for (String parent : node.parents) {
            parents.add(parent);
        }
        if (!node.id.equals(ROOT_ID)) {
            file.add("parents", parents);
        }
        // Size, MD5 and head revision are sent for every non-folder whatever fields were asked
        // for, even when its mimeType is a Google type, for which Drive sends none of them.
        if (!node.folder()) {
            file.addProperty("size", String.valueOf(node.content().length));
            file.addProperty("md5Checksum", md5(node.content()));
            file.addProperty("headRevisionId", node.revisions.get(node.revisions.size() - 1).id);
        }
        return file;
    }

    private static JsonObject revisionJson(Node node, Revision revision) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#revision");
        json.addProperty("id", revision.id);
        json.addProperty("mimeType", node.mimeType);
        json.addProperty("modifiedTime", date(revision.modified));
        json.addProperty("size", String.valueOf(revision.content.length));
        json.addProperty("md5Checksum", md5(revision.content));
        return json;
    }

    private static JsonObject error(int code, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        JsonObject result = new JsonObject();
        result.add("error", inner);
        return result;
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
