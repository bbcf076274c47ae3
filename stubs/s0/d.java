// Retrofit's Call under the short name that the older viewer uses: G0 is enqueue, its answer comes
// to an s0.f_2 callback as an s0.b0 response.
package s0;

public class d<T> {
    private final retrofit2.Call<T> call;

    public d(retrofit2.Call<T> call) {
        this.call = call;
    }

    public void G0(final f_2<T> callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> ignored, retrofit2.Response<T> response) {
                callback.onResponse(d.this, new b0<>(response));
            }

            @Override
            public void onFailure(retrofit2.Call<T> ignored, Throwable t) {
                callback.onFailure(d.this, t);
            }
        });
    }
}
