// Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall (package-private there) under a short
// name: a call whose callbacks run on d, the callback executor; the rest hands on to the delegate.
package app.network.retrofit;

import java.io.IOException;
import java.util.concurrent.Executor;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class m_2 implements Call<Object> {
    /** callbackExecutor */
    public final Executor d;
    /** the call this one hands on to */
    public final Call<Object> delegate;

    public m_2(Executor callbackExecutor, Call<Object> delegate) {
        this.d = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        // A null callback is not rejected here, unlike Retrofit, which throws NullPointerException
        // at once; in this stub it fails only later, on the executor, when a result arrives.
        delegate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                d.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(m_2.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(m_2.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                d.execute(() -> callback.onFailure(m_2.this, t));
            }
        });
    }

    @Override
    public Response<Object> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<Object> clone() {
        return new m_2(d, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
