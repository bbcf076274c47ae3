/*
 * Pairs a mutex with a Crashlytics sessions subscriber that starts null and can be set later.
 * Equality, hashing and the string form all use both fields.
 */
package sessions;

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;

import java.util.Objects;

import sync.MutexLock;

public final class Dependency {
    public final MutexLock mutex;
    public CrashlyticsAppQualitySessionsSubscriber subscriber;

    public Dependency(MutexLock mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof Dependency) && this.mutex.equals(((Dependency) other).mutex) && Objects.equals(this.subscriber, ((Dependency) other).subscriber)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = this.mutex.hashCode();
        // A null subscriber contributes 0, which matches equals treating two null subscribers as
        // equal. For a mutex hash h and no subscriber, the result is 31 * h. Because the
        // subscriber can be set later, the hash changes when it is.
        return (result * 31) + (this.subscriber == null ? 0 : this.subscriber.hashCode());
    }

    public String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
