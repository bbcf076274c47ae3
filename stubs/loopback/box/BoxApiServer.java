// Stand-in for the Box API and upload servers that BoxProvider calls through the served Box SDK: a
// small working replacement on a free loopback port (HTTPS, as the SDK's client speaks TLS only;
// the caller gives the TLS context). It keeps a tree of folders and files in memory, each file with
// its versions (id, bytes, SHA-1, time), and really answers the current user, item infos, folder
// listings, renames, copies, deletes, searches, multipart uploads (new files and new versions) and
// version downloads. It also signs its user in as Box's web sign-in does: its authorize page
// (oauth2/authorize) allows the app at once and sends the browser to the app's redirect with a code,
// which its token route (oauth2/token) exchanges for tokens once the code verifier matches the code
// challenge (PKCE), refreshes them and revokes them (oauth2/revoke). The SDK is pointed at it by the
// connection's base URL and base upload URL (see url()); the app's "box.url" setting (URL_SETTING)
// names it for the sign-in and the connections it makes.
package loopback.box;

import static loopback.LoopbackHttp.first;
import static loopback.LoopbackHttp.query;
import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import javax.net.ssl.SSLContext;

/**
 * Every request goes through handle, which reads the body and then, holding this object's lock,
 * sends the sign-in paths to authorize, token or revoke, turns away a request with no
 * Authorization header, and sends /2.0/ paths to route. Because the public add and lookup methods
 * hold the same lock, the node tree, codes and tokens only change under it. Node, version, code
 * and token ids all come from one counter that starts above 100. tick stamps each change with a
 * whole-second time that is at least a second after the previous one. Unlike Box, which checks the
 * bearer token, this stub accepts any Authorization header whatever its value.
 */
public final class BoxApiServer implements AutoCloseable {
    public static final String ROOT_ID = "0";
    public static final String USER_ID = "9001";
    /** The app's setting that names the server for Box's sign-in, API and upload addresses. */
    public static final String URL_SETTING = "box.url";

    /** One stored content of a file. */
    public static final class Version {
        public final String id;
        public final byte[] content;
        public final long modified;

        Version(String id, byte[] content, long modified) {
            this.id = id;
            this.content = content;
            this.modified = modified;
        }
    }

    /** One file or folder. */
    public static final class Node {
        public final String id;
        public String name;
        public String parentId;
        public final boolean folder;
        public final List<Version> versions = new ArrayList<>();
        public long modified;

        Node(String id, String name, String parentId, boolean folder) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.folder = folder;
        }

