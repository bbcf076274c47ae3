// Stand-in for the maker's analytics event service that TrackerStepHandler posts tracked events to:
// a small working replacement on a free loopback port. It keeps every event it receives, one JSON
// object a request or a JSON array of them a batch, and answers 200. The tracker is pointed at it
// by the configuration's aseURL (see url()), which the service hands the SDK from its configuration
// route; the SDK finds the service through the adp.endpoint setting (see endpoint()). Its consent
// route (/pups) keeps each user's consent choices: a user who has none yet is asked for them.
package loopback.analytics;

import static loopback.LoopbackHttp.readAll;
import static loopback.LoopbackHttp.send;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsEventServer implements AutoCloseable {
    private final HttpServer server;
    /** The events received, in order. */
    public final List<JsonObject> events = new ArrayList<>();
    /** The consent choices posted, by user id. */
    public final Map<String, JsonElement> choices = new HashMap<>();

    public AnalyticsEventServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    /** The service's base address, as the adp.endpoint setting names it. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/general-config/mobile-sdk/v2")) {
            // The configuration: events go to this service one by one as they are tracked.
            JsonObject config = new JsonObject();
            config.addProperty("oxygenEnv", "prod");
            config.addProperty("configSvcURL", endpoint());
            config.addProperty("aseURL", url());
            config.addProperty("userPrefUpdateIntervalHour", 24);
            config.addProperty("sessionTimeout", 300000L);
            config.addProperty("batchSize", 5);
            config.addProperty("isBatchUploadEnabled", false);
            config.addProperty("batchUploadTimeout", 60000L);
            config.addProperty("maxDiskSpaceMB", 25);
            config.addProperty("eventCount", 10000L);
            config.addProperty("enablePerfAnalytics", true);
            config.addProperty("enableStabilityAnalytics", true);
            config.addProperty("enableUsageAnalytics", true);
            config.addProperty("enableAssistantAnalytics", false);
            config.addProperty("enableCpuMemoryAnalytics", false);
            send(exchange, 200, config);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pups/") && "GET".equals(exchange.getRequestMethod())) {
            // A user's choices (/pups/<language>/<user>); none yet means the user's action is required.
            String user = path.substring(path.lastIndexOf('/') + 1);
            JsonObject answer = new JsonObject();
            synchronized (choices) {
                answer.add("preferences", choices.containsKey(user) ? choices.get(user) : new com.google.gson.JsonArray());
                answer.addProperty("userActionRequired", !choices.containsKey(user));
            }
            answer.addProperty("userId", user);
            send(exchange, 200, answer);
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, new JsonObject());
            return;
        }
        JsonElement body;
        try {
            body = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, new JsonObject());
            return;
        }
        if (path.equals("/pups")) {
            synchronized (choices) {
                choices.put(body.getAsJsonObject().get("userId").getAsString(), body.getAsJsonObject().get("preferences"));
            }
            send(exchange, 200, new JsonObject());
            return;
        }
        synchronized (events) {
            if (body.isJsonArray()) {
                for (JsonElement event : body.getAsJsonArray()) {
                    events.add(event.getAsJsonObject());
                }
            } else {
                events.add(body.getAsJsonObject());
            }
        }
        send(exchange, 200, new JsonObject());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
