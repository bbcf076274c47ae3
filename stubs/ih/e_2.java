// Stand-in for Play services' OnSuccessListener under a short name.
package ih;

public interface e_2<T> {
    void onSuccess(T result);
}
