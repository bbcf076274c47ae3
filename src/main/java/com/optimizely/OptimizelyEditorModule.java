/*
 * Keeps one shared module, obtained through sharedInstance, that ties a d_2 instance to an editor
 * socket, a screenshot helper and a preview manager. initialize builds the preview manager and,
 * when a view module is set, the screenshot helper. setupEditMode then creates the socket,
 * registers handlers by message name, connects, and waits for a class-loader task. The send and
 * batch methods log when the socket is missing; on IllegalStateException they set the mode back to
 * f_2.NORMAL and call i(). onActivityResumed handles deep links whose scheme is "optly" plus j(),
 * routing the "edit" and "preview" hosts to the preview manager.
 */
package com.optimizely;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.optimizely.d.m;
import com.optimizely.f.a.a.e;
import com.optimizely.f.a.a.h;
import com.optimizely.f.a.a.i;
import com.optimizely.f.a.a.j;
import com.optimizely.f.a.a.k;
import com.optimizely.f.a.a.l;
import com.optimizely.f.a.a.n;
import com.optimizely.f.a.a.p;
import com.optimizely.f.f;
import com.optimizely.f.g;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class OptimizelyEditorModule implements b_2 {
    /**
     * Set once by sharedInstance and never replaced, so the constructor keeps the d_2 from the
     * first call.
     */
    static OptimizelyEditorModule sharedInstance;
    com.optimizely.g.b_2 previewManager;
    d_2 optimizely;
    g socket;
    f screenshot;
    private h_2 viewModule;

    public void launchPreviewActivity(PendingIntent intent) {
        // Needs previewManager from initialize; d() is posted to the main looper, so it runs on
        // the UI thread whichever thread calls this.
        previewManager.d = intent;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                OptimizelyEditorModule.this.getPreviewManager().d();
            }
        });
    }

    OptimizelyEditorModule(d_2 optimizely) {
        this.optimizely = optimizely;
    }

    /**
     * Synchronized so concurrent first calls create a single instance; every call, later ones too,
     * stores the instance in the given d_2's w field, which EditInfoActivity casts back.
     */
    static synchronized OptimizelyEditorModule sharedInstance(d_2 optimizely) {
        if (sharedInstance == null) {
            sharedInstance = new OptimizelyEditorModule(optimizely);
        }
        optimizely.w = sharedInstance;
        return sharedInstance;
    }

    private static void setSocketHost(String host) {
        // Writes the static host that setupEditMode puts into the connection URL, so it must run
        // before that method to take effect.
        g.a = host;
    }

    public void setOptimizely(d_2 optimizely) {
        this.optimizely = optimizely;
    }

    public h_2 getViewModule() {
        return this.viewModule;
    }

    @Override
    public void setViewModule(h_2 viewModule) {
        this.viewModule = viewModule;
    }

    @Override
    public void initialize(boolean startWithEdits) {
        // Without b_4 neither helper is created, and getPreviewManager returns null.
        if (optimizely.b_4 != null) {
            if (viewModule != null) {
                // The screenshot helper needs the view module, so setViewModule must come before
                // initialize or screenshot stays null.
                this.screenshot = new f(this.optimizely, this, this.viewModule);
            }
            this.previewManager = new com.optimizely.g.b_2(this.optimizely, this, this.viewModule, startWithEdits);
        }
    }

    @Override
    @TargetApi(11)
    public void start() {
    }

    @Override
    public boolean sendMap(Map<String, Object> map) {
        // Returns true when the map was handed to the socket and also after the closed-socket
        // reset; returns false when the socket is null or throws NullPointerException.
        try {
            if (this.socket == null) {
                this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
            } else {
                this.socket.a(map);
                return true;
            }
        } catch (NullPointerException e) {
            this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
        } catch (IllegalStateException e) {
            this.optimizely.a(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app andre-enter edit mode when you're ready to continue editing.", new Object[0]);
            // Leaves edit mode: the mode goes back to f_2.NORMAL before i() is called.
            this.optimizely.f_3 = f_2.NORMAL;
            this.optimizely.i();
            return true;
        }
        return false;
    }

    @Override
    public boolean sendObjectImmediate(JsonObject object) {
        // Same guards and return values as sendMap, for a single JsonObject.
        try {
            if (this.socket == null) {
                this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
            } else {
                this.socket.a(object);
                return true;
            }
        } catch (NullPointerException e) {
            this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
        } catch (IllegalStateException e) {
            this.optimizely.a(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app andre-enter edit mode when you're ready to continue editing.", new Object[0]);
            this.optimizely.f_3 = f_2.NORMAL;
            this.optimizely.i();
            return true;
        }
        return false;
    }

    @Override
    public void socketBatchBegin() {
        // Paired with socketBatchEnd; a null socket is only logged.
        if (this.socket == null) {
            this.optimizely.a(true, "Optimizely Logging", "Tried to send message on null socket", new Object[0]);
        } else {
            this.socket.c();
        }
    }

    @Override
    public void socketBatchEnd() {
        if (this.socket == null) {
            this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
        } else {
            // An IOException from d() is logged with its message; only IllegalStateException also
            // resets the mode.
            try {
                this.socket.d();
            } catch (IOException e) {
                this.optimizely.a(true, "Optimizely Logging", "Error sending messages " + e.getLocalizedMessage(), new Object[0]);
            } catch (NullPointerException e) {
                this.optimizely.a(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
            } catch (IllegalStateException e) {
                this.optimizely.a(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app andre-enter edit mode when you're ready to continue editing.", new Object[0]);
                this.optimizely.f_3 = f_2.NORMAL;
                this.optimizely.i();
            }
        }
    }

    @Override
    @TargetApi(11)
    public void setupEditMode() {
        // c_2.a runs before the socket exists, with the same arguments that setupPreviewMode uses.
        com.optimizely.g.c_2.a(this.optimizely, this.viewModule, this);
        this.socket = new g(this.optimizely.i, m.a(), this.optimizely);
        // Several handlers are registered under "getAll"; the block below adds the view-related
        // ones only when optimizely.D is true.
        this.socket.a("getAll", new com.optimizely.f.a.a.d_2(this.optimizely, this));
        if (this.optimizely.D) {
            this.socket.a("getAll", new e(this.optimizely, this, this.viewModule));
            this.socket.a("getAll", new p(this.optimizely, this.viewModule, this));
            // The screenshot handler for getAll is skipped when initialize had no view module.
            if (this.screenshot != null) {
                this.socket.a("getAll", new k(this.screenshot));
            }
            this.socket.a("getView", new n(this.optimizely, this.viewModule, this));
            this.socket.a("setViewProperty", new com.optimizely.f.a.a.o(this.optimizely, this.viewModule));
            this.socket.a("getScreenshot", new k(this.screenshot));
            this.socket.a("highlightView", new h());
            this.socket.a("getAll", new com.optimizely.f.a.a.a_2(this, this.viewModule));
            this.socket.a("getAll", new com.optimizely.f.a.a.g(this.viewModule));
        }
        // The handlers from here on are registered whether or not D is set.
        this.socket.a("clearChanges", new e(this.optimizely, this, this.viewModule));
        this.socket.a("changeVariation", new com.optimizely.f.a.a.b_2(this.optimizely, this.viewModule, this.optimizely.e_3, this.optimizely.j_2));
        this.socket.a("getAll", new com.optimizely.f.a.a.c_2(this.optimizely.e_3));
        this.socket.a("getAll", new com.optimizely.f.a.a.m(this.optimizely.j_2));
        this.socket.a("setCodeTest", new i(this.optimizely.e_3, this.optimizely));
        this.socket.a("setVariable", new j(this.optimizely.j_2, this.optimizely));
        this.socket.a("startPreview", new l(this.optimizely, this));
        this.socket.a("editorDisconnected", new com.optimizely.f.a.a.f(this));

        // Connect to the socket server unless already connected
        g editorSocket = this.socket;
        // Connects only when no connection object exists; on a connection or URI error d is reset
        // to null, so a later setupEditMode can try again.
        if (editorSocket.d == null) {
            try {
                editorSocket.d = new com.optimizely.f.b.d_2(editorSocket.e);
                com.optimizely.f.b.h options = new com.optimizely.f.b.h();
                options.f = 5000;
                com.optimizely.f.b.c_2 connection = editorSocket.d;
                // The token comes from the socket's b and device_id from its c; the host is the
                // static g.a set through setSocketHost.
                String path = String.format("socket/device?token=%s&device_id=%s", editorSocket.b, editorSocket.c);
                connection.a(new URI(String.format("https://%s/%s", g.a, path)), editorSocket, options);
            } catch (com.optimizely.f.b.e e) {
                editorSocket.e.b("OptimizelySocket", "Failed to connect to socket server with error %1$s", e.getLocalizedMessage());
                editorSocket.d = null;
            } catch (URISyntaxException e) {
                editorSocket.e.b("OptimizelySocket", "Invalid URI format: %1$s", e.getLocalizedMessage());
                editorSocket.d = null;
            }
        } else {
            editorSocket.e.b("OptimizelySocket", "Socket is already connected", new Object[0]);
        }

        com.optimizely.integration.c_2 classLoaderTask = new com.optimizely.integration.c_2(this.optimizely);
        // setupPreviewMode sets the same two flags before running the task.
        classLoaderTask.a = true;
        classLoaderTask.b = true;
        AsyncTask<Void, Void, Void> executeOnExecutor = classLoaderTask.executeOnExecutor(com.optimizely.l.d_2.a(), new Void[0]);
        try {
            // get() blocks this thread until the class-loader task ends; an interruption or
            // failure is logged and setup still continues to q.b().
            executeOnExecutor.get();
        } catch (InterruptedException e) {
            this.optimizely.a(false, com.optimizely.integration.c_2.class.getSimpleName(), e.getClass().getSimpleName(), "Unable to finish class loader task when starting edit mode", new Object[0]);
        } catch (ExecutionException e) {
            this.optimizely.a(false, com.optimizely.integration.c_2.class.getSimpleName(), e.getClass().getSimpleName(), "Unable to finish class loader task when starting edit mode", new Object[0]);
        }
        this.optimizely.q.b();
    }

    public void tearDownEditMode() {
        if (this.socket != null) {
            // The socket field stays set after a() is called.
            this.socket.a();
        }
    }

    @Override
    @TargetApi(11)
    public void setupPreviewMode() {
        // A new l.b_2 is stored in v each time preview mode is set up.
        this.optimizely.v = new com.optimizely.l.b_2();
        com.optimizely.integration.c_2 classLoaderTask = new com.optimizely.integration.c_2(this.optimizely);
        classLoaderTask.b = true;
        classLoaderTask.a = true;
        // The task starts before c_2.a, so the two overlap, and get() then waits for the task.
        AsyncTask<Void, Void, Void> executeOnExecutor = classLoaderTask.executeOnExecutor(com.optimizely.l.d_2.a(), new Void[0]);
        com.optimizely.g.c_2.a(this.optimizely, this.viewModule, this);
        try {
            executeOnExecutor.get();
        } catch (InterruptedException e) {
            this.optimizely.a(false, com.optimizely.integration.c_2.class.getSimpleName(), e.getClass().getSimpleName(), "Unable to finish class loader task when starting preview", new Object[0]);
        } catch (ExecutionException e) {
            this.optimizely.a(false, com.optimizely.integration.c_2.class.getSimpleName(), e.getClass().getSimpleName(), "Unable to finish class loader task when starting preview", new Object[0]);
        }
    }

    @Override
    public void sendScreenShotToEditor() {
        // Needs screenshot, which initialize creates only when a view module was set.
        screenshot.a();
    }

    @Override
    public void enableGesture(View view) {
        // No gesture handling is attached when no view module is set.
        if (this.viewModule != null) {
            com.optimizely.i.b_2.a(view, this.optimizely, this, this.viewModule);
        }
    }

    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        com.optimizely.g.c_2.a(activity);
        Intent intent = activity.getIntent();
        d_2 optimizely = this.optimizely;
        if (intent != null) {
            Uri data = intent.getData();
            // Only links whose scheme is "optly" followed by j() are handled; if j() gave "42",
            // the scheme must be "optly42".
            if (data != null && String.format("optly%s", new Object[]{optimizely.j()}).equals(data.getScheme())) {
                com.optimizely.g.b_2 previewManager = getPreviewManager();
                if ("edit".equals(data.getHost())) {
                    // Host "edit" calls b() on the preview manager; any host other than edit or
                    // preview is ignored.
                    previewManager.b();
                } else if ("preview".equals(data.getHost())) {
                    Map<String, String> hashMap = new HashMap<>();
                    String lastPathSegment = data.getLastPathSegment();
                    if (lastPathSegment == null) {
                        optimizely.a(true, "LinkHandler", "Malformed preview URI: %s", new Object[]{data.toString()});
                    } else {
                        // The last path segment is split on "&" and then on "=": "a=1&b=2&c" gives
                        // {a=1, b=2}, "c" is dropped because it has no value, and "a=1=2" keeps
                        // only "1".
                        for (String pair : lastPathSegment.split("&")) {
                            String[] keyValue = pair.split("=");
                            if (keyValue.length > 1) {
                                hashMap.put(keyValue[0], keyValue[1]);
                            }
                        }
                        getPreviewManager().a(hashMap);
                    }
                    // a() is called even when the URI was malformed and no settings were passed.
                    previewManager.a();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        com.optimizely.g.c_2.b(activity);
    }

    public com.optimizely.g.b_2 getPreviewManager() {
        return this.previewManager;
    }

    public g getSocket() {
        return this.socket;
    }

    public f getScreenshot() {
        return this.screenshot;
    }

    public Map<String, String> getPreviewSettings() {
        // Reads the string stored under com.optimizely.PREVIEW_SETTINGS from previewManager.b,
        // defaulting to "{}", and converts it to a map with b_2.a.
        return com.optimizely.g.b_2.a(getPreviewManager().b.a("com.optimizely.PREVIEW_SETTINGS", "{}"));
    }

    @Override
    public void replayPreviewSettings() {
        // g.h.g is cleared before the replay, so only the stored settings remain; each entry is
        // passed to d_2.a as value first, then key.
        this.optimizely.g.h.g.clear();
        for (Map.Entry<String, String> entry : getPreviewSettings().entrySet()) {
            d_2.a(entry.getValue(), entry.getKey());
        }
    }
}
