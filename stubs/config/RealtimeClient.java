// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient under a given name: the state of
// one real-time stream connection, its retries and backoff.
package config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RealtimeClient {
    public boolean connectionRunning;
    public int retriesRemaining = 8;
    public int failedStreams;
    public final FetchMetadata metadata;
    public final Clock clock = Clock.systemUTC();
    private final Runnable connect;

    // connect starts another connection attempt.
    public RealtimeClient(FetchMetadata metadata, Runnable connect) {
        this.metadata = metadata;
        this.connect = connect;
    }

    public StreamListener openListener(HttpURLConnection connection) {
        return new StreamListener(connection);
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryableStatus(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    // Backs off one more minute per failed stream, up to an hour.
    public synchronized void recordFailedConnection(Date now) {
        failedStreams++;
        long backoffMillis = Math.min(failedStreams, 60) * 60_000L;
        metadata.setBackoff(failedStreams, new Date(now.getTime() + backoffMillis));
    }

    public static String readErrorBody(InputStream stream) {
        if (stream == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    public synchronized void handleServerError() {
        retriesRemaining = 0;
    }

    public void retryConnection() {
        synchronized (this) {
            if (retriesRemaining <= 0 || connectionRunning) {
                return;
            }
            retriesRemaining--;
        }
        connect.run();
    }

    // Reads the stream's update messages until the server closes it.
    public static final class StreamListener {
        private final HttpURLConnection connection;
        public final List<String> messages = new ArrayList<>();

        StreamListener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // Each non-empty line is only stored as it stands in this stub, unlike Firebase
                // Remote Config's real-time client, which parses each update message as JSON and
                // starts a fetch of the new config.
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        messages.add(line);
                    }
                }
            }
        }
    }
}
