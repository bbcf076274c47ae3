// Stand-in for the Drive v3 client (Drive) under a short name, handing on to the real
// com.google.api.services.drive.Drive. c is the service path ("drive/v3/"). The root URL comes
// from the "gdrive.root.url" setting when set (a loopback replacement in tests and runs),
// otherwise the library's default Google endpoint.
package ij;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.Drive;

public final class k_2 {
    public final Drive drive;
    /** getServicePath */
    public final String c;

    public k_2(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer credential) {
        Drive.Builder builder = new Drive.Builder(transport, jsonFactory, credential);
        String rootUrl = System.getProperty("gdrive.root.url");
        if (rootUrl != null && !rootUrl.isEmpty()) {
            builder.setRootUrl(rootUrl.endsWith("/") ? rootUrl : rootUrl + "/");
        }
        this.drive = builder.build();
        this.c = drive.getServicePath();
    }
}
