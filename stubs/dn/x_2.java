// Ktor's HttpStatusCode under a short name (value named d, OK k, NotFound y), holding the real code.
package dn;

import io.ktor.http.HttpStatusCode;

public final class x_2 {
    public static final x_2 k = new x_2(HttpStatusCode.Companion.getOK());
    public static final x_2 y = new x_2(HttpStatusCode.Companion.getNotFound());

    public final HttpStatusCode status;
    public final int d;

    public x_2(HttpStatusCode status) {
        this.status = status;
        this.d = status.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof x_2 && status.equals(((x_2) other).status);
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    @Override
    public String toString() {
        return status.toString();
    }
}
