// Stand-in for the Dropbox API v2 servers that the Dropbox SDK talks to: a small working replacement
// on a free loopback port. It keeps a file tree in memory and really lists, reads metadata and
// revisions, creates folders, moves (renames), deletes, uploads (whole or through an upload session)
// and downloads what is asked, with the SDK's JSON forms and its 409 route errors. It also signs its
// user in as Dropbox's web sign-in does: its authorize page (1/connect) allows the app at once and
// sends the browser to the app's scheme with a code, which its token route (oauth2/token) exchanges
// for a token once the code verifier matches the code challenge (PKCE). The SDK builds https URLs on
// its fixed hosts: the app's "dropbox.url" setting (URL_SETTING) names url(), to which the app's HTTP
// client sends them; requestor() gives an HttpRequestor that does the same for the SDK alone.
package loopback.dropbox;

import static loopback.LoopbackHttp.readAll;

import com.dropbox.core.http.OkHttp3Requestor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import loopback.LoopbackHttp;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DropboxApiServer implements AutoCloseable {

    /** One file or folder, keyed by its lower-cased path. */
    public static final class Entry {
        public final String id;
        public String path;
        public final boolean folder;
        public byte[] content = new byte[0];
        public final List<String> revisions = new ArrayList<>();

        Entry(String id, String path, boolean folder) {
            this.id = id;
            this.path = path;
            this.folder = folder;
        }
    }

    private final Map<String, Entry> entries = new TreeMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, ByteArrayOutputStream> sessions = new HashMap<>();
    private final HttpServer server;

    /** The app's setting that names the server answering for all of Dropbox's hosts. */
    public static final String URL_SETTING = "dropbox.url";
    /** The signed-in user's ids. */
    public static final String UID = "1001";
    public static final String ACCOUNT_ID = "dbid:AAB-loopback-user-00000000000000000";

    /** Codes given by the authorize page, with their code challenges. */
    private final Map<String, String> codes = new HashMap<>();

    public DropboxApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of this server, ending with a slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** An HttpRequestor that sends the SDK's requests for its API and content hosts here. */
    public OkHttp3Requestor requestor() {
        final HttpUrl base = HttpUrl.get(url());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl target = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(target).build());
        }).build();
        return new OkHttp3Requestor(client);
    }

    public synchronized Entry addFolder(String path) {
        Entry entry = new Entry("id:" + ids.incrementAndGet(), path, true);
        entries.put(path.toLowerCase(Locale.ROOT), entry);
        return entry;
    }

    public synchronized Entry addFile(String path, byte[] content) {
        Entry entry = new Entry("id:" + ids.incrementAndGet(), path, false);
        entry.content = content;
        entry.revisions.add(newRevision());
        entries.put(path.toLowerCase(Locale.ROOT), entry);
        return entry;
    }

    /** The entry at path (any case), or null. */
    public synchronized Entry entry(String path) {
        return entries.get(path.toLowerCase(Locale.ROOT));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private String newRevision() {
        return String.format(Locale.ROOT, "%09x", 0x100000000L + ids.incrementAndGet());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String route = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            // No route here reads the Authorization header, so any bearer token or none is
            // answered, while Dropbox answers 401 to a request with a missing or unknown token.
            synchronized (this) {
                String header = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
                if (route.equals("1/connect")) {
                    authorize(exchange, LoopbackHttp.query(exchange.getRequestURI().getRawQuery()));
                } else if (route.equals("oauth2/token")) {
                    token(exchange, LoopbackHttp.query(new String(body, StandardCharsets.UTF_8)));
                } else if (route.equals("2/auth/token/revoke")) {
                    // Revoking only answers null here and changes nothing, so a revoked token goes
                    // on working, unlike Dropbox, where it stops being accepted.
                    send(exchange, 200, "null");
                } else if (route.equals("2/users/get_current_account")) {
                    send(exchange, 200, account());
                } else if (route.equals("2/files/upload")) {
                    upload(exchange, JsonParser.parseString(header).getAsJsonObject(), body, false);
                } else if (route.startsWith("2/files/upload_session/")) {
                    uploadSession(exchange, route, JsonParser.parseString(header).getAsJsonObject(), body);
                } else if (route.equals("2/files/download")) {
                    download(exchange, JsonParser.parseString(header).getAsJsonObject());
                } else {
                    JsonObject arg = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    rpc(exchange, route, arg);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The authorize page: the user allows the app (the "k" app key) at once, and the browser is sent
     * to the app's scheme with a code for the code challenge and the request's state.
     */
    private void authorize(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        Map<String, List<String>> extra = LoopbackHttp.query(LoopbackHttp.first(query, "extra_query_params"));
        String code = "code-" + ids.incrementAndGet();
        codes.put(code, LoopbackHttp.first(extra, "code_challenge"));
        exchange.getResponseHeaders().set("Location", "db-" + LoopbackHttp.first(query, "k") + "://1/connect?oauth_token=oauth2code:&oauth_token_secret="
                + code + "&uid=" + UID + "&state=" + URLEncoder.encode(LoopbackHttp.first(query, "state"), StandardCharsets.UTF_8));
        exchange.sendResponseHeaders(302, -1);
    }

    /** A code exchanged for a token, once: its verifier's SHA-256 (base64url) must be its challenge. */
    private void token(HttpExchange exchange, Map<String, List<String>> form) throws IOException {
        String challenge = codes.remove(LoopbackHttp.first(form, "code"));
        String verified;
        try {
            verified = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(LoopbackHttp.first(form, "code_verifier").getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        if (challenge == null || !challenge.equals(verified)) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            send(exchange, 400, error);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("access_token", "token-" + ids.incrementAndGet());
        result.addProperty("token_type", "bearer");
        result.addProperty("expires_in", 14400);
        result.addProperty("refresh_token", "refresh-" + ids.incrementAndGet());
        result.addProperty("uid", UID);
        result.addProperty("account_id", ACCOUNT_ID);
        result.addProperty("scope", LoopbackHttp.first(form, "scope"));
        send(exchange, 200, result);
    }

    /** The signed-in user's account, whose root and home namespace are one. */
    private static JsonObject account() {
        JsonObject name = new JsonObject();
        for (String part : new String[] {"given_name", "surname", "familiar_name", "display_name", "abbreviated_name"}) {
            name.addProperty(part, "Ada");
        }
        JsonObject type = new JsonObject();
        type.addProperty(".tag", "basic");
        JsonObject root = new JsonObject();
        root.addProperty(".tag", "user");
        root.addProperty("root_namespace_id", "3001");
        root.addProperty("home_namespace_id", "3001");
        JsonObject account = new JsonObject();
        account.addProperty("account_id", ACCOUNT_ID);
        account.add("name", name);
        account.addProperty("email", "ada@dropbox.example");
        account.addProperty("email_verified", true);
        account.addProperty("disabled", false);
        account.addProperty("locale", "en");
        account.addProperty("referral_link", "https://db.example/referrals/1");
        account.addProperty("is_paired", false);
        account.add("account_type", type);
        account.add("root_info", root);
        return account;
    }

    private void rpc(HttpExchange exchange, String route, JsonObject arg) throws IOException {
        switch (route) {
            case "2/files/get_metadata": {
                Entry entry = entry(arg.get("path").getAsString());
                if (entry == null) {
                    sendError(exchange, "path", lookupNotFound());
                } else {
                    send(exchange, 200, metadata(entry));
                }
                return;
            }
            // Recursive and limit are ignored and the whole folder comes back in one answer with
            // has_more always false, so the SDK never asks to continue; Dropbox can split a long
            // listing over several answers and honours recursive.
            case "2/files/list_folder": {
                String path = arg.get("path").getAsString();
                if (!path.isEmpty() && (entry(path) == null || !entry(path).folder)) {
                    sendError(exchange, "path", lookupNotFound());
                    return;
                }
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (Entry entry : children(path)) {
                    list.add(metadata(entry));
                }
                JsonObject result = new JsonObject();
                result.add("entries", list);
                result.addProperty("cursor", "cursor-" + path);
                result.addProperty("has_more", false);
                send(exchange, 200, result);
                return;
            }
            case "2/files/list_revisions": {
                Entry entry = entry(arg.get("path").getAsString());
                if (entry == null || entry.folder) {
                    sendError(exchange, "path", lookupNotFound());
                    return;
                }
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (int i = entry.revisions.size() - 1; i >= 0; i--) {
                    list.add(fileMetadata(entry, entry.revisions.get(i)));
                }
                JsonObject result = new JsonObject();
                // Deleted files leave no history in this stub, so after delete_v2 this route
                // answers not_found; Dropbox still lists the revisions of a deleted file and marks
                // it with is_deleted true.
                result.addProperty("is_deleted", false);
                result.add("entries", list);
                send(exchange, 200, result);
                return;
            }
            case "2/files/create_folder_v2": {
                String path = arg.get("path").getAsString();
                if (entry(path) != null) {
                    JsonObject conflict = new JsonObject();
                    conflict.addProperty(".tag", "conflict");
                    JsonObject kind = new JsonObject();
                    kind.addProperty(".tag", entry(path).folder ? "folder" : "file");
                    conflict.add("conflict", kind);
                    sendError(exchange, "path", conflict);
                    return;
                }
                if (entry(parentOf(path)) == null && !parentOf(path).isEmpty()) {
                    sendError(exchange, "path", lookupNotFound());
                    return;
                }
                JsonObject result = new JsonObject();
                result.add("metadata", metadata(addFolder(path)));
                send(exchange, 200, result);
                return;
            }
            case "2/files/delete_v2": {
                String path = arg.get("path").getAsString();
                Entry entry = entry(path);
                if (entry == null) {
                    sendError(exchange, "path_lookup", lookupNotFound());
                    return;
                }
                JsonObject result = new JsonObject();
                result.add("metadata", metadata(entry));
                // Entries are dropped for good, so nothing deleted here can be restored or listed
                // again, unlike Dropbox, which keeps deleted files restorable for a time.
                for (Entry gone : subtree(entry.path)) {
                    entries.remove(gone.path.toLowerCase(Locale.ROOT));
                }
                send(exchange, 200, result);
                return;
            }
            case "2/files/move_v2":
            case "2/files/copy_v2": {
                Entry from = entry(arg.get("from_path").getAsString());
                String to = arg.get("to_path").getAsString();
                if (from == null) {
                    sendError(exchange, "from_lookup", lookupNotFound());
                    return;
                }
                if (entry(to) != null && entry(to) != from) {
                    JsonObject conflict = new JsonObject();
                    conflict.addProperty(".tag", "conflict");
                    JsonObject kind = new JsonObject();
                    kind.addProperty(".tag", entry(to).folder ? "folder" : "file");
                    conflict.add("conflict", kind);
                    sendError(exchange, "to", conflict);
                    return;
                }
                boolean copy = route.equals("2/files/copy_v2");
                String fromPath = from.path;
                Entry moved = null;
                for (Entry entry : subtree(fromPath)) {
                    String newPath = to + entry.path.substring(fromPath.length());
                    Entry target = entry;
                    if (copy) {
                        target = entry.folder ? addFolder(newPath) : addFile(newPath, entry.content);
                    } else {
                        entries.remove(entry.path.toLowerCase(Locale.ROOT));
                        entry.path = newPath;
                        entries.put(newPath.toLowerCase(Locale.ROOT), entry);
                    }
                    if (entry == from) {
                        moved = target;
                    }
                }
                JsonObject result = new JsonObject();
                result.add("metadata", metadata(moved));
                send(exchange, 200, result);
                return;
            }
            // Matching here is a plain substring of the lower-cased name, with no ranking, and
            // max_results is ignored, whereas Dropbox ranks its search results and stops at
            // max_results.
            case "2/files/search_v2": {
                String query = arg.get("query").getAsString().toLowerCase(Locale.ROOT);
                JsonObject options = arg.has("options") ? arg.getAsJsonObject("options") : new JsonObject();
                String under = options.has("path") ? options.get("path").getAsString().toLowerCase(Locale.ROOT) : "";
                List<String> extensions = strings(options, "file_extensions");
                List<String> categories = strings(options, "file_categories");
                com.google.gson.JsonArray matches = new com.google.gson.JsonArray();
                for (Entry entry : entries.values()) {
                    String key = entry.path.toLowerCase(Locale.ROOT);
                    String name = key.substring(key.lastIndexOf('/') + 1);
                    String extension = entry.folder || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
                    // A match is a name holding the query, below the path, of a wanted extension
                    // or category (either list may be absent).
                    boolean wanted = extensions == null && categories == null
                            || extensions != null && !entry.folder && extensions.contains(extension)
                            || categories != null && categories.contains(category(entry.folder, extension));
                    if (name.contains(query) && key.startsWith(under + "/") && wanted) {
                        JsonObject holder = new JsonObject();
                        holder.addProperty(".tag", "metadata");
                        holder.add("metadata", metadata(entry));
                        JsonObject match = new JsonObject();
                        match.add("metadata", holder);
                        matches.add(match);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("matches", matches);
                result.addProperty("has_more", false);
                send(exchange, 200, result);
                return;
            }
            default:
                send(exchange, 404, new JsonObject());
        }
    }

    /**
     * An upload session: start keeps the first bytes under a new session id, append_v2 adds bytes at
     * the cursor's offset, finish adds the last bytes and writes the file to the commit's path.
     */
    private void uploadSession(HttpExchange exchange, String route, JsonObject arg, byte[] body) throws IOException {
        if (route.endsWith("/start")) {
            String id = "session-" + ids.incrementAndGet();
            ByteArrayOutputStream started = new ByteArrayOutputStream();
            started.write(body);
            sessions.put(id, started);
            JsonObject result = new JsonObject();
            result.addProperty("session_id", id);
            send(exchange, 200, result);
            return;
        }
        JsonObject cursor = arg.getAsJsonObject("cursor");
        ByteArrayOutputStream session = sessions.get(cursor.get("session_id").getAsString());
        if (session == null || session.size() != cursor.get("offset").getAsLong()) {
            JsonObject lookup = lookupNotFound();
            if (session != null) {
                lookup.addProperty(".tag", "incorrect_offset");
                lookup.addProperty("correct_offset", session.size());
            }
            if (route.endsWith("/finish")) {
                sendError(exchange, "lookup_failed", lookup);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("error_summary", lookup.get(".tag").getAsString() + "/");
                error.add("error", lookup);
                send(exchange, 409, error);
            }
            return;
        }
        session.write(body);
        if (route.endsWith("/append_v2")) {
            send(exchange, 200, new JsonObject());
        } else {
            sessions.remove(cursor.get("session_id").getAsString());
            upload(exchange, arg.getAsJsonObject("commit"), session.toByteArray(), true);
        }
    }

    /**
     * The commit's mode and autorename are ignored, so an existing file is always overwritten with
     * a new revision; with Dropbox's default add mode, a different file already at the path gives
     * a conflict error.
     */
    private void upload(HttpExchange exchange, JsonObject arg, byte[] body, boolean session) throws IOException {
        String path = arg.get("path").getAsString();
        Entry entry = entry(path);
        if (entry != null && entry.folder) {
            JsonObject conflict = new JsonObject();
            conflict.addProperty(".tag", "conflict");
            JsonObject kind = new JsonObject();
            kind.addProperty(".tag", "folder");
            conflict.add("conflict", kind);
            JsonObject reason = new JsonObject();
            reason.add("reason", conflict);
            reason.addProperty("upload_session_id", "");
            sendError(exchange, "path", session ? conflict : reason);
            return;
        }
        if (entry == null) {
            entry = addFile(path, body);
        } else {
            entry.content = body;
            entry.revisions.add(newRevision());
        }
        send(exchange, 200, metadata(entry));
    }

    private void download(HttpExchange exchange, JsonObject arg) throws IOException {
        Entry entry = entry(arg.get("path").getAsString());
        if (entry == null || entry.folder) {
            sendError(exchange, "path", lookupNotFound());
            return;
        }
        exchange.getResponseHeaders().set("Dropbox-API-Result", metadata(entry).toString());
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, entry.content.length == 0 ? -1 : entry.content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(entry.content);
        }
    }

    /** A list of strings (or of tagged unions, by their tag) under name, or null. */
    private static List<String> strings(JsonObject json, String name) {
        if (!json.has(name) || json.get(name).isJsonNull()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray(name)) {
            result.add(element.isJsonObject() ? element.getAsJsonObject().get(".tag").getAsString() : element.getAsString());
        }
        return result;
    }

    /** The search category of a file by its extension, as Dropbox names it. */
    private static String category(boolean folder, String extension) {
        if (folder) {
            return "folder";
        }
        switch (extension) {
            case "pdf": return "pdf";
            case "png": case "jpg": case "jpeg": case "gif": return "image";
            case "doc": case "docx": case "txt": case "rtf": return "document";
            case "xls": case "xlsx": case "csv": return "spreadsheet";
            case "ppt": case "pptx": return "presentation";
            default: return "other";
        }
    }

    private List<Entry> children(String folderPath) {
        List<Entry> result = new ArrayList<>();
        for (Entry entry : entries.values()) {
            if (parentOf(entry.path).equalsIgnoreCase(folderPath)) {
                result.add(entry);
            }
        }
        return result;
    }

    /** The entry at path and everything below it, parents first. */
    private List<Entry> subtree(String path) {
        List<Entry> result = new ArrayList<>();
        String lower = path.toLowerCase(Locale.ROOT);
        for (Entry entry : new ArrayList<>(entries.values())) {
            String key = entry.path.toLowerCase(Locale.ROOT);
            if (key.equals(lower) || key.startsWith(lower + "/")) {
                result.add(entry);
            }
        }
        return result;
    }

    private static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash <= 0 ? "" : path.substring(0, slash);
    }

    private JsonObject metadata(Entry entry) {
        if (!entry.folder) {
            return fileMetadata(entry, entry.revisions.get(entry.revisions.size() - 1));
        }
        JsonObject json = new JsonObject();
        json.addProperty(".tag", "folder");
        json.addProperty("name", entry.path.substring(entry.path.lastIndexOf('/') + 1));
        json.addProperty("path_lower", entry.path.toLowerCase(Locale.ROOT));
        json.addProperty("path_display", entry.path);
        json.addProperty("id", entry.id);
        return json;
    }

    private JsonObject fileMetadata(Entry entry, String revision) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = format.format(new Date());
        JsonObject json = new JsonObject();
        json.addProperty(".tag", "file");
        json.addProperty("name", entry.path.substring(entry.path.lastIndexOf('/') + 1));
        json.addProperty("path_lower", entry.path.toLowerCase(Locale.ROOT));
        json.addProperty("path_display", entry.path);
        json.addProperty("id", entry.id);
        // Both times are taken when the answer is built, not stored with the revision, so they
        // change on every call; Dropbox keeps the client's and the server's time for each
        // revision.
        json.addProperty("client_modified", now);
        json.addProperty("server_modified", now);
        json.addProperty("rev", revision);
        json.addProperty("size", entry.content.length);
        return json;
    }

    private static JsonObject lookupNotFound() {
        JsonObject json = new JsonObject();
        json.addProperty(".tag", "not_found");
        return json;
    }

    /** A 409 route error whose error value is the union member tag holding value. */
    private void sendError(HttpExchange exchange, String tag, JsonElement value) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty(".tag", tag);
        error.add(tag, value);
        JsonObject body = new JsonObject();
        body.addProperty("error_summary", tag + "/");
        body.add("error", error);
        send(exchange, 409, body);
    }

    private static void send(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, json.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
