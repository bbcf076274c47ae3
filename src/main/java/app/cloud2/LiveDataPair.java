/*
 * Holds two lifecycle objects, mutableData and liveData, with no null checks and identity
 * equality.
 */
package app.cloud2;

public final class LiveDataPair {
    public final androidx.lifecycle.k0_2 mutableData;
    public final androidx.lifecycle.j0_2 liveData;

    public LiveDataPair(final androidx.lifecycle.k0_2 mutableData, final androidx.lifecycle.j0_2 liveData) {
        this.mutableData = mutableData;
        this.liveData = liveData;
    }
}
