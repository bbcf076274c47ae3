/*
 * Keeps the signed-in account and its subscription state in one lazily opened SharedPreferences
 * file, using one wrapper per key plus in-memory caches for the account, the user id, the
 * subscription type and a snapshot of the previous paid subscription. The constructor restores the
 * user id, analytics id and pref_autodesk_id value from the separate keys or from the serialized
 * account, rebuilds the account when only the keys exist, and then opens a ServiceComponent
 * session that is mirrored in the static ComponentHolder.component. setAccount and
 * updateSubscription are the write paths: the first stores the account as JSON and replaces the
 * session, and the second copies a SubscriptionInfo into the separate keys. Both then pass the
 * account to accountLiveData through j. The read methods rebuild SubscriptionInfo, feature lists
 * and the derived checks (authorized, trial, TFLEX, can use app) from those keys, and clear and
 * removeAccount drop the caches and the session together.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.k0_2;

import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import app.checks.MutablePropertyReference1Impl;
import app.cloud2.Feature;
import app.cloud2.FeatureRegistry;
import app.cloud2.FeatureRegistryCompanion;
import collections.CollectionJoiner;
import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.dependencies.AppComponent;
import app.dependencies.ServiceComponent;
import app.injection.ComponentHolder;
import app.functions.InitializerLambda;
import app.json.JsonConfiguration;
import app.lifecycle.EvaluationStore;
import logging.Logger3;
import app.preferences2.LongPref;
import app.preferences2.StringSetPref;
import kotlinx.serialization.internal.StringSerializer;
import app.di3.AppModule;
import delegates.IntPref;
import text.StringSearch;
import app.utils.PropertyRef;
import app.wrapper.TypedHolder;

import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocad.services.entitlements.model.Subscription;
import com.evrinex.autocad.services.entitlements.model.SubscriptionInfo;
import com.evrinex.autocad.services.entitlements.model.SubscriptionType;
import com.evrinex.autocad.services.settings.model.UserSettings;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.f_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AccountStore {
   /**
    * Property references passed to every wrapper call. The index each getter or setter uses must
    * match the entry's position in the static block, for example 9 for recheckDate and 10 for
    * storedSubscriptionType.
    */
   public static final PropertyRef[] properties;
   public static final Companion Companion;
   public final f_2 authorizedPref;
   /**
    * In-memory account. While it is null, getAccount decodes pref_account again on every call,
    * without caching the result.
    */
   public Account account;
   /**
    * Snapshot of the previous paid subscription. It is filled by updateSubscription and
    * getAuthorizedSubscriptionInfo, and reset to null by clear and removeAccount.
    */
   public AuthorizedSubscriptionInfo cachedSubscription;
   public final f_2 eduAccountPref;
   public final TypedHolder accountComponentFactory;
   public final LongPref subscriptionStartPref;
   public final f_2 tracePref;
   public final f_2 trialPref;
   /**
    * String form of the current account id, or null when none is known. The constructor opens a
    * session only when it is non-null, and setAccount(null) resets it.
    */
   public String cachedUserId;
   /**
    * Its default of -1 stands for no stored user id. The constructor compares against -1 to choose
    * between the separate keys and the serialized account as the source of the ids.
    */
   public final IntPref userIdPref;
   public final f_2 legacySubscriberPref;
   public final f_2 legacyPremiumPref;
   public final LongPref subscriptionExpirationPref;
   public final EvaluationStore profileImageUrlPref;
   public final EvaluationStore purchaseFailedPlanPref;
   public final EvaluationStore purchaseFailedErrorPref;
   public final EvaluationStore storedTrialProductIdPref;
   public final f_2 mobileStoreSubscriberPref;
   public final EvaluationStore purchaseTokenPref;
   /**
    * Cache for getSubscriptionType. Only updateSubscription sets it, so until then the type is
    * parsed from pref_subscription_type on each call.
    */
   public SubscriptionType subscriptionType;
   /**
    * Receives the account through j, both from setAccount and at the end of updateSubscription.
    */
   public final k0_2 accountLiveData;
   public final Context context;
   public final StringSetPref subscriptionsPref;
   public final LongPref recheckDatePref;
   public final StringSetPref userSettingsPref;
   public final EvaluationStore pendingPurchasePlanPref;
   public final f_2 importMarkupPref;
   public final EvaluationStore profileImageLocalPathPref;
   public final StringSetPref featuresPref;
   public final f_2 legacyLocalRecentDataRemovedPref;
   /**
    * Current ServiceComponent. Every assignment here is paired with one to
    * ComponentHolder.component, so the two stay equal.
    */
   public ServiceComponent session;
   public final EvaluationStore subscriptionTypePref;
   /**
    * Created on first use through InitializerLambda(8, this). Every wrapper below shares this one
    * lazy value.
    */
   public final kotlin.Lazy<SharedPreferences> preferences;
   public final EvaluationStore profileImageSizePref;

   /** The store's companion object; it holds no state of its own. */
   public static final class Companion {
   }

   /**
    * Restores the last signed-in user's session from the stored keys, if there is one.
    * accountComponentFactory.value must hold an AppComponent, because it is cast each time a
    * session is built.
    */
   public AccountStore(Context context, TypedHolder accountComponentFactory) {
      this.context = context;
      this.accountComponentFactory = accountComponentFactory;
      this.preferences = LazyKt.lazy(new InitializerLambda(8, this));
      this.userIdPref = new IntPref(this.preferences, "pref_user_id", -1, 12);
      // Default last name, kept when pref_last_name is missing, null or holds another type.
      String lastName = "";
      // These three wrappers are locals, read only while the constructor resolves the ids and
      // rebuilds the account.
      EvaluationStore analyticsIdPref = new EvaluationStore(this.preferences, "pref_analytics_id", "");
      EvaluationStore autodeskIdPref = new EvaluationStore(this.preferences, "pref_autodesk_id", "");
      EvaluationStore emailPref = new EvaluationStore(this.preferences, "pref_email", "");
      this.authorizedPref = new f_2(this.preferences, "pref_is_authorized", false);
      this.subscriptionStartPref = new LongPref(this.preferences, "pref_subscription_start", -1L);
      this.subscriptionExpirationPref = new LongPref(this.preferences, "pref_subscription_expiration", -1L);
      this.recheckDatePref = new LongPref(this.preferences, "pref_recheck_date", -1L);
      String freeType = SubscriptionType.FREE.name();
      // The type is stored by enum name. getSubscriptionType parses it back and falls back to FREE
      // on a name it cannot parse.
      this.subscriptionTypePref = new EvaluationStore(this.preferences, "pref_subscription_type", freeType);
      this.trialPref = new f_2(this.preferences, "pref_is_trial", false);
      this.eduAccountPref = new f_2(this.preferences, "pref_is_edu_account", false);
      this.legacySubscriberPref = new f_2(this.preferences, "pref_is_legacy_subscriber", false);
      this.mobileStoreSubscriberPref = new f_2(this.preferences, "pref_is_mobile_store_subscriber", false);
      // The three StringSetPref wrappers receive only the lazy preferences. Each use names its own
      // key: pref_subscriptions, pref_features or pref_user_settings.
      this.subscriptionsPref = new StringSetPref(this.preferences);
      this.tracePref = new f_2(this.preferences, "pref_has_trace_feature", false);
      this.importMarkupPref = new f_2(this.preferences, "pref_has_import_markup_feature", false);
      this.legacyPremiumPref = new f_2(this.preferences, "pref_has_legacy_mobile_feature", false);
      this.featuresPref = new StringSetPref(this.preferences);
      this.profileImageLocalPathPref = new EvaluationStore(this.preferences, "pref_proile_image_local_path", "");
      this.profileImageUrlPref = new EvaluationStore(this.preferences, "pref_profile_image_url", "");
      this.profileImageSizePref = new EvaluationStore(this.preferences, "pref_profile_image_size", "");
      this.storedTrialProductIdPref = new EvaluationStore(this.preferences, "pref_stored_trial_product_id", "");
      this.purchaseTokenPref = new EvaluationStore(this.preferences, "pref_purchase_token", "");
      // Both purchase-failure keys default to Unknown rather than to an empty string.
      this.purchaseFailedPlanPref = new EvaluationStore(this.preferences, "pref_purchase_failed_plan", "Unknown");
      this.purchaseFailedErrorPref = new EvaluationStore(this.preferences, "pref_purchase_failed_error", "Unknown");
      this.pendingPurchasePlanPref = new EvaluationStore(this.preferences, "pref_pending_purchase_plan", "");
      this.userSettingsPref = new StringSetPref(this.preferences);
      this.legacyLocalRecentDataRemovedPref = new f_2(this.preferences, "pref_is_legacy_local_recent_data_removed", false);
      this.accountLiveData = new k0_2();

      // For example, pref_user_id 42 gives "42". With no id (-1) and a stored account with id 7,
      // it gives "7". With neither, it stays null and no session is opened.
      String userId;
      if (this.getUserId() != -1) {
         userId = String.valueOf(this.getUserId());
      } else {
         Account storedAccount = this.getAccount();
         userId = storedAccount != null ? String.valueOf(storedAccount.getId()) : null;
      }
      this.cachedUserId = userId;

      int storedUserId = this.getUserId();
      PropertyRef[] props = properties;
      String analyticsId;
      // The same source choice as for the user id: the separate key when a user id is stored,
      // otherwise the account's value, with null mapped to an empty string.
      if (storedUserId != -1) {
         analyticsId = analyticsIdPref.get(this, props[1]);
      } else {
         Account storedAccount = this.getAccount();
         if (storedAccount != null) {
            analyticsId = storedAccount.getAnalyticsId();
            if (analyticsId == null) {
               analyticsId = "";
            }
         } else {
            analyticsId = "";
         }
      }

      String autodeskId;
      if (this.getUserId() != -1) {
         autodeskId = autodeskIdPref.get(this, props[2]);
      } else {
         Account storedAccount = this.getAccount();
         if (storedAccount != null) {
            autodeskId = storedAccount.getAdskId();
            if (autodeskId == null) {
               autodeskId = "";
            }
         } else {
            autodeskId = "";
         }
      }

      String currentUserId = this.cachedUserId;
      if (currentUserId != null) {
         // Rebuild the account from the individual preferences when no serialized account is stored.
         if (this.getAccount() == null) {
            // Reaching this line requires pref_user_id to be set, because a null account together
            // with -1 leaves cachedUserId null. So id is never -1 here.
            long id = this.getUserId();
            String email = emailPref.get(this, props[5]);
            // The email value is read twice and passed to two separate Account parameters.
            String email2 = emailPref.get(this, props[5]);
            String adskId = autodeskIdPref.get(this, props[2]);
            String firstName = "";
            try {
               // The names have no wrapper field and are read straight from the preferences. A
               // null result also leaves the empty string.
               String string = ((SharedPreferences) this.preferences.getValue()).getString("pref_first_name", "");
               firstName = string == null ? "" : string;
            } catch (ClassCastException e) {
               // A value of another type is stored; keep the empty default.
            }
            try {
               String string = ((SharedPreferences) this.preferences.getValue()).getString("pref_last_name", "");
               if (string != null) {
                  lastName = string;
               }
            } catch (ClassCastException e) {
               // A value of another type is stored; keep the empty default.
            }
            // All three timestamps of the rebuilt account take the current time.
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis1 = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis();
            String storedAnalyticsId = analyticsIdPref.get(this, props[1]);
            // setAccount also writes pref_account and opens a session, so the next start finds the
            // serialized account. The session it opens is replaced just below by one built from
            // the ids resolved above.
            this.setAccount(new Account(id, email, email2, adskId, firstName, lastName, true, null, 1L,
                  currentTimeMillis, currentTimeMillis1, currentTimeMillis2, storedAnalyticsId, false));
         }

         // The session receives the analytics id and pref_autodesk_id value resolved above, with
         // empty strings where none were found.
         AppComponent component = (AppComponent) accountComponentFactory.value;
         AppModule module = new AppModule();
         // The static ComponentHolder.component mirrors session. clear and removeAccount reset both
         // together.
         ComponentHolder.component = this.session = new ServiceComponent(component, module, currentUserId, analyticsId, autodeskId);
      }
   }

   /**
    * A non-null account is cached in memory, stored as kotlinx JSON under pref_account, and given
    * a new session built from its ids. apply changes the in-memory preferences at once and writes
    * to disk in the background. A null account only clears cachedUserId; pref_account and the
    * session stay, so callers that sign out use clear or removeAccount.
    */
   public final void setAccount(Account account) {
      if (account != null) {
         this.cachedUserId = String.valueOf(account.getId());
         SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
         editor.putString("pref_account", JsonConfiguration.json.encodeToString(Account.Companion.serializer(), account));
         editor.apply();
         String userId = String.valueOf(account.getId());
         String analyticsId = account.getAnalyticsId();
         String adskId = account.getAdskId();
         // A null pref_autodesk_id value becomes an empty string for the session, while the
         // analytics id is passed exactly as the account holds it.
         String autodeskId = adskId == null ? "" : adskId;
         TypedHolder factory = this.accountComponentFactory;
         ComponentHolder.component = this.session = new ServiceComponent((AppComponent) factory.value, new AppModule(), userId, analyticsId, autodeskId);
      } else {
         this.cachedUserId = null;
      }

      this.accountLiveData.j(account);
      this.account = account;
   }

   /**
    * Stored through property index 26. The matching getter below uses the same index, as do the
    * other purchase keys (24 and 25).
    */
   public final void setPurchaseFailedError(String value) {
      PropertyRef property = properties[26];
      this.purchaseFailedErrorPref.set(this, property, value);
   }

   public final void setPurchaseFailedPlan(String value) {
      PropertyRef property = properties[25];
      this.purchaseFailedPlanPref.set(this, property, value);
   }

   public final void setPurchaseToken(String value) {
      PropertyRef property = properties[24];
      this.purchaseTokenPref.set(this, property, value);
   }

   /**
    * Alias for setUserSettings.
    */
   public final void saveUserSettings(UserSettings settings) {
      setUserSettings(settings);
   }

   /**
    * Alias for getUserSettings.
    */
   public final UserSettings userSettings() {
      return getUserSettings();
   }

   /**
    * Stored as Gson JSON under pref_user_settings. A null settings object is written as the text
    * null, which getUserSettings reads back as null.
    */
   public final void setUserSettings(UserSettings settings) {
      StringSetPref pref = this.userSettingsPref;
      String json = new Gson().toJson(settings);
      SharedPreferences.Editor editor = ((SharedPreferences) pref.prefs.getValue()).edit();
      editor.putString("pref_user_settings", json);
      editor.apply();
   }

   /**
    * Copies a SubscriptionInfo into the separate keys. When both the new info and the stored one
    * are non-free, the stored one is first saved as the authorized snapshot, so the plan being
    * replaced stays readable through getAuthorizedSubscriptionInfo.
    */
   public final void updateSubscription(SubscriptionInfo subscriptionInfo) {
      if (!subscriptionInfo.isFreeUser() && !this.createSubscriptionInfo().isFreeUser()) {
         SubscriptionInfo info = this.createSubscriptionInfo();
         AuthorizedSubscriptionInfo authorizedInfo = new AuthorizedSubscriptionInfo(info, false);
         SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
         // The snapshot is written with Gson, while the subscriptions below use kotlinx JSON.
         // getAuthorizedSubscriptionInfo reads the snapshot back with Gson.
         editor.putString("pref_authorized_subscription_info", new Gson().toJson(info));
         editor.apply();
         this.cachedSubscription = authorizedInfo;
      }

      boolean authorized = subscriptionInfo.isAuthorized();
      long startDate = subscriptionInfo.getStartDate().getTime();
      long expiryDate = subscriptionInfo.getExpiryDate().getTime();
      long recheckDate = subscriptionInfo.getRecheckDate().getTime();
      SubscriptionType grantType = subscriptionInfo.getGrantType();
      boolean trial = subscriptionInfo.isTrial();
      boolean eduAccount = subscriptionInfo.isEduAccount();
      boolean legacySubscriber = subscriptionInfo.isLegacySubscriber();
      boolean mobileStoreSubscriber = subscriptionInfo.isMobileStoreSubscriber();
      List<Subscription> subscriptions = subscriptionInfo.getSubscriptions();
      List<String> features = subscriptionInfo.getFeatures();
      PropertyRef[] props = properties;
      // A temporary grant only moves the recheck date; the stored subscription stays.
      if (authorized && grantType == SubscriptionType.TEMP) {
         // For example, authorized true with grant type TEMP changes only pref_recheck_date. Any
         // other type, or TEMP while not authorized, rewrites every key in the else branch.
         this.recheckDatePref.set(this, props[9], recheckDate);
      } else {
         this.authorizedPref.k(this, props[6], authorized);
         this.subscriptionStartPref.set(this, props[7], startDate);
         this.subscriptionExpirationPref.set(this, props[8], expiryDate);
         this.recheckDatePref.set(this, props[9], recheckDate);
         this.subscriptionTypePref.set(this, props[10], grantType.name());
         // Refreshes the cache so that getSubscriptionType returns the new type without parsing.
         this.subscriptionType = grantType;
         this.trialPref.k(this, props[11], trial);
         this.eduAccountPref.k(this, props[12], eduAccount);
         this.legacySubscriberPref.k(this, props[13], legacySubscriber);
         this.mobileStoreSubscriberPref.k(this, props[14], mobileStoreSubscriber);

         StringSetPref subscriptionsStore = this.subscriptionsPref;
         SharedPreferences.Editor editor = ((SharedPreferences) subscriptionsStore.prefs.getValue()).edit();
         // Each subscription is encoded on its own and stored in a string set. Two identical
         // encodings therefore collapse into one entry, and the order is not kept on reading.
         ArrayList encoded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(subscriptions, 10));
         for (Subscription subscription : subscriptions) {
            encoded.add(JsonConfiguration.json.encodeToString(Subscription.Companion.serializer(), subscription));
         }
         editor.putStringSet("pref_subscriptions", CollectionJoiner.toSet(encoded));
         editor.apply();

         // The features are also stored as a set, which replaces the previous one.
         Set featureSet = CollectionJoiner.toSet(features);
         StringSetPref featuresStore = this.featuresPref;
         SharedPreferences.Editor featuresEditor = ((SharedPreferences) featuresStore.prefs.getValue()).edit();
         featuresEditor.putStringSet("pref_features", featureSet);
         featuresEditor.apply();

         FeatureRegistryCompanion registry = FeatureRegistry.Companion;
         // The three feature flags are derived from the codes here and stored separately, so
         // getFeatureList and getPriceLockOffered read booleans instead of searching the set.
         boolean hasTrace = features.contains("svc0003000");
         this.tracePref.k(this, props[16], hasTrace);
         boolean hasImportMarkup = features.contains("svc0003002");
         this.importMarkupPref.k(this, props[17], hasImportMarkup);
         boolean hasLegacyPremium = features.contains("svc0000061");
         this.legacyPremiumPref.k(this, props[18], hasLegacyPremium);
      }

      // Passes the current account through j even though only subscription keys changed. That
      // account is null when nothing is stored.
      this.accountLiveData.j(this.getAccount());
   }

   /**
    * Returns the cached field, or else decodes pref_account without storing the result. After
    * setAccount(null) it still finds the account until pref_account is removed, as clear and
    * removeAccount do. Malformed JSON is not caught here.
    */
   public final Account getAccount() {
      Account current = this.account;
      if (current == null) {
         String string = ((SharedPreferences) this.preferences.getValue()).getString("pref_account", null);
         if (string != null) {
            return (Account) JsonConfiguration.json.decodeFromString(Account.Companion.serializer(), string);
         }
         return null;
      }
      return current;
   }

   /**
    * A cached snapshot that holds info is wrapped anew with false and cached again. Otherwise the
    * Gson snapshot is read and returned with true, without being cached; with nothing stored, the
    * wrapper's info is null. Only a JsonSyntaxException is logged, and it caches and returns null.
    */
   public final AuthorizedSubscriptionInfo getAuthorizedSubscriptionInfo() {
      AuthorizedSubscriptionInfo cached = this.cachedSubscription;
      SubscriptionInfo info;
      AuthorizedSubscriptionInfo result;
      if (cached != null && (info = cached.info) != null) {
         result = new AuthorizedSubscriptionInfo(info, false);
      } else {
         String string = ((SharedPreferences) this.preferences.getValue()).getString("pref_authorized_subscription_info", null);
         try {
            SubscriptionInfo stored = string != null ? new Gson().fromJson(string, SubscriptionInfo.class) : null;
            return new AuthorizedSubscriptionInfo(stored, true);
         } catch (JsonSyntaxException e) {
            Logger3.tree.error(e);
            result = null;
         }
      }
      this.cachedSubscription = result;
      return result;
   }

   /**
    * Rebuilds a SubscriptionInfo from the separate keys. With nothing stored, the three dates are
    * new Date(-1), the type is FREE, every flag is false and both lists are empty. The last two
    * arguments are always empty strings.
    */
   public final SubscriptionInfo createSubscriptionInfo() {
      boolean authorized = this.isAuthorized();
      long start = this.subscriptionStartPref.get(this, properties[7]);
      Date startDate = new Date(start);
      long expiration = this.getSubscriptionExpiration();
      Date expiryDate = new Date(expiration);
      long recheck = this.getRecheckDate();
      Date recheckDate = new Date(recheck);
      SubscriptionType type = this.getSubscriptionType();
      SubscriptionType grantType = type == null ? SubscriptionType.FREE : type;
      boolean trial = this.isTrial();
      boolean eduAccount = this.isEduAccount();
      boolean legacySubscriber = this.isLegacySubscriber();
      boolean mobileStoreSubscriber = this.isMobileStoreSubscriber();
      List subscriptions = this.getSubscriptions();
      List features = CollectionJoiner.toList(this.getFeatures());
      return new SubscriptionInfo(authorized, startDate, expiryDate, recheckDate, grantType, trial, eduAccount,
            legacySubscriber, mobileStoreSubscriber, subscriptions, features, "", "");
   }

   /**
    * Maps only the import-markup and trace flags, in that order, and leaves out the legacy premium
    * flag. For example, both flags true give [CONNECTED_PAPER, TRACE].
    */
   public final ArrayList getFeatureList() {
      ArrayList list = new ArrayList<>();
      PropertyRef[] props = properties;
      if (this.importMarkupPref.j(this, props[17])) {
         list.add(Feature.CONNECTED_PAPER);
      }
      if (this.tracePref.j(this, props[16])) {
         list.add(Feature.TRACE);
      }
      return list;
   }

   /**
    * Returns the stored set itself or the shared empty set. Android requires that the set returned
    * by getStringSet is not modified.
    */
   public final Set getFeatures() {
      StringSetPref pref = this.featuresPref;
      SharedPreferences prefs = (SharedPreferences) pref.prefs.getValue();
      EmptySet empty = EmptySet.INSTANCE;
      Set<String> stringSet = prefs.getStringSet("pref_features", empty);
      if (stringSet == null) {
         return empty;
      }
      return stringSet;
   }

   /**
    * Gives one licensing model per stored subscription, in the order getSubscriptions returns
    * them.
    */
   public final ArrayList getLicensingModels() {
      Iterable iterable = (Iterable) this.getSubscriptions();
      ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
      for (Subscription subscription : (Iterable<Subscription>) iterable) {
         list.add(subscription.getLicensingModel());
      }
      return list;
   }

   /**
    * Returns null when the mapping key is missing or empty, or when it has no user_email entry.
    */
   public final String getUserEmail(String mapping) {
      return (String) this.getMappingData(mapping).get("user_email");
   }

   /**
    * The caller names the preference key, and its value must be a JSON object of strings to
    * strings. A missing or empty value gives a new empty HashMap, and malformed JSON is not
    * caught.
    */
   public final Map getMappingData(String mapping) {
      String string = ((SharedPreferences) this.preferences.getValue()).getString(mapping, null);
      if (string != null && string.length() != 0) {
         StringSerializer serializer = StringSerializer.INSTANCE;
         return (Map) JsonConfiguration.json.decodeFromString(BuiltinSerializersKt.MapSerializer(serializer, serializer), string);
      }
      return new HashMap<>();
   }

   /**
    * Epoch milliseconds, or -1 when never set.
    */
   public final long getRecheckDate() {
      PropertyRef property = properties[9];
      return this.recheckDatePref.get(this, property);
   }

   /** Moves the next subscription recheck to the given time (epoch milliseconds). */
   public final void setRecheckDate(long recheckDate) {
      this.recheckDatePref.set(this, properties[9], recheckDate);
   }

   /**
    * Returns -1 when never set, which makes canUseApp false.
    */
   public final long getSubscriptionExpiration() {
      PropertyRef property = properties[8];
      return this.subscriptionExpirationPref.get(this, property);
   }

   /**
    * Parses the stored name only while the cache is empty, and does not cache the result. A name
    * that matches no constant is logged and gives FREE. The key's default, the name of FREE,
    * parses to FREE.
    */
   public final SubscriptionType getSubscriptionType() {
      SubscriptionType type = this.subscriptionType;
      if (type == null) {
         try {
            type = SubscriptionType.valueOf(this.subscriptionTypePref.get(this, properties[10]));
         } catch (IllegalArgumentException e) {
            Logger3.tree.error(e);
            type = SubscriptionType.valueOf(SubscriptionType.FREE.name());
         }
      }
      return type;
   }

   /**
    * The default is the encoding of an empty list, that is an empty set, so with nothing stored
    * the result is an empty list. Each stored string is decoded with kotlinx JSON, and a malformed
    * entry is not caught. EmptyList is returned only when getStringSet gives null.
    */
   public final List getSubscriptions() {
      StringSetPref pref = this.subscriptionsPref;
      List result = EmptyList.INSTANCE;
      ArrayList encoded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(result, 10));
      for (Subscription subscription : (List<Subscription>) result) {
         encoded.add(JsonConfiguration.json.encodeToString(Subscription.Companion.serializer(), subscription));
      }
      Set defaultSet = CollectionJoiner.toSet(encoded);
      Set<String> stringSet = ((SharedPreferences) pref.prefs.getValue()).getStringSet("pref_subscriptions", defaultSet);
      if (stringSet != null) {
         ArrayList decoded = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stringSet, 10));
         result = decoded;
         for (String string : stringSet) {
            decoded.add((Subscription) JsonConfiguration.json.decodeFromString(Subscription.Companion.serializer(), string));
         }
      }
      return result;
   }

   /**
    * Returns -1 when no id is stored.
    */
   public final int getUserId() {
      PropertyRef property = properties[0];
      return this.userIdPref.getValue(this, property);
   }

   /**
    * A missing key yields the default text null, which Gson parses to null. Any exception while
    * parsing also gives null.
    */
   public final UserSettings getUserSettings() {
      StringSetPref pref = this.userSettingsPref;
      String string = ((SharedPreferences) pref.prefs.getValue()).getString("pref_user_settings", "null");
      if (string != null && string.length() != 0) {
         try {
            return new Gson().fromJson(string, UserSettings.class);
         } catch (Exception e) {
            // Unreadable settings are treated as absent.
         }
      }
      return null;
   }

   public final boolean isAuthorized() {
      PropertyRef property = properties[6];
      return this.authorizedPref.j(this, property);
   }

   /**
    * True when authorized and hasTflexLicense finds no TFLEX subscription.
    */
   public final boolean isAuthorizedNonTFlexUser() {
      return !this.hasTflexLicense() && this.isAuthorized();
   }

   /**
    * True only when the current keys say not authorized and the saved snapshot reports an
    * authorized TFLEX user. A missing snapshot, or one without info, gives false.
    */
   public final boolean isAuthorizedTFlexUser() {
      if (this.isNotAuthorized()) {
         AuthorizedSubscriptionInfo authorizedInfo = this.getAuthorizedSubscriptionInfo();
         SubscriptionInfo info;
         boolean authorizedTFlexUser;
         if (authorizedInfo != null && (info = authorizedInfo.info) != null) {
            authorizedTFlexUser = info.isAuthorizedTFlexUser();
         } else {
            authorizedTFlexUser = false;
         }
         if (authorizedTFlexUser) {
            return true;
         }
      }
      return false;
   }

   public final boolean isEduAccount() {
      PropertyRef property = properties[12];
      return this.eduAccountPref.j(this, property);
   }

   public final boolean isLegacySubscriber() {
      PropertyRef property = properties[13];
      return this.legacySubscriberPref.j(this, property);
   }

   public final boolean isMobileStoreSubscriber() {
      PropertyRef property = properties[14];
      return this.mobileStoreSubscriberPref.j(this, property);
   }

   /**
    * Checks each stored subscription's licensing model for the TFLEX prefix, calling
    * StringSearch.startsWith with true as its third argument. With no subscriptions stored, the
    * result is false.
    */
   public final boolean hasTflexLicense() {
      for (Subscription subscription : (List<Subscription>) this.getSubscriptions()) {
         if (StringSearch.startsWith(subscription.getLicensingModel(), "TFLEX", true)) {
            return true;
         }
      }
      return false;
   }

   public final boolean isNotAuthorized() {
      return !this.isAuthorized();
   }

   /**
    * The stored subscription holds until its recheck date; after that it must be fetched again.
    */
   public final boolean isSubscriptionSynced() {
      // For example, a store that never synced keeps -1, which is below any current time, so the
      // result is false.
      return this.getRecheckDate() > System.currentTimeMillis();
   }

   public final boolean isTrial() {
      PropertyRef property = properties[11];
      return this.trialPref.j(this, property);
   }

   /**
    * Signs out and wipes every key in this preferences file, including subscription and settings.
    * The session and ComponentHolder.component are reset together.
    */
   public final void clear() {
      this.setAccount(null);
      this.cachedSubscription = null;
      this.session = null;
      ComponentHolder.component = null;
      SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
      editor.clear();
      editor.apply();
   }

   /**
    * Signs out like clear, but removes only pref_account, so the subscription and other keys
    * remain. If pref_user_id still holds an id, the next constructor rebuilds an account from the
    * separate keys.
    */
   public final void removeAccount() {
      this.setAccount(null);
      this.cachedSubscription = null;
      this.session = null;
      ComponentHolder.component = null;
      SharedPreferences.Editor editor = ((SharedPreferences) this.preferences.getValue()).edit();
      editor.remove("pref_account");
      editor.apply();
   }

   public final String getProfileImageLocalPath() {
      return this.profileImageLocalPathPref.get(this, properties[20]);
   }

   public final void setProfileImageLocalPath(String value) {
      this.profileImageLocalPathPref.set(this, properties[20], value);
   }

   public final String getProfileImageUrl() {
      return this.profileImageUrlPref.get(this, properties[21]);
   }

   public final void setProfileImageUrl(String value) {
      this.profileImageUrlPref.set(this, properties[21], value);
   }

   public final String getProfileImageSize() {
      return this.profileImageSizePref.get(this, properties[22]);
   }

   public final void setProfileImageSize(String value) {
      this.profileImageSizePref.set(this, properties[22], value);
   }

   public final String getStoredTrialProductId() {
      return this.storedTrialProductIdPref.get(this, properties[23]);
   }

   public final void setStoredTrialProductId(String value) {
      this.storedTrialProductIdPref.set(this, properties[23], value);
   }

   public final String getPurchaseToken() {
      return this.purchaseTokenPref.get(this, properties[24]);
   }

   /**
    * Returns Unknown when no failure was stored.
    */
   public final String getPurchaseFailedPlan() {
      return this.purchaseFailedPlanPref.get(this, properties[25]);
   }

   public final String getPurchaseFailedError() {
      return this.purchaseFailedErrorPref.get(this, properties[26]);
   }

   /**
    * Returns an empty string when no pending plan was stored.
    */
   public final String getPendingPurchasePlan() {
      return this.pendingPurchasePlanPref.get(this, properties[27]);
   }

   public final void setPendingPurchasePlan(String value) {
      this.pendingPurchasePlanPref.set(this, properties[27], value);
   }

   /**
    * Whether the old LocalFile mapping (the legacy local recent data) was already removed; index 29.
    */
   public final boolean getLocalFileMappingRemoved() {
      return this.legacyLocalRecentDataRemovedPref.j(this, properties[29]);
   }

   public final void setLocalFileMappingRemoved(boolean removed) {
      this.legacyLocalRecentDataRemovedPref.k(this, properties[29], removed);
   }

   /**
    * Stays true after setAccount(null) while pref_account is still set, because getAccount reads
    * it back.
    */
   public final boolean isSignedIn() {
      return this.getAccount() != null;
   }

   /**
    * The stored subscription lets the app be used only while it is authorized and its expiry date
    * lies ahead.
    */
   public final boolean canUseApp() {
      // For example, with nothing stored, authorized is false and the expiration is -1, so the
      // result is false.
      return this.isAuthorized() && this.getSubscriptionExpiration() > System.currentTimeMillis();
   }

   public final boolean isTrialActive() {
      // The trial flag alone is not enough; the stored expiry must also lie ahead.
      return this.isTrial() && this.canUseApp();
   }

   /**
    * No usable subscription or trial is left.
    */
   public final boolean isTrialExpired() {
      return !this.canUseApp();
   }

   /**
    * A trial can be started: the account has no subscription and is not on a trial.
    */
   public final boolean isTrialEligible() {
      // A trial that has already expired still blocks eligibility as long as its trial flag stays
      // stored.
      return this.isNotAuthorized() && !this.isTrial();
   }

   /**
    * The signed-in account's email address, null when signed out.
    */
   public final String getAccountEmail() {
      Account current = this.getAccount();
      return current == null ? null : current.getEmail();
   }

   /**
    * The signed-in account's first and last name, null when signed out.
    */
   public final String getAccountName() {
      Account current = this.getAccount();
      if (current == null) {
         return null;
      }
      String first = current.getFirstName() == null ? "" : current.getFirstName();
      String last = current.getLastName() == null ? "" : current.getLastName();
      // For example, first name A and last name null give "A " trimmed to "A". Both missing give
      // an empty string, not null.
      return (first + " " + last).trim();
   }

   /**
    * Legacy subscribers keep their old price.
    */
   public final boolean hasPriceLock() {
      return this.isLegacySubscriber();
   }

   /**
    * The legacy mobile feature (svc0000061) is what offers the locked price.
    */
   public final boolean getPriceLockOffered() {
      // Reads the flag at index 18, which updateSubscription derives from the feature set.
      return this.legacyPremiumPref.j(this, properties[18]);
   }

   static {
      // Each entry's position in this array is the index the wrapper calls pass. There are 30
      // entries, from userId at 0 to isLegacyLocalRecentDataRemoved at 29, so inserting one in the
      // middle would shift every later index in use.
      properties = new PropertyRef[]{
            new MutablePropertyReference1Impl(AccountStore.class, "userId", "getUserId()I", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "analyticsId", "getAnalyticsId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "autodeskId", "getAutodeskId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "firstName", "getFirstName()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "lastName", "getLastName()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "email", "getEmail()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isAuthorized", "isAuthorized()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "subscriptionStart", "getSubscriptionStart()J", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "subscriptionExpiration", "getSubscriptionExpiration()J", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "recheckDate", "getRecheckDate()J", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "storedSubscriptionType", "getStoredSubscriptionType()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isTrial", "isTrial()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isEduAccount", "isEduAccount()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isLegacySubscriber", "isLegacySubscriber()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isMobileStoreSubscriber", "isMobileStoreSubscriber()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "subscriptions", "getSubscriptions()Ljava/util/List;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "hasTraceFeature", "getHasTraceFeature()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "hasImportMarkupFeature", "getHasImportMarkupFeature()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "hasLegacyPremiumFeature", "getHasLegacyPremiumFeature()Z", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "features", "getFeatures()Ljava/util/Set;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "profileImageLocalPath", "getProfileImageLocalPath()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "profileImageUrl", "getProfileImageUrl()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "profileImageSize", "getProfileImageSize()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "storedTrialProductId", "getStoredTrialProductId()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "purchaseToken", "getPurchaseToken()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "purchaseFailedPlan", "getPurchaseFailedPlan()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "purchaseFailedError", "getPurchaseFailedError()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "pendingPurchasePlan", "getPendingPurchasePlan()Ljava/lang/String;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "userSettings",
                  "getUserSettings()Lcom/evrinex/autocad/services/settings/model/UserSettings;", 0),
            new MutablePropertyReference1Impl(AccountStore.class, "isLegacyLocalRecentDataRemoved", "isLegacyLocalRecentDataRemoved()Z", 0)};
      Companion = new Companion();
   }
}
