// Stand-in for the older platform's native core (libWSCore can't be had here), named in
// robolectric.properties: like the other native methods of com.evrinex.autocadws.platform
// (instrumented there), NAndroidAppManager's answer default values, but for the calls that the
// screens wait on, which it answers as the core does, with the maker's services at the
// "acad.endpoint" setting (servers.ServicesServer's older /api/v1/ account and storage APIs):
// a login is checked there and answered with loginSucceeded and the drawings list (or loginFailed),
// an account is created there (handleRegisterSuccess or handleRegisterFailed; its address is kept
// for the login form), the list holds the signed-in account's drawings in its app folder, a
// drawing is fetched there and opened with showEditor, and a logout ends the session there and
// shows the login. It keeps the approved terms, the saved user name and password (the saved
// password is kept as the login form saves it, and an auto-login sends it back), the signed-in
// user, the background colours of model and paper space (black and white at first), whether
// drawings are kept in local storage (not at first) and the open drawing's layers with whether each
// is on. The
// login form hands the core the password only as encrypted with the service's public key, which
// these services can't read: the stand-in takes the password as typed in the form. Callbacks into
// Java are made on the main thread. The configuration's host, help address and help path are the
// services' (ConfigurationHost); its other strings (the social pages, the feedback address and
// subject, the tutorial and printing pages) are placeholders, held in CONFIGURATION. A drawing that
// its screen starts is fetched there, its load reported at its end and ready, its entry, its edit
// permission and its geo data answered, its tool the select tool, and back answered by closing its
// screen (DrawingHost); the layers tools turn its layers on and off (LayersHost). The services
// keep no drawing's content, so a drawing opens as an empty one: its one layout is its model space
// and its one layer is 0. The drawing feed is not rebuilt: a drawing's feed has no posts and none
// is selected (DrawingFeedHost).
package hosts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.drawing.DrawingActivity;
import com.evrinex.autocadws.platform.app.drawing.LayersOperator;
import com.evrinex.autocadws.platform.app.drawing.tools.Tools;
import com.evrinex.autocadws.platform.app.manager.AndroidConfiguration;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.entries.ContactEntryData;
import com.evrinex.autocadws.platform.entries.DrawingEntryData;
import com.evrinex.autocadws.platform.entries.FileSystemEntryData;
import com.evrinex.autocadws.platform.entries.FolderEntryData;
import com.evrinex.autocadws.platform.entries.GeoData;
import com.evrinex.autocadws.platform.entries.LayerData;
import com.evrinex.autocadws.platform.entries.Post;
import com.evrinex.autocadws.platform.services.drawingfeed.AndroidDrawingFeedManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

@Implements(NAndroidAppManager.class)
public class PlatformNativeHost {
    /** The failure code of a wrong user name or password, and of a failure to reach the services. */
    private static final int INVALID_USER = 0;
    private static final int NOT_REACHED = 2;
    private static final int OPEN_SUCCESS = 0;
    private static final int OPEN_UNKNOWN_ERROR = -1;

    // What the core keeps, for as long as its manager lives (a process: initLibrary makes it again).
    private String address = "";
    private int userId;
    private String firstName = "";
    private String lastName = "";
    private String token;
    private boolean approvedTos;
    private String savedUsername;
    private String savedPassword;
    private FileSystemEntryData[] entries = new FileSystemEntryData[0];
    private long modelBgColor = 0xff000000L;
    private long paperBgColor = 0xffffffffL;
    private boolean localStorageEnabled;
    private final Map<String, Boolean> layersOn = new LinkedHashMap<>();

