package app.core.shared;

import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.model.entities.UserEntity;

/**
 * The signed-in user as the older viewer reads it: the SDK's stored user.
 */
public final class AnalyticsSession {
    private AnalyticsSession() {
    }

    /** The user's id; 0 when no one is signed in. */
    public static int getUserId() {
        UserEntity user = user();
        return user == null ? 0 : user.id;
    }

    /** The user's name; null when no one is signed in. */
    public static String getUserName() {
        UserEntity user = user();
        return user == null ? null : user.username;
    }

    /** The user's subscription level (0 basic, 10 pro, 15 pro plus); 0 when no one is signed in. */
    public static int getPlan() {
        UserEntity user = user();
        return user == null || user.subscriptionsInfo == null ? 0 : user.subscriptionsInfo.level;
    }

    private static UserEntity user() {
        try {
            return SdkManager.getInstance().userInfo;
        } catch (IllegalStateException notStarted) {
            return null;
        }
    }
}
