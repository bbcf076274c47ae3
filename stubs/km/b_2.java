// Stand-in for the Google API client's GoogleAccountCredential (Android) under a short name, with
// its fields set one by one as its callers do: d the context, e the "oauth2: ..." scope, k the
// selected account name. Each request is initialized by the real
// com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential built from them.
package km;

import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

public final class b_2 implements HttpRequestInitializer {
    public Context d;
    public String e;
    public String k;

    @Override
    public void initialize(HttpRequest request) throws IOException {
        GoogleAccountCredential credential = new GoogleAccountCredential(d, e);
        credential.setSelectedAccountName(k);
        credential.initialize(request);
    }
}
