// Stand-in for ktor's URLBuilder under a renamed name: the parts of a URL being built, which
// app.common.NumberField reads and writes (protocol, user info, host, port, path segments, query, fragment).
package http;

import java.util.ArrayList;
import java.util.List;

import httpparams.ParametersBuilder;

public class Url {
    public Protocol protocol = Protocol.HTTP;
    public String host = "localhost";
    public int port;
    public String user;
    public String password;
    public List<String> pathSegments = new ArrayList<>();
    public ParametersBuilder parameters = new ParametersBuilder();
    public String fragment = "";
    public boolean trailingQuery;

    /** A URL scheme and its default port. */
    public static final class Protocol {
        public static final Protocol HTTP = new Protocol("http", 80);
        public static final Protocol HTTPS = new Protocol("https", 443);

        public final String name;
        public final int defaultPort;

        public Protocol(String name, int defaultPort) {
            this.name = name;
            this.defaultPort = defaultPort;
        }
    }
}
