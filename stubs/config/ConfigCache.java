// Stand-in for Firebase Remote Config's ConfigCacheClient under a given name: the task holding
// the last stored snapshot.
package config;

import com.google.android.gms.tasks.Task;

public final class ConfigCache {
    public Task cachedTask;
}
