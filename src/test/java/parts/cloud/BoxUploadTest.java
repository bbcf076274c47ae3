package parts.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.box.BoxFolderUploadTask;
import app.box.UploadProgressListener;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;

/** Box uploads through the Box SDK, sent to a small upload endpoint on loopback. */
// Under Robolectric: OkHttp and Conscrypt must not start on the plain JVM, where android-all\'s
// android.os.Build cannot initialise and would break the Robolectric tests after this one.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxUploadTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private HttpsServer server;
    private HandshakeCertificates clientCerts;
    private final List<String> bodies = new ArrayList<>();

    /** The progress and cancel state a provider callback sees. */
    static class Recorder implements Callback2<Object, Object> {
        final List<Double> progress = new ArrayList<>();
        boolean cancelled;

        @Override public void onSuccess(Object a, Object b) {}
        @Override public void onError(ErrorCode errorCode) {}
        @Override public boolean isCancelled() { return cancelled; }
        @Override public void onProgress(double p) { progress.add(p); }
    }

    @Before
    public void startServer() throws IOException {
        // The SDK's client speaks TLS only: a certificate for localhost, trusted by the test's client.
        HeldCertificate localhost = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(localhost).build();
        clientCerts = new HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate()).build();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCerts.sslContext()));
        server.createContext("/2.0/files/content", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            bodies.add(exchange.getRequestURI().getPath() + "\n" + body.toString(StandardCharsets.ISO_8859_1));
            byte[] reply = ("{\"total_count\":1,\"entries\":[{\"type\":\"file\",\"id\":\"501\","
                    + "\"name\":\"plan.dwg\",\"size\":5000}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(201, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private BoxAPIConnection connection() {
        BoxAPIConnection api = new BoxAPIConnection("developer-token");
        api.setBaseUploadURL("https://localhost:" + server.getAddress().getPort() + "/");
        api.configureSslCertificatesValidation(clientCerts.trustManager(), (host, session) -> "localhost".equals(host));
        api.setMaxRetryAttempts(0);
        return api;
    }

    @Test
    public void uploadsIntoTheFolderReportingProgress() throws Exception {
        File file = tmp.newFile("plan.dwg");
        byte[] data = new byte[5000];
        java.util.Arrays.fill(data, (byte) 'x');
        Files.write(file.toPath(), data);
        Recorder callback = new Recorder();
        Item folder = new Item("Drawings", "77", true, 0L, 0L, new HashMap<>());

        try (FileInputStream in = new FileInputStream(file)) {
            BoxFile.Info info = (BoxFile.Info) new BoxFolderUploadTask(connection(), folder, in, "plan.dwg", file, callback).invoke();
            assertEquals("501", info.getID());
            assertEquals("plan.dwg", info.getName());
        }
        assertEquals(1, bodies.size());
        String request = bodies.get(0);
        assertTrue(request.contains("\"parent\":{\"id\":\"77\"}"));
        assertTrue(request.contains(new String(data, StandardCharsets.ISO_8859_1)));
        assertFalse(callback.progress.isEmpty());
        for (double p : callback.progress) assertTrue(p > 0 && p <= 1.0);
    }

    @Test
    public void cancelledUploadClosesTheSharedStream() throws Exception {
        File file = tmp.newFile("big.dwg");
        Files.write(file.toPath(), new byte[2048]);
        Recorder callback = new Recorder();
        FileInputStream in = new FileInputStream(file);
        UploadProgressListener listener = new UploadProgressListener(callback, in, file);

        listener.onProgressChanged(512, 2048);
        assertEquals(List.of(0.25), callback.progress);

        callback.cancelled = true;
        listener.onProgressChanged(1024, 2048);
        assertEquals(1, callback.progress.size());
        try {
            in.read();
            org.junit.Assert.fail("the stream should be closed");
        } catch (IOException expected) {
        }
    }
}
