// Stand-in for Play services' OnFailureListener under a short name (onFailure named h).
package ih;

public interface d_2<T> {
    void h(Exception exception);
}
