/*
 * Interceptor that gives a call its connection. It checks the call's state under the call's lock,
 * asks the call's ExchangeFinder for a connection and codec, and wraps them in an Exchange that it
 * stores on the call. It then marks both bodies open and hands the exchange on through f_2.a.
 * Connection failures are recorded on the finder and surface as RouteException.
 */
package app.net;

import gq.a0_2;
import gq.o0_2;
import gq.z_2;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.RouteException;

import lq.d_2;
import lq.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectInterceptor implements a0_2 {
    /**
     * Holds no state, so one shared instance serves every chain.
     */
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final o0_2 intercept(z_2 chain) {
        try {
            f_2 realChain = (f_2) chain;
            RealCall call = realChain.a;
            // A call that no longer expects exchanges, or that already has a request or response
            // body open, is rejected before any connection work starts.
            synchronized (call) {
                if (!call.expectMoreExchanges) {
                    throw new IllegalStateException("released");
                }
                if (call.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
            }
            ExchangeFinder exchangeFinder = call.exchangeFinder;
            Intrinsics.checkNotNull(exchangeFinder);
            OkHttpClient client = call.client;
            d_2 codec;
            try {
                // The last findConnection argument is false only when the value read from
                // realChain.e.b equals "GET", and true for any other value, including null.
                codec = exchangeFinder
                        .findConnection(realChain.f, realChain.g, realChain.h, client.pingIntervalMillis(), !Intrinsics.areEqual(realChain.e.b, "GET"))
                        .newCodec(client, realChain);
            } catch (RouteException routeException) {
                // A RouteException is recorded on the finder and rethrown unchanged.
                exchangeFinder.trackFailure(routeException.e);
                throw routeException;
            } catch (IOException exception) {
                exchangeFinder.trackFailure(exception);
                // Any other IOException is recorded as well, then wrapped so that callers only see
                // a RouteException for connect failures.
                throw new RouteException(exception);
            }
            Exchange exchange = new Exchange(call, exchangeFinder, codec);
            call.interceptorScopedExchange = exchange;
            call.exchange = exchange;
            // Setting both flags under the lock makes a later intercept on the same call fail its
            // checks until they are cleared.
            synchronized (call) {
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            // Cancellation is checked only after the exchange is installed on the call, so a
            // canceled call still holds the exchange when "Canceled" is thrown.
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            // The response comes from calling b, with realChain.e, on the object that f_2.a builds
            // from realChain and the new exchange.
            return f_2.a(realChain, 0, exchange, null, 61).b(realChain.e);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
