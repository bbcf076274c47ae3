// Stand-in for the maker's analytics event service that TrackerStepHandler posts tracked events to:
// a small working replacement on a free loopback port. It keeps every event it receives, one JSON
// object a request or a JSON array of them a batch, and answers 200. The tracker is pointed at it
// by the configuration's aseURL (see url()).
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
import java.util.List;

public final class AnalyticsEventServer implements AutoCloseable {
    private final HttpServer server;
    /** The events received, in order. */
    public final List<JsonObject> events = new ArrayList<>();

    public AnalyticsEventServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    private void handle(HttpExchange exchange) throws IOException {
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