    /** The configuration's strings that the Java side asks for, with placeholder addresses. */
    private static final Map<String, String> CONFIGURATION = Map.ofEntries(
            Map.entry("facebookLink", "https://facebook.example.com/drawings"),
            Map.entry("twitterLink", "https://twitter.example.com/drawings"),
            Map.entry("youTubeLink", "https://youtube.example.com/drawings"),
            Map.entry("sinaBlogLink", "https://weibo.example.com/drawings"),
            Map.entry("microBlogLink", "https://t.weibo.example.com/drawings"),
            Map.entry("todouLink", "https://tudou.example.com/drawings"),
            Map.entry("feedbackEmail", "feedback@example.com"),
            Map.entry("feedbackEmailSubject", "Feedback from "),
            Map.entry("timelineTutorial", "https://help.example.com/timeline"),
            Map.entry("hpEprintLink", "https://eprint.example.com/"),
            Map.entry("hpForgotPasswordLink", "https://eprint.example.com/forgot-password"));

    @Implementation
    protected void jniLogin(String email, byte[] password, boolean autoLogin) {
        NAndroidAppManager manager = NAndroidAppManager.getInstance();
        String typed = autoLogin ? new String(password, StandardCharsets.UTF_8) : typedPassword(manager.getCurrentActivity());
        JsonObject body = new JsonObject();
        body.addProperty("username", email);
        body.addProperty("password", typed);
        JsonObject answer = call("POST", "login", body.toString());
        if (answer == null || answer.get("code").getAsInt() != 0) {
            int failure = answer == null ? NOT_REACHED : INVALID_USER;
            onMain(() -> {
                if (autoLogin) manager.autoLoginFailed();
                else manager.loginFailed(failure);
            });
            return;
        }
        JsonObject user = answer.getAsJsonObject("userInfo");
        token = answer.getAsJsonObject("sessionInfo").get("token").getAsString();
        address = email;
        userId = user.get("id").getAsInt();
        firstName = text(user, "firstName");
        lastName = text(user, "lastName");
        onMain(() -> {
            if (autoLogin) manager.autoLoginSucceeded();
            else manager.loginSucceeded();
            manager.showDrawings(0, 0, "", -1);
        });
    }

    /** The password field of the login form on screen. */
    private static String typedPassword(Activity login) {
        TextView field = login == null ? null : login.findViewById(R.id.txtPassword);
        return field == null ? "" : field.getText().toString();
    }

    @Implementation
    protected boolean jniLogout() {
        call("POST", "logout", "");
        token = null;
        address = "";
        userId = 0;
        savedPassword = null;
        entries = new FileSystemEntryData[0];
        onMain(() -> NAndroidAppManager.getInstance().showLoginPage());
        return true;
    }

    @Implementation
    protected void jniCreateAccount(String email, String first, String last, String password) {
        NAndroidAppManager manager = NAndroidAppManager.getInstance();
        JsonObject answer = call("GET", "register?email=" + encode(email) + "&password=" + encode(password)
                + "&firstName=" + encode(first) + "&lastName=" + encode(last), null);
        if (answer != null && answer.get("code").getAsInt() == 0) {
            savedUsername = email;
            onMain(() -> manager.handleRegisterSuccess(email, password));
        } else {
            String message = answer == null ? "" : text(answer, "description");
            onMain(() -> manager.handleRegisterFailed(message));
        }
    }

    /** The signed-in account's app folder (id 0), in batches of the asked positions; null past its end. */
    @Implementation
    protected Object[] jniGetFileSystemEntries(int from, int to) {
        if (from == 0) {
            entries = listRoot();
        }
        if (from >= entries.length) {
            return null;
        }
        return Arrays.copyOfRange(entries, from, Math.min(to + 1, entries.length));
    }

    private FileSystemEntryData[] listRoot() {
        JsonObject answer = call("GET", "folders/0", null);
        List<FileSystemEntryData> list = new ArrayList<>();
        if (answer == null || !answer.has("fileSystemEntries")) {
            return new FileSystemEntryData[0];
        }
        for (JsonElement element : answer.getAsJsonArray("fileSystemEntries")) {
            JsonObject e = element.getAsJsonObject();
            int parent = Integer.parseInt(e.get("parentFolderId").getAsString());
            String name = e.get("name").getAsString();
            String owner = text(e, "ownerName");
            if ("DRAWING".equals(e.get("type").getAsString())) {
                list.add(new DrawingEntryData(0, parent, userId, e.get("primaryVersionId").getAsInt(), name, owner,
                        e.get("versionId").getAsInt(), "", 0, false, 0, ""));
            } else {
                list.add(new FolderEntryData(0, parent, userId, e.get("folderId").getAsInt(), name, owner, false, false, false, 0));
            }
        }
        return list.toArray(new FileSystemEntryData[0]);
    }

