/*
 * Dispatches one Function1 on the int fixed at construction to one of several small callbacks:
 * flag setters on an e_2 receiver, row mappers that turn a c6.a_2 row into a Long, Boolean,
 * ConsentCopies or Preference, listeners that hand a fixed table name such as "Events" to an emit
 * callback, statement handlers on a c6.k_2, Koin module bodies that register bean definitions, and
 * a Ktor logging setup. The caller chooses the behavior once through kind and must then pass
 * invoke the argument type that case casts to. The object keeps no mutable state, so one instance
 * can be called any number of times with the same effect.
 */
package app.setup;

import java.util.Collections;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import android.content.Context;
import android.database.Cursor;

import ao.a0_2;

import app.analytics2.TrackerRepository;
import app.assistant.AssistantWebViewHolder;
import app.async.ConfigRepository;
import com.evrinex.autocadws.BuildConfig;
import app.auth3.ServiceFactories;
import app.config.ServiceHolder;
import app.configuration.service.ConfigurationService;
import app.configuration.service.SourceHolder;
import app.consent.ConsentDataSource;
import app.consent.KtorUserConsentService;
import app.consent2.UserConsentRepository;
import app.consent3.ConsentCopies;
import app.consent3.Preference;
import app.consent5.ConsentViewModel;
import app.di2.ServiceDefinitions;
import app.settings.SettingsStore;
import app.timezone.TimezoneProvider;
import app.model.store.StateStore;
import l8.ValidationService;
import app.session.ConfigSource;
import app.session.WebMessageRouter;
import app.session5.AppLifecycleComponent;
import app.session5.ApplicationRepository;
import app.session5.RepositoryHolder;
import app.session5.SessionRepository;
import app.session5.SessionManager2;
import app.storage.StorageThresholdChecker;
import app.storage.StorageThresholdHolder;
import g8.TimeoutConfig;
import app.tracker.EventTrackerDatasource;
import app.tracker.TrackerStepHandler;
import app.wrapper.TypedHolder;

import analytics2.AnalyticsRepository;

import assistant.AssistantViewModel;

import c6.j;

import mu.c_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.checks.x_2;

import zp.e_2;

