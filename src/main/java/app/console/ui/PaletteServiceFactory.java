package app.console.ui;

import app.dorlara.ToolsDataStore;
import android.content.Context;

import app.analytics.SystemWrapper;
import app.auth3.AdpTokenManager;
import app.canvas.MetricsProvider;
import app.canvas.tasks.TraceSettingsViewModel;
import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import app.darwin.survey.TrialOnBoardingViewModel;
import app.di.UserSettingsSync;
import app.di3.AppModule;
import app.preferences2.PreferenceStorage;
import app.settings.flags.FeatureFlagManager;
import app.settings.flags.FeatureFlagsViewModel;

import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import filepicker.FilePickerViewModel;

import kd.WifiDeviceManager;

/**
 * One factory of the application and session graphs for many of their single-input provisions;
 * kind picks what get() builds from the one provider it holds (a Context, the session's
 * CloudFileManager, the flag manager or the settings sync). The module, where given, only marks a
 * module provision. Each get() builds a new object.
 */
public final class PaletteServiceFactory implements lm.b_2 {
    public final int kind;
    public final zn.a_2 provider;

    public PaletteServiceFactory(zn.a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public PaletteServiceFactory(AppModule module, zn.a_2 provider, int kind) {
        this(provider, kind);
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The session graph's plugin provider holds the drawing's ServiceRegistry.
                return new ConsolePaletteViewModel((app.canvas.ServiceRegistry) provider.get());
            case 1:
                return new SystemWrapper();
            case 2:
                return new MetricsProvider();
            case 3:
                return new TraceSettingsViewModel();
            case 4:
                try {
                    return new WifiDeviceManager((Context) provider.get());
                } catch (Exception e) {
                    throw new IllegalStateException("Wi-Fi device manager could not start", e);
                }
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
            case 12:
                return AgeSignalsManagerFactory.create((Context) provider.get());
            case 13:
                return AppUpdateManagerFactory.create((Context) provider.get());
            case 18:
                return new FeatureFlagsViewModel((FeatureFlagManager) provider.get());
            case 19:
                return new TrialOnBoardingViewModel((UserSettingsSync) provider.get());
            default:
                // Kinds 5, 11 and 14 to 17: no caller in the app says what they build.
                throw new IllegalStateException("No provision for kind " + kind);
        }
    }
}
