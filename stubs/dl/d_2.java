// Stand-in for Firebase Remote Config's ConfigCacheClient under a short name (fields renamed): b
// is the storage client it writes through.
package dl;

public class d_2 {
    public final o_2 b;

    public d_2(o_2 storageClient) {
        this.b = storageClient;
    }
}
