/*
 * Builds one of four objects on each get() call, chosen by the fixed caseIndex: an XrefViewModel,
 * a CloudFileManager, a SurveyBannerViewModel, or a FirebasePerformance through
 * FirebasePerformance_Factory.newInstance. The seven providers are stored at construction and read
 * by position, so provider A supplies the first argument of whatever is built, B the second, and
 * so on through G. Every get() asks each provider again and returns a new object; nothing is
 * cached here.
 */
package app.xrefs;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.CompanionHolder;
import app.analytics.NetworkMonitor;
import app.canvas.ServiceRegistry;
import app.cloud2.CloudFileManager;
import app.cloud2.CloudStorageManager;
import app.infobar.InfoBarMessageManager;
import app.main.SettingsManager;
import app.preferences2.PreferenceStorage;
import app.settings.fonts.LocalFontFilesCollection;
import app.settings.flags.FeatureFlagManager;
import app.survey.SurveyBannerViewModel;

public final class ServiceProviderFactory implements dagger.internal.Factory {
    /**
     * Set once from the last constructor argument, even though it is the first field assigned;
     * get() switches on it each time it runs.
     */
    public final int caseIndex;
    /**
     * Providers A to G are untyped, so a mismatch with the chosen case shows up only when get()
     * runs, not when the factory is built.
     */
    public final javax.inject.Provider providerA;
    public final javax.inject.Provider providerB;
    public final javax.inject.Provider providerC;
    public final javax.inject.Provider providerD;
    public final javax.inject.Provider providerE;
    public final javax.inject.Provider providerF;
    public final javax.inject.Provider providerG;
  
    public ServiceProviderFactory(final javax.inject.Provider a, final javax.inject.Provider b, final javax.inject.Provider c, final javax.inject.Provider d, final javax.inject.Provider e, final javax.inject.Provider f, final javax.inject.Provider g, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.providerA = a;
        this.providerB = b;
        this.providerC = c;
        this.providerD = d;
        this.providerE = e;
        this.providerF = f;
        this.providerG = g;
    }
    
    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0: {
                // Java evaluates arguments left to right, so the providers are called in order A
                // to G, and any side effect of one provider's get() happens before the next is
                // asked.
                return new XrefViewModel((AnalyticsReporter)this.providerA.get(), (ServiceRegistry)this.providerB.get(), (XrefResolver)this.providerC.get(), (CloudStorage)this.providerD.get(), (CloudFileManager)this.providerE.get(), (File)this.providerF.get(), (InfoBarMessageManager)this.providerG.get());}
            case 1: {
                // Case 1 reads two File values, from F and then G; swapping those providers swaps
                // which File lands in which constructor slot.
                return new CloudFileManager((AccountStore)this.providerA.get(), (CloudStorageManager)this.providerB.get(), (NetworkMonitor)this.providerC.get(), (LocalFontFilesCollection)this.providerD.get(), (CloudStorage)this.providerE.get(), (File)this.providerF.get(), (File)this.providerG.get());}
            case 2: {
                return new SurveyBannerViewModel((AccountStore)this.providerA.get(), (AnalyticsReporter)this.providerB.get(), (FeatureFlagManager)this.providerC.get(), (PreferenceStorage)this.providerD.get(), (SettingsManager)this.providerE.get(), (CompanionHolder)this.providerF.get(), (NetworkMonitor)this.providerG.get());}
            // Any caseIndex other than 0 to 2 lands here and builds FirebasePerformance. The providers
            // must then give the types cast below, or get() throws ClassCastException.
            default: {
                // B and D are cast to Firebase's own Provider type, so what B and D return must
                // itself be a provider, and newInstance receives those provider objects rather
                // than plain values.
                return FirebasePerformance_Factory.newInstance((FirebaseApp)this.providerA.get(), (Provider)this.providerB.get(), (FirebaseInstallationsApi)this.providerC.get(), (Provider)this.providerD.get(), (RemoteConfigManager)this.providerE.get(), (ConfigResolver)this.providerF.get(), (SessionManager)this.providerG.get());}
        }
    }
}