        /** The current content, empty for a folder. */
        public byte[] content() {
            return versions.isEmpty() ? new byte[0] : versions.get(versions.size() - 1).content;
        }
    }

    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    /** Codes given by the authorize page, with their code challenges and redirects. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Each access token given with its refresh token, and each refresh token with its access token. */
    private final Map<String, String> tokens = new HashMap<>();
    private long clock;
    private final HttpsServer server;

    public BoxApiServer(SSLContext tls) throws IOException {
        Node root = new Node(ROOT_ID, "All Files", null, true);
        root.modified = tick();
        nodes.put(ROOT_ID, root);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL (API and upload alike) on this server; the SDK adds "2.0/". */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(String parentId, String name) {
        return add(parentId, name, true, null);
    }

    public synchronized Node addFile(String parentId, String name, byte[] content) {
        return add(parentId, name, false, content);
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

    private long tick() {
        clock = Math.max(clock + 1000, System.currentTimeMillis() / 1000 * 1000);
        return clock;
    }

    private Node add(String parentId, String name, boolean folder, byte[] content) {
        Node node = new Node(String.valueOf(ids.incrementAndGet()), name, parentId, folder);
        node.modified = tick();
        nodes.put(node.id, node);
        if (content != null) {
            addVersion(node, content);
        }
        return node;
    }

    private void addVersion(Node node, byte[] content) {
        node.modified = tick();
        node.versions.add(new Version(String.valueOf(ids.incrementAndGet()), content, node.modified));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                if (path.equals("/oauth2/authorize")) {
                    authorize(exchange, query);
                } else if (path.equals("/oauth2/token")) {
                    token(exchange, query(new String(body, StandardCharsets.UTF_8)));
                } else if (path.equals("/oauth2/revoke")) {
                    tokens.remove(tokens.remove(first(query(new String(body, StandardCharsets.UTF_8)), "token")));
                    exchange.sendResponseHeaders(200, -1);
                } else if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                    send(exchange, 401, error(401, "unauthorized"));
                } else if (path.startsWith("/2.0/")) {
                    route(exchange, exchange.getRequestMethod(), path.substring("/2.0/".length()).split("/"), query, body);
                } else {
                    send(exchange, 404, error(404, "not_found"));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The authorize page: the user allows the app at once, and the browser goes to its redirect with a code and the state. */
    private void authorize(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        // Grants at once, without the sign-in and consent screen that Box's authorize page shows
        // the user before it redirects with a code.
        String code = "code-" + ids.incrementAndGet();
        codes.put(code, new String[] {first(query, "code_challenge"), first(query, "redirect_uri")});
        exchange.getResponseHeaders().set("Location", first(query, "redirect_uri") + "?code=" + code
                + "&state=" + URLEncoder.encode(first(query, "state"), StandardCharsets.UTF_8));
        exchange.sendResponseHeaders(302, -1);
    }

    /** A code exchanged for tokens once (its verifier's SHA-256, base64url, must be its challenge), or a refresh token for new ones. */
    private void token(HttpExchange exchange, Map<String, List<String>> form) throws IOException {
        boolean granted;
        if (first(form, "grant_type").equals("refresh_token")) {
            String refresh = first(form, "refresh_token");
            granted = refresh.startsWith("refresh-") && tokens.remove(tokens.remove(refresh)) != null;
        } else {
            String[] code = codes.remove(first(form, "code"));
            try {
                granted = code != null && code[1].equals(first(form, "redirect_uri")) && code[0].equals(Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(first(form, "code_verifier").getBytes(StandardCharsets.US_ASCII))));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }
        if (!granted) {
            JsonObject refused = new JsonObject();
            refused.addProperty("error", "invalid_grant");
            send(exchange, 400, refused);
            return;
        }
        String access = "access-" + ids.incrementAndGet();
        String refresh = "refresh-" + ids.incrementAndGet();
        tokens.put(access, refresh);
        tokens.put(refresh, access);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", access);
        result.addProperty("token_type", "bearer");
        result.addProperty("expires_in", 3600);
        result.addProperty("refresh_token", refresh);
        send(exchange, 200, result);
    }

    private void route(HttpExchange exchange, String method, String[] path, Map<String, List<String>> query, byte[] body)
            throws IOException {
        String action = path.length > 2 ? path[2] : "";
        if (method.equals("GET") && path[0].equals("users") && path.length == 2 && (path[1].equals("me") || path[1].equals(USER_ID))) {
            JsonObject user = new JsonObject();
            user.addProperty("type", "user");
            user.addProperty("id", USER_ID);
            user.addProperty("login", "user@example.com");
            send(exchange, 200, user);
        } else if (method.equals("GET") && path[0].equals("search")) {
            search(exchange, query);
        } else if (method.equals("POST") && path[0].equals("files") && path.length == 2 && path[1].equals("content")) {
            upload(exchange, null, body);
        } else if ((path[0].equals("files") || path[0].equals("folders")) && path.length >= 2) {
            Node node = nodes.get(path[1]);
            if (node == null || node.folder != path[0].equals("folders")) {
                send(exchange, 404, error(404, "not_found"));
            } else if (method.equals("GET") && action.isEmpty()) {
                send(exchange, 200, itemJson(node));
            } else if (method.equals("GET") && action.equals("items")) {
                // Returns every child in a single page and reports offset 0 whatever offset was
                // asked. Box's folder-items endpoint pages its results by offset and limit.
                JsonArray entries = new JsonArray();
                for (Node child : nodes.values()) {
                    if (node.id.equals(child.parentId)) {
                        entries.add(itemJson(child));
                    }
                }
                JsonObject page = new JsonObject();
                page.addProperty("total_count", entries.size());
                page.add("entries", entries);
                page.addProperty("limit", first(query, "limit").isEmpty() ? 1000 : Long.parseLong(first(query, "limit")));
                page.addProperty("offset", 0);
                send(exchange, 200, page);
            } else if (method.equals("PUT") && action.isEmpty()) {
                JsonObject change = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String name = change.has("name") ? change.get("name").getAsString() : node.name;
                String parentId = change.has("parent") ? change.getAsJsonObject("parent").get("id").getAsString() : node.parentId;
                Node other = child(parentId, name);
                if (other != null && other != node) {
                    send(exchange, 409, error(409, "item_name_in_use"));
                    return;
                }
                node.name = name;
                node.parentId = parentId;
                node.modified = tick();
                send(exchange, 200, itemJson(node));
            } else if (method.equals("DELETE") && action.isEmpty()) {
                if (node.folder && !first(query, "recursive").equals("true") && hasChildren(node)) {
                    send(exchange, 400, error(400, "folder_not_empty"));
                    return;
                }
                delete(node.id);
                exchange.sendResponseHeaders(204, -1);
            } else if (method.equals("POST") && action.equals("copy") && !node.folder) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                Node parent = nodes.get(request.getAsJsonObject("parent").get("id").getAsString());
                String name = request.has("name") ? request.get("name").getAsString() : node.name;
                if (parent == null || !parent.folder) {
                    send(exchange, 404, error(404, "not_found"));
                } else if (child(parent.id, name) != null) {
                    send(exchange, 409, error(409, "item_name_in_use"));
                } else {
                    send(exchange, 201, itemJson(add(parent.id, name, false, node.content().clone())));
                }
            } else if (method.equals("GET") && action.equals("content") && !node.folder) {
                String versionId = first(query, "version");
                Version version = null;
                for (Version each : node.versions) {
                    if (versionId.isEmpty() || each.id.equals(versionId)) {
                        version = each;
                    }
                }
                if (version == null) {
                    send(exchange, 404, error(404, "not_found"));
                    return;
                }
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, version.content.length == 0 ? -1 : version.content.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(version.content);
                }
            } else if (method.equals("POST") && action.equals("content") && !node.folder) {
                upload(exchange, node, body);
            } else {
                send(exchange, 405, error(405, "method_not_allowed"));
            }
        } else {
            send(exchange, 404, error(404, "not_found"));
        }
    }

    /** A multipart upload: attributes (name, parent) first, then the file; node is the file a new version goes to. */
    private void upload(HttpExchange exchange, Node node, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9);
        JsonObject attributes = new JsonObject();
        byte[] content = null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (boundary.isEmpty() || headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            if (headers.contains("name=\"attributes\"")) {
                attributes = JsonParser.parseString(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (headers.contains("filename=")) {
                content = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        if (content == null) {
            send(exchange, 400, error(400, "bad_request"));
            return;
        }
        if (node == null) {
            Node parent = attributes.has("parent") ? nodes.get(attributes.getAsJsonObject("parent").get("id").getAsString()) : null;
            String name = attributes.has("name") ? attributes.get("name").getAsString() : "";
            if (parent == null || !parent.folder || name.isEmpty()) {
                send(exchange, 404, error(404, "not_found"));
                return;
            }
            if (child(parent.id, name) != null) {
                send(exchange, 409, error(409, "item_name_in_use"));
                return;
            }
            node = add(parent.id, name, false, content);
        } else {
            if (attributes.has("name")) {
                node.name = attributes.get("name").getAsString();
            }
            addVersion(node, content);
        }
        JsonArray entries = new JsonArray();
        entries.add(itemJson(node));
        JsonObject result = new JsonObject();
        result.addProperty("total_count", 1);
        result.add("entries", entries);
        send(exchange, 201, result);
    }

    /** Items whose name holds the query, of the type asked and with one of the extensions asked. */
    private void search(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String text = first(query, "query").toLowerCase(Locale.ROOT);
        String type = first(query, "type");
        String extensions = first(query, "file_extensions");
        long offset = first(query, "offset").isEmpty() ? 0 : Long.parseLong(first(query, "offset"));
        long limit = first(query, "limit").isEmpty() ? 30 : Long.parseLong(first(query, "limit"));
        List<Node> found = new ArrayList<>();
        for (Node node : nodes.values()) {
            int dot = node.name.lastIndexOf('.');
            String extension = dot < 0 ? "" : node.name.substring(dot + 1);
            // Matches the query only as a case-insensitive substring of the item name. Box's
            // search also matches other fields, such as file content.
            if (node.parentId != null && node.name.toLowerCase(Locale.ROOT).contains(text)
                    && (type.isEmpty() || type.equals(node.folder ? "folder" : "file"))
                    && (extensions.isEmpty() || !node.folder && Arrays.asList(extensions.split(",")).contains(extension))) {
                found.add(node);
            }
        }
        JsonArray entries = new JsonArray();
        for (int i = (int) offset; i < found.size() && i < offset + limit; i++) {
            entries.add(itemJson(found.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total_count", found.size());
        result.addProperty("offset", offset);
        result.addProperty("limit", limit);
        result.add("entries", entries);
        send(exchange, 200, result);
    }

    private boolean hasChildren(Node folder) {
        for (Node node : nodes.values()) {
            if (folder.id.equals(node.parentId)) {
                return true;
            }
        }
        return false;
    }

    private void delete(String id) {
        for (Node child : new ArrayList<>(nodes.values())) {
            if (id.equals(child.parentId)) {
                delete(child.id);
            }
        }
        nodes.remove(id);
    }

    private long size(Node node) {
        long size = node.content().length;
        for (Node child : nodes.values()) {
            if (node.folder && node.id.equals(child.parentId)) {
                size += size(child);
            }
        }
        return size;
    }

    private static JsonObject mini(Node node) {
        JsonObject json = new JsonObject();
        json.addProperty("type", node.folder ? "folder" : "file");
        json.addProperty("id", node.id);
        json.addProperty("name", node.name);
        return json;
    }

    private JsonObject itemJson(Node node) {
        JsonObject item = mini(node);
        item.addProperty("size", size(node));
        item.addProperty("modified_at", date(node.modified));
        JsonObject permissions = new JsonObject();
        // Every item reports all four permissions as true, whereas Box reports the permissions the
        // signed-in user actually has on that item.
        for (String permission : new String[] {"can_download", "can_upload", "can_rename", "can_delete"}) {
            permissions.addProperty(permission, true);
        }
        item.add("permissions", permissions);
        JsonArray path = new JsonArray();
        for (Node parent = nodes.get(node.parentId == null ? "" : node.parentId); parent != null;
                parent = parent.parentId == null ? null : nodes.get(parent.parentId)) {
            path.add(mini(parent));
        }
        JsonArray ordered = new JsonArray();
        for (int i = path.size() - 1; i >= 0; i--) {
            ordered.add(path.get(i));
        }
        JsonObject pathCollection = new JsonObject();
        pathCollection.addProperty("total_count", ordered.size());
        pathCollection.add("entries", ordered);
        item.add("path_collection", pathCollection);
        if (node.parentId != null) {
            item.add("parent", mini(nodes.get(node.parentId)));
        }
        if (!node.folder) {
            Version current = node.versions.get(node.versions.size() - 1);
            item.addProperty("sha1", sha1(current.content));
            JsonObject version = new JsonObject();
            version.addProperty("type", "file_version");
            version.addProperty("id", current.id);
            version.addProperty("sha1", sha1(current.content));
            item.add("file_version", version);
        }
        return item;
    }

    private static JsonObject error(int status, String code) {
        JsonObject result = new JsonObject();
        result.addProperty("type", "error");
        result.addProperty("status", status);
        result.addProperty("code", code);
        result.addProperty("message", code);
        return result;
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String sha1(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
