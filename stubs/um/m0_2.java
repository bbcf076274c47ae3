// Ktor's HttpTimeout helpers under a short name: a is the timeout logger, a(request, cause) the
// SocketTimeoutException for a request, made by the real HttpTimeoutKt.
package um;

import io.ktor.client.features.HttpTimeoutKt;
import java.io.IOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class m0_2 {
    public static final Logger a = LoggerFactory.getLogger("io.ktor.client.features.HttpTimeout");

    private m0_2() {
    }

    /** SocketTimeoutException(request, cause) */
    public static Throwable a(zm.e_2 request, IOException cause) {
        return HttpTimeoutKt.SocketTimeoutException(request.data, cause);
    }
}
