// Stand-in for the feature-flag SDK's socket to its web editor under a short name (the SDK isn't
// served, and the web editor is not rebuilt): it keeps its handlers and connection; what would be
// sent goes nowhere.
package com.optimizely.f;

import com.google.gson.JsonObject;
import com.optimizely.d_2;
import com.optimizely.f.b.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g {
    /** The editor's host. */
    public static String a;
    public final String b;
    public final String c;
    public c_2 d;
    public final d_2 e;
    private final Map<String, List<Object>> handlers = new HashMap<>();

    public g(String token, String deviceId, d_2 optimizely) {
        this.b = token;
        this.c = deviceId;
        this.e = optimizely;
    }

    /** Adds a handler of a message. */
    public void a(String message, Object handler) {
        handlers.computeIfAbsent(message, key -> new ArrayList<>()).add(handler);
    }

    public void a(Map<String, Object> map) {
    }

    public void a(JsonObject object) {
    }

    /** Begins a batch. */
    public void c() {
    }

    /** Ends a batch. */
    public void d() throws java.io.IOException {
    }

    /** Closes the connection. */
    public void a() {
        d = null;
    }
}
