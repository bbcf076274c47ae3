// The older core's helpers under the short name it calls them by: the network check and the signed-in
// user's drawings (the SDK's AppDatabaseConfig does that work), a file name's extension and a null check
// on a required argument.
package i0.b0;

import android.content.Context;

import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.List;
import java.util.Objects;

public final class t {
    private t() {
    }

    public static boolean E0(Context context) {
        return AppDatabaseConfig.isOnline(context);
    }

    public static List<FileEntity> a1(Context context) {
        return AppDatabaseConfig.getUserFiles(context);
    }

    /** A file name's extension, after its last dot; "" when it has none. */
    public static String f0(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public static <T> T q(T value, Object message) {
        return Objects.requireNonNull(value, String.valueOf(message));
    }
}
