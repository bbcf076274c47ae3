// Stand-in for the maker's data-management web service (folders, drawings and their versions): a
// small working server on loopback. It starts in-process on a free loopback port; the app's
// DataManagementClient reaches it through the "acad.endpoint" setting that Environment reads (the
// base url the client is built with). It keeps a tree of folders and files in memory, each file
// with its versions: it lists, creates, renames, moves, copies and deletes them, prepares an upload
// with a url on this server that takes the raw bytes and keeps them once the upload is finished,
// and prepares a download either as a direct url or, when not raw, as a download id that a later
// poll answers with the url. It also answers the service's sign-in (/main/users/login/v2): the one
// user's name and password, or the token of an earlier sign-in, get a fresh ticket, and so does
// that token at the web sign-in page's access-token address (/main/wsResources/webLogin/accessToken).
// Its web sign-in page (/main/wsResources/webLogin/requestToken) takes the user's name and password and
// sends the browser on to that access-token address, or refuses them.
// Clients built with a base url of their own take url().
package servers;

import static loopback.LoopbackHttp.query;
import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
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
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataManagementServer implements Closeable {
    public static final String ENDPOINT_SETTING = "acad.endpoint";
    /** The id of the root folder every tree starts with. */
    public static final long ROOT_ID = 0;
    private static final long OWNER_ID = 100;
    private static final String API = "/main/wsResources";
    public static final String USER_NAME = "user@example.com";
    public static final String PASSWORD = "secret";
    public static final String TOKEN = "token-1";

    private final HttpServer server;
    private int tickets;
    private final AtomicLong ids = new AtomicLong(ROOT_ID);
    private final Map<Long, Folder> folders = new LinkedHashMap<>();
    private final Map<Long, FileNode> files = new LinkedHashMap<>();
    /** Version id to the file it belongs to. */
    private final Map<Long, FileNode> versions = new LinkedHashMap<>();
    /** Bytes sent to an upload url, kept until the upload is finished. */
    private final Map<Long, byte[]> pendingUploads = new LinkedHashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();

    private static final class Folder {
        final long id;
        String name;
        long parent;

        Folder(long id, String name, long parent) {
            this.id = id;
            this.name = name;
            this.parent = parent;
        }
    }

    private static final class FileNode {
        final long primaryVersionId;
        String name;
        long folder;
        String origin;
        /** Finished versions, oldest first: version id to content. */
        final LinkedHashMap<Long, byte[]> contents = new LinkedHashMap<>();
        long modified = System.currentTimeMillis();

        FileNode(long primaryVersionId, String name, long folder, String origin) {
            this.primaryVersionId = primaryVersionId;
            this.name = name;
            this.folder = folder;
            this.origin = origin;
        }

        long latestVersion() {
            long latest = primaryVersionId;
            for (long v : contents.keySet()) latest = v;
            return latest;
        }
    }

    /** A folder or drawing as it stands when asked; a drawing's id is its primary version id. */
    public static final class Node {
        public final long id;
        public final String name;
        public final long parentId;
        public final byte[] content;

        Node(long id, String name, long parentId, byte[] content) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.content = content;
        }
    }

    public DataManagementServer() throws IOException {
        folders.put(ROOT_ID, new Folder(ROOT_ID, "root", 0));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server and points the acad.endpoint setting at it. */
    public static DataManagementServer start() throws IOException {
        DataManagementServer s = new DataManagementServer();
        System.setProperty(ENDPOINT_SETTING, s.url());
        return s;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public synchronized Node addFolder(long parentId, String name) {
        Folder f = new Folder(ids.incrementAndGet(), name, parentId);
        folders.put(f.id, f);
        return node(f.id);
    }

    public synchronized Node addDrawing(long parentId, String name, byte[] content) {
        FileNode f = newFile(name, parentId, null);
        f.contents.put(f.primaryVersionId, content);
        return node(f.primaryVersionId);
    }

    /** The folder or drawing with that id, or null. */
    public synchronized Node node(long id) {
        if (folders.containsKey(id)) return new Node(id, folders.get(id).name, folders.get(id).parent, new byte[0]);
        FileNode f = files.get(id);
        return f == null ? null : new Node(id, f.name, f.folder, content(id));
    }

    /** How many finished versions the file has (0 for none or no such file). */
    public synchronized int versions(long primaryVersionId) {
        FileNode f = files.get(primaryVersionId);
        return f == null ? 0 : f.contents.size();
    }

    /** The current ticket: each sign-in replaces it. */
    public synchronized String ticket() {
        return "ticket-" + tickets;
    }

    /** The content of the latest finished version of a file, or null. */
    public synchronized byte[] content(long primaryVersionId) {
        FileNode f = files.get(primaryVersionId);
        return f == null || f.contents.isEmpty() ? null : f.contents.get(f.latestVersion());
    }

    @Override
    public void close() {
        server.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Object answer;
            synchronized (this) {
                if (ex.getRequestURI().getRawPath().equals("/main/users/login/v2") && ex.getRequestMethod().equals("POST")) {
                    login(ex, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                    return;
                }
                if (ex.getRequestURI().getRawPath().equals(API + "/webLogin/requestToken") && ex.getRequestMethod().equals("GET")) {
                    requestToken(ex, query(ex.getRequestURI().getRawQuery()));
                    return;
                }
                if (ex.getRequestURI().getRawPath().equals(API + "/webLogin/accessToken") && ex.getRequestMethod().equals("GET")) {
                    if (!TOKEN.equals(one(query(ex.getRequestURI().getRawQuery()), "token"))) {
                        send(ex, 401, result(401, "Unauthorized"));
                        return;
                    }
                    // The older SDK's session takes no text hash code.
                    JsonObject signedIn = signIn();
                    signedIn.getAsJsonObject("sessionInfo").remove("hashCode");
                    send(ex, 200, signedIn);
                    return;
                }
                answer = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                        query(ex.getRequestURI().getRawQuery()), body);
            }
            if (answer instanceof Integer) {
                sendBytes(ex, (Integer) answer, new byte[0]);
            } else if (answer instanceof byte[]) {
                sendBytes(ex, 200, (byte[]) answer);
            } else {
                send(ex, 200, (JsonObject) answer);
            }
        } catch (RuntimeException e) {
            sendBytes(ex, 400, new byte[0]);
        }
    }

    private static void sendBytes(HttpExchange ex, int status, byte[] body) throws IOException {
        if (body.length > 0) ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String one(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private Object route(String method, String path, Map<String, List<String>> q, byte[] body) {
        Matcher m;
        if ((m = match("/raw/upload/(\\d+)", path)) != null && (method.equals("PUT") || method.equals("POST"))) {
            long v = Long.parseLong(m.group(1));
            if (!versions.containsKey(v)) return 404;
            pendingUploads.put(v, body);
            return 200;
        }
        if ((m = match("/raw/download/(\\d+)", path)) != null && method.equals("GET")) {
            FileNode f = versions.get(Long.parseLong(m.group(1)));
            byte[] data = f == null ? null : f.contents.get(Long.parseLong(m.group(1)));
            return data == null ? (Object) 404 : data;
        }
        if (!path.startsWith(API)) return 404;
        path = path.substring(API.length());
        if ((m = match("/folders/v3/(\\d+)/partition", path)) != null && method.equals("GET")) {
            Folder f = folders.get(Long.parseLong(m.group(1)));
            if (f == null) return 404;
            // In the order they were made: ids only grow.
            TreeMap<Long, JsonObject> made = new TreeMap<>();
            for (Folder c : folders.values()) if (c.parent == f.id && c.id != ROOT_ID) made.put(c.id, entry(c));
            for (FileNode c : files.values()) if (c.folder == f.id) made.put(c.primaryVersionId, entry(c, c.latestVersion()));
            JsonArray list = new JsonArray();
            made.values().forEach(list::add);
            return entries(list);
        }
        if (path.equals("/folders/search") && method.equals("GET")) {
            // The drawings whose names hold the term, any case, with one of the extensions when some are asked.
            String term = one(q, "searchTerm").toLowerCase(Locale.ROOT);
            List<String> extensions = q.get("extension");
            JsonArray list = new JsonArray();
            for (FileNode c : files.values()) {
                String name = c.name.toLowerCase(Locale.ROOT);
                if (name.contains(term) && (extensions == null || extensions.stream().anyMatch(e -> name.endsWith("." + e.toLowerCase(Locale.ROOT))))) {
                    list.add(entry(c, c.latestVersion()));
                }
            }
            return entries(list);
        }
        if ((m = match("/folders/v1/(\\d+)/info", path)) != null && method.equals("GET")) {
            Folder f = folders.get(Long.parseLong(m.group(1)));
            return f == null ? (Object) 404 : entry(f);
        }
        if ((m = match("/files/v3/(\\d+)", path)) != null && method.equals("GET")) {
            FileNode f = files.get(Long.parseLong(m.group(1)));
            return f == null ? (Object) 404 : entry(f, f.latestVersion());
        }
        if ((m = match("/files/(\\d+)/getSpecificVersion", path)) != null && method.equals("GET")) {
            long v = Long.parseLong(m.group(1));
            FileNode f = versions.get(v);
            return f == null ? (Object) 404 : entry(f, v);
        }
        if ((m = match("/fabric/file/(\\d+)/latestVersion", path)) != null && method.equals("GET")) {
            FileNode f = fileOf(Long.parseLong(m.group(1)));
            return f == null ? (Object) 404 : entry(f, f.latestVersion());
        }
        if (path.equals("/folders/create") && method.equals("PUT")) {
            String name = one(q, "newFolderName");
            Folder parent = folders.get(Long.parseLong(one(q, "parentFolderId")));
            if (parent == null || name == null || name.isEmpty() || nameTaken(parent.id, name)) {
                return result(1, "folder cannot be created there");
            }
            Folder f = new Folder(ids.incrementAndGet(), name, parent.id);
            folders.put(f.id, f);
            JsonObject r = result(0, "created");
            r.addProperty("folderId", f.id);
            return r;
        }
        if ((m = match("/folders/(\\d+)", path)) != null && method.equals("DELETE")) {
            long id = Long.parseLong(m.group(1));
            if (id == ROOT_ID || !folders.containsKey(id)) return result(1, "no such folder");
            deleteFolder(id);
            return result(0, "deleted");
        }
        if ((m = match("/files/(\\d+)", path)) != null && method.equals("DELETE")) {
            FileNode f = files.remove(Long.parseLong(m.group(1)));
            if (f == null) return result(1, "no such file");
            versions.values().removeIf(x -> x == f);
            return result(0, "deleted");
        }
        if ((m = match("/files/v2/(\\d+)/copy", path)) != null && method.equals("POST")) {
            FileNode f = fileOf(Long.parseLong(m.group(1)));
            JsonObject p = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            long to = Long.parseLong(p.get("toFolderId").getAsString());
            String name = p.has("renameTo") ? p.get("renameTo").getAsString() : f == null ? null : f.name;
            if (f == null || f.contents.isEmpty() || !folders.containsKey(to) || nameTaken(to, name)) {
                return result(1, "file cannot be copied there");
            }
            FileNode copy = newFile(name, to, f.origin);
            copy.contents.put(copy.primaryVersionId, f.contents.get(f.latestVersion()));
            JsonObject r = result(0, "copied");
            r.addProperty("primaryWsId", copy.primaryVersionId);
            return r;
        }
        if ((m = match("/files/(\\d+)/move", path)) != null && method.equals("POST")) {
            FileNode f = fileOf(Long.parseLong(m.group(1)));
            long to = Long.parseLong(one(q, "toFolderId"));
            String name = one(q, "renameTo") != null ? one(q, "renameTo") : f == null ? null : f.name;
            if (f == null || !folders.containsKey(to) || (to != f.folder || !name.equals(f.name)) && nameTaken(to, name)) {
                return result(1, "file cannot be moved there");
            }
            f.folder = to;
            f.name = name;
            return result(0, "moved");
        }
        if ((m = match("/(files|folders)/v2/(\\d+)/rename", path)) != null && method.equals("POST")) {
            long id = Long.parseLong(m.group(2));
            String name = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("name").getAsString();
            if (m.group(1).equals("files")) {
                FileNode f = fileOf(id);
                if (f == null || name.isEmpty()) return result(1, "cannot rename");
                if (nameTaken(f.folder, name)) return 409;
                f.name = name;
            } else {
                Folder f = folders.get(id);
                if (f == null || id == ROOT_ID || name.isEmpty()) return result(1, "cannot rename");
                if (nameTaken(f.parent, name)) return 409;
                f.name = name;
            }
            return result(0, "renamed");
        }
        if ((m = match("/folders/(\\d+)/listByIds", path)) != null && method.equals("POST")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                long id = Long.parseLong(e.getAsString());
                if (folders.containsKey(id) && id != ROOT_ID) list.add(entry(folders.get(id)));
                else if (files.containsKey(id)) list.add(entry(files.get(id), files.get(id).latestVersion()));
            }
            return entries(list);
        }
        if (path.equals("/folders/search") && method.equals("GET")) {
            String term = one(q, "searchTerm").toLowerCase();
            List<String> ext = q.get("extension");
            JsonArray list = new JsonArray();
            for (FileNode f : files.values()) {
                String n = f.name.toLowerCase();
                boolean extOk = ext == null || ext.stream().anyMatch(x -> n.endsWith("." + x.toLowerCase()));
                if (n.contains(term) && extOk && !f.contents.isEmpty()) list.add(entry(f, f.latestVersion()));
            }
            return entries(list);
        }
        if (path.equals("/fabric/file/prepareUploadNewDrawing") && method.equals("GET")) {
            Folder folder = folders.get(Long.parseLong(one(q, "folderId")));
            String name = one(q, "fileName");
            boolean overwrite = Boolean.parseBoolean(one(q, "forceOverwrite"));
            if (folder == null || name == null || name.isEmpty()) return 400;
            FileNode existing = null;
            for (FileNode f : files.values()) if (f.folder == folder.id && f.name.equals(name)) existing = f;
            if (existing != null && !overwrite) return 409;
            FileNode f = existing != null ? existing : newFile(name, folder.id, one(q, "creationType"));
            long version = existing != null ? newVersion(existing) : f.primaryVersionId;
            return uploadTicket(f, version);
        }
        if (path.equals("/fabric/file/prepareUploadNewVersion") && method.equals("GET")) {
            FileNode f = fileOf(Long.parseLong(one(q, "baseVersionId")));
            if (f == null) return 404;
            // A base that is no longer the latest version is a conflict unless overwriting.
            if (f.latestVersion() != Long.parseLong(one(q, "baseVersionId"))
                    && f.primaryVersionId != Long.parseLong(one(q, "baseVersionId"))
                    && !Boolean.parseBoolean(one(q, "forceOverwrite"))) {
                return 409;
            }
            return uploadTicket(f, newVersion(f));
        }
        if ((m = match("/fabric/file/(\\d+)/finishUpload", path)) != null && method.equals("POST")) {
            long v = Long.parseLong(m.group(1));
            byte[] data = pendingUploads.remove(v);
            FileNode f = versions.get(v);
            if (data == null || f == null) return 404;
            f.contents.put(v, data);
            f.modified = System.currentTimeMillis();
            return 200;
        }
        if ((m = match("/fabric/file/v2/(\\d+)/prepareForDownload", path)) != null && method.equals("GET")) {
            long id = Long.parseLong(m.group(1));
            FileNode f = fileOf(id);
            if (f == null || f.contents.isEmpty()) return 404;
            // The primary id names the file, so it downloads the latest; another version id, that version.
            long v = id != f.primaryVersionId && f.contents.containsKey(id) ? id : f.latestVersion();
            String downloadUrl = url() + "raw/download/" + v;
            JsonObject r = new JsonObject();
            if (Boolean.parseBoolean(one(q, "isRawDownload"))) {
                r.addProperty("downloadUrl", downloadUrl);
            } else {
                // The conversion is reported later through poll.
                String downloadId = "dl-" + ids.incrementAndGet();
                JsonObject n = new JsonObject();
                n.addProperty("id", notifications.size() + 1);
                n.addProperty("type", "DOWNLOADWITHURLCOMPLETE");
                n.addProperty("downloadId", downloadId);
                n.addProperty("status", 0);
                n.addProperty("signedUrl", downloadUrl);
                notifications.add(n);
                r.addProperty("downloadId", downloadId);
            }
            return r;
        }
        if (path.equals("/poll") && method.equals("GET")) {
            long last = one(q, "lastNotificationId") == null ? 0 : Long.parseLong(one(q, "lastNotificationId"));
            List<String> events = q.get("event");
            JsonArray list = new JsonArray();
            for (JsonObject n : notifications) {
                if (n.get("id").getAsLong() > last
                        && (events == null || events.contains(n.get("type").getAsString()))) {
                    list.add(n);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("userId", OWNER_ID);
            r.addProperty("lastNotificationId", notifications.size());
            r.add("notifications", list);
            return r;
        }
        return 404;
    }

    private void login(HttpExchange ex, JsonObject request) throws IOException {
        boolean byPassword = request.has("username") && USER_NAME.equals(request.get("username").getAsString())
                && request.has("password") && PASSWORD.equals(request.get("password").getAsString());
        boolean byToken = request.has("token") && TOKEN.equals(request.get("token").getAsString());
        if (!byPassword && !byToken) {
            send(ex, 401, result(401, "Unauthorized"));
            return;
        }
        send(ex, 200, signIn());
    }

    /**
     * The web sign-in page: without a user name, a form that sends the page's own parameters back
     * with the user name and password; the one user's name and password are sent on to the page's
     * access-token address, any other are refused (401).
     */
    private void requestToken(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        String userName = one(q, "username");
        if (userName == null) {
            StringBuilder page = new StringBuilder("<html><body><form method=\"get\">");
            for (Map.Entry<String, List<String>> p : q.entrySet()) {
                page.append("<input type=\"hidden\" name=\"").append(p.getKey().replace("\"", "&quot;")).append("\" value=\"")
                        .append(p.getValue().get(0).replace("\"", "&quot;")).append("\">");
            }
            page.append("<input name=\"username\"><input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>");
            byte[] bytes = page.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else if (USER_NAME.equals(userName) && PASSWORD.equals(one(q, "password"))) {
            ex.getResponseHeaders().set("Location", API + "/webLogin/accessToken?token=" + TOKEN);
            ex.sendResponseHeaders(302, -1);
        } else {
            send(ex, 401, result(401, "wrong user name or password"));
        }
    }

    /** A fresh ticket for the one user: the user and its session. */
    private JsonObject signIn() {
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
        return response;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private FileNode fileOf(long id) {
        return files.containsKey(id) ? files.get(id) : versions.get(id);
    }

    private boolean nameTaken(long folder, String name) {
        for (Folder f : folders.values()) if (f.parent == folder && f.id != ROOT_ID && f.name.equals(name)) return true;
        for (FileNode f : files.values()) if (f.folder == folder && f.name.equals(name)) return true;
        return false;
    }

    private FileNode newFile(String name, long folder, String origin) {
        FileNode f = new FileNode(ids.incrementAndGet(), name, folder, origin);
        files.put(f.primaryVersionId, f);
        versions.put(f.primaryVersionId, f);
        return f;
    }

    private long newVersion(FileNode f) {
        long v = ids.incrementAndGet();
        versions.put(v, f);
        return v;
    }

    private void deleteFolder(long id) {
        for (Folder c : new ArrayList<>(folders.values())) if (c.parent == id) deleteFolder(c.id);
        for (FileNode f : new ArrayList<>(files.values())) {
            if (f.folder == id) {
                files.remove(f.primaryVersionId);
                versions.values().removeIf(x -> x == f);
            }
        }
        folders.remove(id);
    }

    private JsonObject uploadTicket(FileNode f, long version) {
        JsonObject r = new JsonObject();
        r.addProperty("versionId", version);
        r.addProperty("primaryVersionId", f.primaryVersionId);
        r.addProperty("requestType", "PUT");
        r.addProperty("urlToUpload", url() + "raw/upload/" + version);
        r.addProperty("date", System.currentTimeMillis());
        r.add("headers", new JsonObject());
        return r;
    }

    private static JsonObject result(int code, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("description", description);
        return r;
    }

    private static JsonObject entries(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("fileSystemEntries", list);
        return r;
    }

    private static JsonObject base(String name, String type, long parent, long modified) {
        JsonObject e = new JsonObject();
        e.addProperty("ownerId", OWNER_ID);
        e.addProperty("ownerName", "owner");
        e.addProperty("name", name);
        e.addProperty("type", type);
        e.addProperty("nitrousId", "");
        e.addProperty("parentFolderId", parent);
        e.addProperty("modified", modified);
        JsonObject p = new JsonObject();
        p.addProperty("canDownload", true);
        p.addProperty("canEdit", true);
        p.addProperty("canShare", true);
        p.addProperty("isOwner", true);
        e.add("permissions", p);
        return e;
    }

    private static JsonObject entry(Folder f) {
        JsonObject e = base(f.name, "FOLDER", f.parent, 0);
        e.addProperty("folderId", f.id);
        return e;
    }

    private static JsonObject entry(FileNode f, long version) {
        JsonObject e = base(f.name, "DRAWING", f.folder, f.modified);
        e.addProperty("primaryVersionId", f.primaryVersionId);
        e.addProperty("versionId", version);
        byte[] data = f.contents.get(version);
        e.addProperty("size", data == null ? 0 : data.length);
        e.addProperty("fileOrigin", f.origin);
        return e;
    }
}