    /** The listed drawing of that primary version id, or null. */
    private DrawingEntryData listed(int primaryVersionId) {
        for (FileSystemEntryData entry : entries) {
            if (entry instanceof DrawingEntryData && ((DrawingEntryData) entry).primaryVersionId() == primaryVersionId) {
                return (DrawingEntryData) entry;
            }
        }
        return null;
    }

    @Implementation
    protected int jniOpenDrawing(int entryType, int id1, String id2, int id3) {
        DrawingEntryData drawing = listed(id1);
        if (drawing == null || call("GET", "files/" + id1, null) == null) {
            return OPEN_UNKNOWN_ERROR;
        }
        onMain(() -> NAndroidAppManager.getInstance().showEditor(drawing, false, false, false, false, false));
        return OPEN_SUCCESS;
    }

    /** The account's own drawings can be plotted. */
    @Implementation
    protected boolean jniCanPlotDrawing(int type, int id1, String id2, int id3) {
        return listed(id1) != null;
    }

    /** No folder waits to be shown. */
    @Implementation
    protected int jniGetQueuedFolderId() {
        return -1;
    }

    @Implementation
    protected boolean jniDidApproveTOS() {
        return approvedTos;
    }

    @Implementation
    protected void jniApproveTOS() {
        approvedTos = true;
    }

    @Implementation
    protected void jniSaveUsername(String username) {
        savedUsername = username;
    }

    @Implementation
    protected void jniSavePassword(String password) {
        savedPassword = password;
    }

    @Implementation
    protected String jniGetSavedUsername() {
        return savedUsername;
    }

    @Implementation
    protected byte[] jniGetSavedPassword() {
        return savedPassword == null ? null : savedPassword.getBytes(StandardCharsets.UTF_8);
    }

    @Implementation
    protected void jniClearSavedLoginInfo() {
        savedUsername = null;
        savedPassword = null;
    }

    @Implementation
    protected ContactEntryData jniMe() {
        return new ContactEntryData(userId, address, firstName, lastName);
    }

    @Implementation
    protected long jniGetModelBgColor() {
        return modelBgColor;
    }

    @Implementation
    protected void jniSetModelBgColor(long color) {
        modelBgColor = color;
    }

    @Implementation
    protected long jniGetPaperBgColor() {
        return paperBgColor;
    }

    @Implementation
    protected void jniSetPaperBgColor(long color) {
        paperBgColor = color;
    }

    @Implementation
    protected boolean jniGetIsLocalStorageEnabled() {
        return localStorageEnabled;
    }

    @Implementation
    protected void jniSetIsLocalStorageEnabled(boolean enabled) {
        localStorageEnabled = enabled;
    }

    @Implementation
    protected String jniGetConfigurationString(String key) {
        return CONFIGURATION.get(key);
    }

    /** The services' address (the "acad.endpoint" setting), without a trailing slash. */
    private static String endpoint() {
        String endpoint = System.getProperty("acad.endpoint", "http://localhost");
        return endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
    }

