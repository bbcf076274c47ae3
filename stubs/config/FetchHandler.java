// Stand-in for Firebase Remote Config's ConfigFetchHandler under a given name. No Remote Config
// backend is reached here: a fetch fails with a client exception (the caller records the status).
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.HashMap;

public final class FetchHandler {
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task fetchWithRetry(Task installationTask, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigClientException("No Remote Config backend is available."));
    }
}
