// Retrofit's Callback under the short name that the older viewer uses.
package s0;

public interface f_2<T> {
    void onResponse(d<T> call, b0<T> response);

    void onFailure(d<T> call, Throwable t);
}