    /**
     * One request to the services' /api/v1/ API with the session's token: its answer when it is
     * one of success (HTTP 200 and the API's code 0, or no code), the answer with its code for a
     * refusal, null when the services can't be reached or refuse with an HTTP error.
     */
    private static JsonObject call(String method, String action, String body) {
        String token = core().token;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint() + "/api/v1/" + action).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null && method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!answer.has("code")) {
                    answer.addProperty("code", 0);
                }
                return answer;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static PlatformNativeHost core() {
        return Shadow.extract(NAndroidAppManager.getInstance());
    }

    private static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private static void onMain(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The configuration's addresses: the host, its help pages and the help page's path. */
    @Implements(AndroidConfiguration.class)
    public static class ConfigurationHost {
        @Implementation
        protected static String jniGetBaseHostUrl() {
            return endpoint();
        }

        @Implementation
        protected static String jniGetBaseHelpUrl() {
            return endpoint();
        }

        @Implementation
        protected static String jniGetHelpPath() {
            return "/help/LANG/index.html";
        }
    }

    /**
     * The drawing screen's session: the drawing that it starts is fetched at the services, then
     * reported loaded to its end, initialized and with all its commands applied; its entry is the
     * one it started with, and it may be edited when the services give the user that permission.
     * The drawing is an empty one (the services keep no content): its model space and layer 0 (on
     * until the layers tools turn it off), and the geo data set in the session. Back closes it.
     */
    @Implements(DrawingActivity.class)
    public static class DrawingHost extends ShadowActivity {
        @RealObject
        private DrawingActivity drawing;
        private DrawingEntryData entry;
        private boolean canEdit;
        private GeoData geoData;

        @Implementation
        protected void jniInit(DrawingEntryData entryData, boolean localSession, boolean offline, boolean clean,
                boolean animate, boolean forceSync, int renderingMode, int visualStyle) {
            JsonObject file = call("GET", "files/" + entryData.primaryVersionId(), null);
            if (file == null) {
                return;
            }
            entry = entryData;
            canEdit = file.has("permissions") && file.getAsJsonObject("permissions").get("canEdit").getAsBoolean();
            core().layersOn.clear();
            core().layersOn.put("0", true);
            drawing.updateProgress(1.0);
            drawing.initializationComplete();
            drawing.handleAllCommandsApplied();
        }

        /** No tool is run here: the drawing stays in the select tool, where back closes it. */
        @Implementation
        protected int jniCurrentToolId() {
            return Tools.SELECT;
        }

        /** Nothing to save: the screen is closed. */
        @Implementation
        protected void jniBackClicked() {
            drawing.closeActivity();
        }

        @Implementation
        protected Object jniGetDrawingEntryData() {
            return entry;
        }

        @Implementation
        protected boolean jniEditPermissions() {
            return canEdit;
        }

        /** The services connect no external storage host: every drawing is in their own storage. */
        @Implementation
        protected boolean jniIsExternalFilesEditingSupported() {
            return true;
        }

        @Implementation
        protected Object[] jniGetLayouts() {
            return new String[] {"Model"};
        }

        @Implementation
        protected Object[] jniGetLayers() {
            List<LayerData> layers = new ArrayList<>();
            for (Map.Entry<String, Boolean> layer : core().layersOn.entrySet()) {
                layers.add(new LayerData(layers.size(), layer.getKey(), !layer.getValue(), 7, 0xffffffff, false, false, false));
            }
            return layers.toArray(new LayerData[0]);
        }

        @Implementation
        protected boolean jniHasGeoData() {
            return geoData != null;
        }

        @Implementation
        protected Object jniGetGeoData() {
            return geoData;
        }

        @Implementation
        protected void jniSetGeoData(double x, double y, double lat, double lng, double alt, double northAngle,
                boolean showLocationInMeters, short units) {
            geoData = new GeoData(x, y, lat, lng, alt, northAngle, showLocationInMeters, units);
        }
    }

    /** The layers tools: a layer of the open drawing is turned on or off. */
    @Implements(LayersOperator.class)
    public static class LayersHost {
        @Implementation
        protected boolean jniSetVisibility(String layerName, boolean isLayerOn) {
            return core().layersOn.replace(layerName, isLayerOn) != null;
        }
    }

    /** The drawing feed, which is not rebuilt: a drawing's feed has no posts, and none is selected. */
    @Implements(AndroidDrawingFeedManager.class)
    public static class DrawingFeedHost {
        @Implementation
        protected Post[] jniGetParentPosts(boolean fetch) {
            return new Post[0];
        }

        @Implementation
        protected String jniGetSelectedPostId() {
            return "";
        }
    }
}