public final class ConfigBlock implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other value, for
     * example 29 or -1, falls to the default module body that registers Context and six factories.
     */
    public final int kind;

    /**
     * The marker argument is dropped and only i is kept, so both constructors give the same
     * behavior for the same i.
     */
    public ConfigBlock(kotlin.Function marker, int i) {
        this.kind = i;
    }

    public ConfigBlock(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type it expects, so handing a cursor case an emit callback,
        // for example, throws ClassCastException before any work. Each case then runs
        // Intrinsics.checkNotNullParameter, which names the receiver in the exception message when
        // the argument is null.
        int i = this.kind;
        // Fetched on every call even though only case 24, case 25 and the default use it. Every
        // bean definition below is built with Koin's root scope qualifier, so those beans resolve
        // from the root scope and not from a named one.
        org.koin.core.qualifier.Qualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Boxed into the Boolean branches below whenever a non-null column value is anything other
        // than exactly 1.
        boolean falseValue = false;
        switch (i) {
            case 0:
                e_2 Json = (e_2) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Only flag f is set here; case 28 does exactly the same, while case 27 also sets
                // d and c.
                Json.f = true;
                return a0_2.a;
            case 1:
                e_2 $this$Json = (e_2) obj;
                Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
                // Unlike case 0, this case sets flag a and leaves f untouched.
                $this$Json.a = true;
                return a0_2.a;
            case 2:
                c6.a_2 cursorRow = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow, "cursor");
                // Column 0 is read through a(0). If it is null, Intrinsics.checkNotNull throws
                // NullPointerException instead of returning null, so the query must produce a
                // non-null first column. Case 14 is an identical mapper.
                Long l = cursorRow.a(0);
                Intrinsics.checkNotNull(l);
                return l;
            case 3:
                Function1 emit = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit, "emit");
                // Cases 3, 5, 6 and 7 each pass the same fixed name "Events" to the callback, once
                // per call.
                emit.invoke("Events");
                return a0_2.a;
            case 4:
                c6.k_2 sqlStatement = (c6.k_2) obj;
                Intrinsics.checkNotNullParameter(sqlStatement, "$this$execute");
                // Calls b on the statement with 0 and 1L; case 16 makes the identical call on its
                // own statement.
                sqlStatement.b(0, 1L);
                return a0_2.a;
            case 5:
                Function1 emit2 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit2, "emit");
                emit2.invoke("Events");
                return a0_2.a;
            case 6:
                Function1 emit3 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit3, "emit");
                emit3.invoke("Events");
                return a0_2.a;
            case 7:
                Function1 emit4 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit4, "emit");
                emit4.invoke("Events");
                return a0_2.a;
            case 8:
                c6.a_2 cursorRow2 = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow2, "cursor");
                // Field a of the row object holds the Android Cursor, which is read directly here
                // rather than through the row's a(...) and b(...) helpers.
                Cursor cursor = cursorRow2.a;
                Boolean b1;
                // A SQL null stays null, so the check below can reject it. Otherwise only exactly
                // 1 maps to true: 0 gives false, and 2 or -1 also give false. Case 19 repeats this
                // mapping.
                if (cursor.isNull(0)) {
                    b1 = null;
                } else {
                    b1 = cursor.getLong(0) == 1L ? true : falseValue;
                }
                // A null column therefore ends in NullPointerException rather than in a null
                // Boolean reaching the caller.
                Intrinsics.checkNotNull(b1);
                return b1;
            case 9:
                Function1 emit5 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit5, "emit");
                // Cases 9 and 10 both pass "Configurations" to the callback, once per call.
                emit5.invoke("Configurations");
                return a0_2.a;
            case 10:
                Function1 emit6 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit6, "emit");
                emit6.invoke("Configurations");
                return a0_2.a;
            case 11:
                Function1 emit7 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit7, "emit");
                // Cases 11 and 12 both pass "ConsentCopies" to the callback, once per call.
                emit7.invoke("ConsentCopies");
                return a0_2.a;
            case 12:
                Function1 emit8 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit8, "emit");
                emit8.invoke("ConsentCopies");
                return a0_2.a;
            case 13:
                c6.a_2 cursorRow3 = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow3, "cursor");
                String string = cursorRow3.b(0);
                Intrinsics.checkNotNull(string);
                // Columns 0 to 7 are read in that order, straight into the constructor's argument
                // order, so the query's column order must match. Only column 0 goes through Intrinsics.checkNotNull;
                // columns 1 to 7 are passed on as read.
                return new ConsentCopies(string, cursorRow3.b(1), cursorRow3.b(2), cursorRow3.b(3), cursorRow3.b(4), cursorRow3.b(5), cursorRow3.b(6), cursorRow3.b(7));
            case 14:
                c6.a_2 cursorRow4 = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow4, "cursor");
                // Same mapping as case 2: column 0 as a Long, with a null value rejected by
                // NullPointerException.
                Long l3 = cursorRow4.a(0);
                Intrinsics.checkNotNull(l3);
                return l3;
            case 15:
                Function1 emit9 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit9, "emit");
                // Cases 15, 17, 18 and 20 each pass "PreConsentEvents" to the callback, once per
                // call.
                emit9.invoke("PreConsentEvents");
                return a0_2.a;
            case 16:
                c6.k_2 sqlStatement2 = (c6.k_2) obj;
                Intrinsics.checkNotNullParameter(sqlStatement2, "$this$execute");
                sqlStatement2.b(0, 1L);
                return a0_2.a;
            case 17:
                Function1 emit10 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit10, "emit");
                emit10.invoke("PreConsentEvents");
                return a0_2.a;
            case 18:
                Function1 emit11 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit11, "emit");
                emit11.invoke("PreConsentEvents");
                return a0_2.a;
            case 19:
                c6.a_2 cursorRow5 = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow5, "cursor");
                // Same integer-to-Boolean mapping as case 8: exactly 1 gives true, any other
                // non-null value gives false, and null throws.
                Cursor cursor2 = cursorRow5.a;
                Boolean b2;
                if (cursor2.isNull(0)) {
                    b2 = null;
                } else {
                    b2 = cursor2.getLong(0) == 1L ? true : falseValue;
                }
                Intrinsics.checkNotNull(b2);
                return b2;
            case 20:
                Function1 emit12 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit12, "emit");
                emit12.invoke("PreConsentEvents");
                return a0_2.a;
            case 21:
                Function1 emit13 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit13, "emit");
                // Cases 21 and 22 both pass "Preference" to the callback, once per call.
                emit13.invoke("Preference");
                return a0_2.a;
            case 22:
                Function1 emit14 = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit14, "emit");
                emit14.invoke("Preference");
                return a0_2.a;
            case 23:
                c6.a_2 cursorRow6 = (c6.a_2) obj;
                Intrinsics.checkNotNullParameter(cursorRow6, "cursor");
                // Columns 0 and 3 are read through b, and columns 1 and 2 through a, in the
                // constructor's argument order. None of them is null-checked, so nulls go straight
                // into Preference, and reordering the query's columns would shift every argument.
                return new Preference(cursorRow6.b(0), cursorRow6.a(1), cursorRow6.a(2), cursorRow6.b(3));
            case 24:
                ou.a_2 $this$module = (ou.a_2) obj;
                Intrinsics.checkNotNullParameter($this$module, "$this$module");
                // Registers seven definitions: one singleton for j, then six factories. Each type
                // is paired with the ServiceDefinitions built on the line just above it, numbered
                // 0 to 6 in the same order as the types.
                ServiceDefinitions service1 = new ServiceDefinitions(0);
                Kind singleton = Kind.Singleton;
                // The BeanDefinition arguments are, in order: the root scope, the primary type, no
                // qualifier, the definition, the kind and an empty list of secondary types.
                BeanDefinition beanDefinition1 = new BeanDefinition(scopeQualifier, x_2.a(j.class), null, service1, singleton, Collections.emptyList());
                // Singleton definitions are wrapped in c_2 and factory definitions in mu.a_2
                // before they are added through the module's a method. Cases 25 and the default
                // follow the same pattern.
                $this$module.a(new c_2(beanDefinition1));
                ServiceDefinitions service2 = new ServiceDefinitions(1);
                Kind factory = Kind.Factory;
                // Kind.Factory makes Koin build a new instance on each lookup, whereas the
                // singleton above is created once and then reused.
                BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier, x_2.a(StorageThresholdHolder.class), null, service2, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition2));
                ServiceDefinitions service3 = new ServiceDefinitions(2);
                BeanDefinition beanDefinition3 = new BeanDefinition(scopeQualifier, x_2.a(ConsentViewModel.class), null, service3, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition3));
                ServiceDefinitions service4 = new ServiceDefinitions(3);
                BeanDefinition beanDefinition4 = new BeanDefinition(scopeQualifier, x_2.a(SettingsStore.class), null, service4, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition4));
                ServiceDefinitions service5 = new ServiceDefinitions(4);
                BeanDefinition beanDefinition5 = new BeanDefinition(scopeQualifier, x_2.a(AssistantViewModel.class), null, service5, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition5));
                ServiceDefinitions service6 = new ServiceDefinitions(5);
                BeanDefinition beanDefinition6 = new BeanDefinition(scopeQualifier, x_2.a(ApplicationRepository.class), null, service6, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition6));
                ServiceDefinitions service7 = new ServiceDefinitions(6);
                BeanDefinition beanDefinition7 = new BeanDefinition(scopeQualifier, x_2.a(ServiceHolder.class), null, service7, factory, Collections.emptyList());
                $this$module.a(new mu.a_2(beanDefinition7));
                return a0_2.a;
            case 25:
                ou.a_2 $this$module2 = (ou.a_2) obj;
                Intrinsics.checkNotNullParameter($this$module2, "$this$module");
                // Registers 22 singletons. Their ServiceDefinitions numbers run 22, 10, 13 to 16,
                // 18 to 21, 23 to 29, then 7 to 9, 11 and 12, so a type's pairing comes from the
                // line above it, not from the order of the numbers.
                ServiceDefinitions service8 = new ServiceDefinitions(22);
                Kind singleton2 = Kind.Singleton;
                // Koin creates each of these singletons once, on first lookup, and every later
                // lookup receives that same instance.
                BeanDefinition beanDefinition8 = new BeanDefinition(scopeQualifier, x_2.a(AnalyticsRepository.class), null, service8, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition8));
                ServiceDefinitions service9 = new ServiceDefinitions(10);
                BeanDefinition beanDefinition9 = new BeanDefinition(scopeQualifier, x_2.a(StateStore.class), null, service9, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition9));
                ServiceDefinitions service10 = new ServiceDefinitions(13);
                BeanDefinition beanDefinition10 = new BeanDefinition(scopeQualifier, x_2.a(TrackerStepHandler.class), null, service10, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition10));
                ServiceDefinitions service11 = new ServiceDefinitions(14);
                BeanDefinition beanDefinition11 = new BeanDefinition(scopeQualifier, x_2.a(KtorUserConsentService.class), null, service11, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition11));
                ServiceDefinitions service12 = new ServiceDefinitions(15);
                BeanDefinition beanDefinition12 = new BeanDefinition(scopeQualifier, x_2.a(ConfigurationService.class), null, service12, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition12));
                ServiceDefinitions service13 = new ServiceDefinitions(16);
                BeanDefinition beanDefinition13 = new BeanDefinition(scopeQualifier, x_2.a(EventTrackerDatasource.class), null, service13, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition13));
                ServiceDefinitions service14 = new ServiceDefinitions(18);
                BeanDefinition beanDefinition14 = new BeanDefinition(scopeQualifier, x_2.a(ConsentDataSource.class), null, service14, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition14));
                ServiceDefinitions service15 = new ServiceDefinitions(19);
                BeanDefinition beanDefinition15 = new BeanDefinition(scopeQualifier, x_2.a(SourceHolder.class), null, service15, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition15));
                ServiceDefinitions service16 = new ServiceDefinitions(20);
                BeanDefinition beanDefinition16 = new BeanDefinition(scopeQualifier, x_2.a(ConfigSource.class), null, service16, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition16));
                ServiceDefinitions service17 = new ServiceDefinitions(21);
                BeanDefinition beanDefinition17 = new BeanDefinition(scopeQualifier, x_2.a(ValidationService.class), null, service17, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition17));
                ServiceDefinitions service18 = new ServiceDefinitions(23);
                BeanDefinition beanDefinition18 = new BeanDefinition(scopeQualifier, x_2.a(StorageThresholdChecker.class), null, service18, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition18));
                ServiceDefinitions service19 = new ServiceDefinitions(24);
                BeanDefinition beanDefinition19 = new BeanDefinition(scopeQualifier, x_2.a(TrackerRepository.class), null, service19, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition19));
                ServiceDefinitions service20 = new ServiceDefinitions(25);
                BeanDefinition beanDefinition20 = new BeanDefinition(scopeQualifier, x_2.a(UserConsentRepository.class), null, service20, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition20));
                ServiceDefinitions service21 = new ServiceDefinitions(26);
                BeanDefinition beanDefinition21 = new BeanDefinition(scopeQualifier, x_2.a(ConfigRepository.class), null, service21, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition21));
                ServiceDefinitions service22 = new ServiceDefinitions(27);
                BeanDefinition beanDefinition22 = new BeanDefinition(scopeQualifier, x_2.a(AssistantWebViewHolder.class), null, service22, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition22));
                ServiceDefinitions service23 = new ServiceDefinitions(28);
                BeanDefinition beanDefinition23 = new BeanDefinition(scopeQualifier, x_2.a(WebMessageRouter.class), null, service23, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition23));
                ServiceDefinitions service24 = new ServiceDefinitions(29);
                BeanDefinition beanDefinition24 = new BeanDefinition(scopeQualifier, x_2.a(TimeoutConfig.class), null, service24, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition24));
                ServiceDefinitions service25 = new ServiceDefinitions(7);
                BeanDefinition beanDefinition25 = new BeanDefinition(scopeQualifier, x_2.a(RepositoryHolder.class), null, service25, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition25));
                ServiceDefinitions service26 = new ServiceDefinitions(8);
                BeanDefinition beanDefinition26 = new BeanDefinition(scopeQualifier, x_2.a(SessionManager2.class), null, service26, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition26));
                ServiceDefinitions service27 = new ServiceDefinitions(9);
                BeanDefinition beanDefinition27 = new BeanDefinition(scopeQualifier, x_2.a(SessionRepository.class), null, service27, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition27));
                ServiceDefinitions service28 = new ServiceDefinitions(11);
                // AppLifecycleComponent is a singleton here but a factory in the default case, so
                // which kind a lookup sees depends on which modules are loaded together and on
                // Koin's override handling.
                BeanDefinition beanDefinition28 = new BeanDefinition(scopeQualifier, x_2.a(AppLifecycleComponent.class), null, service28, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition28));
                ServiceDefinitions service29 = new ServiceDefinitions(12);
                BeanDefinition beanDefinition29 = new BeanDefinition(scopeQualifier, x_2.a(TimezoneProvider.class), null, service29, singleton2, Collections.emptyList());
                $this$module2.a(new c_2(beanDefinition29));
                return a0_2.a;
            case 26:
                io.ktor.client.features.logging.Logging.Config $this$install = (io.ktor.client.features.logging.Logging.Config) obj;
                Intrinsics.checkNotNullParameter($this$install, "$this$install");
                // TypedHolder(28) is installed as the Ktor Logger, which receives whatever lines
                // the configured level lets through.
                $this$install.setLogger(new TypedHolder(28));
                // equals is case-sensitive, so only the exact flavor "STG" logs everything. Every
                // other flavor, such as "stg" or "PROD", logs nothing.
                $this$install.setLevel(BuildConfig.FLAVOR_environment.equals("STG") ? io.ktor.client.features.logging.LogLevel.ALL : io.ktor.client.features.logging.LogLevel.NONE);
                return a0_2.a;
            case 27:
                e_2 $this$Json2 = (e_2) obj;
                Intrinsics.checkNotNullParameter($this$Json2, "$this$Json");
                // Sets f, d and c together; any other flags keep the values the receiver already
                // held.
                $this$Json2.f = true;
                $this$Json2.d = true;
                $this$Json2.c = true;
                return a0_2.a;
            case 28:
                e_2 $this$Json3 = (e_2) obj;
                Intrinsics.checkNotNullParameter($this$Json3, "$this$Json");
                // Identical to case 0: only f is set.
                $this$Json3.f = true;
                return a0_2.a;
            default:
                ou.a_2 $this$module3 = (ou.a_2) obj;
                Intrinsics.checkNotNullParameter($this$module3, "$this$module");
                // Any kind outside 0 to 28 lands here. It registers a Context singleton built by
                // ServiceFactories(0), then six factories built by ServiceFactories 1 to 6. This
                // mirrors case 24, except that the last factory here is AppLifecycleComponent
                // where case 24 has ServiceHolder, and the singleton is Context instead of j.
                ServiceFactories service30 = new ServiceFactories(0);
                Kind singleton3 = Kind.Singleton;
                BeanDefinition beanDefinition30 = new BeanDefinition(scopeQualifier, x_2.a(Context.class), null, service30, singleton3, Collections.emptyList());
                $this$module3.a(new c_2(beanDefinition30));
                ServiceFactories factoryKt1 = new ServiceFactories(1);
                Kind factory2 = Kind.Factory;
                // StorageThresholdHolder, ConsentViewModel, SettingsStore, AssistantViewModel and
                // ApplicationRepository are also registered as factories in case 24, but with
                // ServiceDefinitions as their definitions instead of ServiceFactories.
                BeanDefinition beanDefinition31 = new BeanDefinition(scopeQualifier, x_2.a(StorageThresholdHolder.class), null, factoryKt1, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition31));
                ServiceFactories factoryKt2 = new ServiceFactories(2);
                BeanDefinition beanDefinition32 = new BeanDefinition(scopeQualifier, x_2.a(ConsentViewModel.class), null, factoryKt2, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition32));
                ServiceFactories factoryKt3 = new ServiceFactories(3);
                BeanDefinition beanDefinition33 = new BeanDefinition(scopeQualifier, x_2.a(SettingsStore.class), null, factoryKt3, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition33));
                ServiceFactories factoryKt4 = new ServiceFactories(4);
                BeanDefinition beanDefinition34 = new BeanDefinition(scopeQualifier, x_2.a(AssistantViewModel.class), null, factoryKt4, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition34));
                ServiceFactories factoryKt5 = new ServiceFactories(5);
                BeanDefinition beanDefinition35 = new BeanDefinition(scopeQualifier, x_2.a(ApplicationRepository.class), null, factoryKt5, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition35));
                ServiceFactories factoryKt6 = new ServiceFactories(6);
                BeanDefinition beanDefinition36 = new BeanDefinition(scopeQualifier, x_2.a(AppLifecycleComponent.class), null, factoryKt6, factory2, Collections.emptyList());
                $this$module3.a(new mu.a_2(beanDefinition36));
                return a0_2.a;
        }
    }
}
