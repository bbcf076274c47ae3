// Renamed androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (the profile installer's result and diagnostic reports) with renamed members, handing on to the real interface.
package app.profile;

import androidx.profileinstaller.ProfileInstaller;

public interface ProfileInstallCallback extends ProfileInstaller.DiagnosticsCallback {
    /** onResultReceived */
    void onResultCode(int resultCode, Object extras);

    /** onDiagnosticReceived with DIAGNOSTIC_PROFILE_IS_COMPRESSED */
    void onProfileCompressed();

    @Override
    default void onResultReceived(int code, Object data) {
        onResultCode(code, data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onProfileCompressed();
        }
    }
}
