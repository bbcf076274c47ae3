package app.console.ui;

import app.dorlara.ToolsDataStore;
import android.content.Context;

import app.analytics.NavigationBarChecker;
import app.auth3.AdpTokenManager;
import app.canvas.tasks.TraceSettingsViewModel;
import app.cloud2.CloudFileManager;
import app.cloud2.ForgeItemResolver;
import app.cloud2.CoroutinesDispatcherProvider;
import app.darwin.survey.TrialOnBoardingViewModel;
import app.dependencies.DriveAuthProvider;
import app.di.UserSettingsSync;
import app.di3.AppModule;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;
import app.settings.flags.FeatureFlagsViewModel;
import app.settings.fonts.LocalFontFilesCollection;

import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider;
import com.evrinex.autocad.crosscloudfs.box.BoxProvider;
import com.evrinex.autocad.crosscloudfs.forge.ForgeProvider;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;
import com.evrinex.autocadws.R;

import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import filepicker.FilePickerViewModel;

import java.io.File;

import kd.WifiDeviceManager;

/**
 * One factory of the application and session graphs for many of their single-input provisions;
 * kind picks what get() builds from the one provider it holds (a Context, the session's
 * CloudFileManager, the sign-in API, the environment, the flag manager or the settings sync). The module, where given, only marks a
 * module provision. Each get() builds a new object.
 */
public final class PaletteServiceFactory implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider provider;

    public PaletteServiceFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public PaletteServiceFactory(AppModule module, javax.inject.Provider provider, int kind) {
        this(provider, kind);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The session graph's plugin provider holds the drawing's ServiceRegistry.
                return new ConsolePaletteViewModel((app.canvas.ServiceRegistry) provider.get());
            case 1:
                // The user's font files, which the file manager counts in and clears with the cache.
                return new LocalFontFilesCollection(new File(((Context) provider.get()).getFilesDir(), "fonts"));
            case 2:
                return new NavigationBarChecker((Context) provider.get());
            case 3:
                return new TraceSettingsViewModel();
            case 4:
                try {
                    return new WifiDeviceManager((Context) provider.get());
                } catch (Exception e) {
                    throw new IllegalStateException("Wi-Fi device manager could not start", e);
                }
            case 5:
                return new ForgeItemResolver((CloudFileManager) provider.get());
            case 6:
                // The drawing tools' usage store that the toolbar and sources view models take.
                return new ToolsDataStore();
            case 7:
                return new FeatureFlagStore((Context) provider.get());
            case 8:
                return new PreferenceStorage((Context) provider.get());
            case 9:
                return new FilePickerViewModel((CloudFileManager) provider.get(), new CoroutinesDispatcherProvider());
            case 10:
                return new AdpTokenManager();
            case 11:
                return new AutodeskDriveProvider(new DriveAuthProvider((AcadAuth) provider.get(), 0));
            case 12:
                return AgeSignalsManagerFactory.create((Context) provider.get());
            case 13:
                return AppUpdateManagerFactory.create((Context) provider.get());
            case 14: {
                Context context = (Context) provider.get();
                return new BoxProvider(context, context.getString(R.string.box_client_id), context.getString(R.string.box_client_secret));
            }
            case 15:
                return new ForgeProvider(new DriveAuthProvider((AcadAuth) provider.get(), 1));
            case 16:
                return ((Environment) provider.get()).getUserProfileUri();
            case 18:
                return new FeatureFlagsViewModel((FeatureFlagManager) provider.get());
            case 19:
                return new TrialOnBoardingViewModel((UserSettingsSync) provider.get());
            default:
                // Kind 17 (the app graph's storage): nothing reads what it builds.
                throw new IllegalStateException("No provision for kind " + kind);
        }
    }
}
