/*
 * Exchange has three constructors. The main one ties a RealCall, its ExchangeFinder and a codec
 * together; the other two put a parent Exchange in call and only set the duplex and failed flags.
 * Its fields are typed Object and each method casts them to the type it needs. putValue and
 * storeValue treat codec as a LinkedHashMap and finder as a String key. createRequestBody,
 * readResponseHeaders and trackFailure treat codec as d_2 and finder as ExchangeFinder. Failures
 * seen by finishExchange and readResponseHeaders go through trackFailure, which updates the
 * connection's counters under the connection's lock.
 */
package app.net;

import gq.i0_2;
import gq.m0_2;
import gq.n0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

import vq.x_2;

import lq.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class Exchange {

    /**
     * The main constructor puts the RealCall here; the other two put the parent Exchange here.
     */
    public final Object call;

    public Object finder;

    public boolean failed;

    public boolean duplex;

    public Object codec;

    public Object pending;

    public Exchange(
            RealCall call,
            ExchangeFinder finder,
            d_2 codec
    ) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.call = call;
        this.finder = finder;
        this.codec = codec;
        // pending starts as the RealConnection that codec.f() returns, the same call that
        // trackFailure uses.
        pending = codec.f();
    }

    /**
     * Gives duplex false and failed false. storeValue then overwrites repeated keys instead of
     * collecting them.
     */
    public Exchange(Exchange parent) {
        this.call = parent;
        duplex = false;
        failed = false;
    }

    /**
     * Gives duplex true and takes failed from the caller, which decides whether storeValue merges
     * repeated keys.
     */
    public Exchange(Exchange parent, boolean failed) {
        this.call = parent;
        duplex = true;
        this.failed = failed;
    }

    /**
     * Collects values per name in the map held in codec. The first value for a name is stored
     * as-is, a second one turns the entry into an ArrayList of both, and later ones are appended.
     * For example, a then b under "x" gives [a, b], and c then gives [a, b, c]. If the earlier
     * value was itself a List, the new value is appended to that list.
     */
    public void putValue(Object value, String name) {
        LinkedHashMap map = (LinkedHashMap) codec;
        if (map == null) {
            map = new LinkedHashMap();
            codec = map;
            map.put(name, value);
            return;
        }

        // put has already overwritten the entry. The branches below restore it as a merged list. A
        // null result means the name had no value or held null, and the new value simply stays.
        Object current = map.put(name, value);

        if (current == null) {
            return;
        }

        if (current instanceof List) {
            ((List) current).add(value);
            ((LinkedHashMap) codec).put(name, current);
        } else {
            ArrayList elements = new ArrayList();
            elements.add(current);
            elements.add(value);
            ((LinkedHashMap) codec).put(name, elements);
        }
    }

    /**
     * The list is created the first time anything is added.
     */
    public void addPending(Object pending) {
        if ((ArrayList) this.pending == null) {
            this.pending = new ArrayList();
        }
        ((ArrayList)this.pending).add(pending);
    }

    /**
     * The cause is recorded before RealCall.finish runs. Note that finish takes responseDone
     * before requestDone. Its return value is passed straight back.
     */
    public IOException finishExchange(boolean requestDone, boolean responseDone, IOException cause) {
        RealCall realCall = (RealCall) call;

        if (cause != null) {
            trackFailure(cause);
        }

        return realCall.finish(
                this,
                responseDone,
                requestDone,
                cause
        );
    }

    /**
     * The request's field d must be non-null. Its contentLength goes to both the codec and the
     * RequestBodySink, so the sink checks writes against the same length the codec was told.
     */
    public RequestBodySink createRequestBody(i0_2 request, boolean duplex) {
        Intrinsics.checkNotNullParameter(request, "request");

        this.duplex = duplex;

        m0_2 body = request.d;
        Intrinsics.checkNotNull(body);

        long contentLength = body.contentLength();

        x_2 requestBody =
                ((d_2) codec)
                        .b(request, contentLength);

        return new RequestBodySink(
                this,
                requestBody,
                contentLength
        );
    }

    /**
     * Consumes the pending key held in finder. The key must be non-null and is cleared after use,
     * so every value needs a fresh key. When failed is true, a repeated key collects its values
     * into a list through putValue; otherwise the later value replaces the earlier one.
     */
    public void storeValue(Object value) {
        String key = (String) finder;
        Objects.requireNonNull(key);
        finder = null;

        if (failed) {
            putValue(value, key);
            return;
        }

        if ((LinkedHashMap) codec == null) {
            codec = new LinkedHashMap();
        }

        ((LinkedHashMap) codec).put(key, value);
    }

    /**
     * A non-null builder gets this exchange in its m field. A null result is returned without
     * change. An IOException is recorded through trackFailure before it is rethrown.
     */
    public n0_2 readResponseHeaders(boolean provideHeaders) {
        try {
            try {
                // Lets the IOException catch below compile
                if (false) {
                    throw (IOException) null;
                }
                n0_2 builder =
                        ((d_2) codec).e(provideHeaders);

                if (builder != null) {
                    builder.m = this;
                }

                return builder;
            } catch (IOException exception) {
                trackFailure(exception);
                throw exception;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Marks this exchange failed and forwards the failure to the finder. It then adjusts the
     * current connection under its lock, so that concurrent exchanges on the same connection see
     * consistent counters.
     */
    public void trackFailure(IOException exception) {
        failed = true;

        ((ExchangeFinder) finder).trackFailure(exception);

        RealConnection currentConnection = ((d_2) codec).f();
        RealCall realCall = (RealCall) call;

        synchronized (currentConnection) {
            if (exception instanceof StreamResetException) {
                StreamResetException reset = (StreamResetException) exception;

                // When d is 8, the first such reset is only counted. From the second one on, the
                // connection refuses new exchanges and counts a route failure.
                if (reset.d == 8) {
                    currentConnection.refusedStreamCount += 1;
                    if (currentConnection.refusedStreamCount > 1) {
                        currentConnection.noNewExchanges = true;
                        currentConnection.routeFailureCount += 1;
                    }
                } else if (reset.d != 9 || !realCall.canceled) {
                    currentConnection.noNewExchanges = true;
                    currentConnection.routeFailureCount += 1;
                }
            } else if (
                    currentConnection.http2Connection == null ||
                            exception instanceof ConnectionShutdownException
            ) {
                currentConnection.noNewExchanges = true;

                // For a non-HTTP/2 connection or a shutdown, the route failure is recorded with
                // the client only while the connection has no allocations.
                if (currentConnection.allocationCount == 0) {
                    RealConnection.recordRouteFailure(
                            realCall.client,
                            currentConnection.route,
                            exception
                    );
                    currentConnection.routeFailureCount += 1;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
