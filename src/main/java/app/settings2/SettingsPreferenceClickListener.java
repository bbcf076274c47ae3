/*
 * One click handler shared by several settings preferences, where kind picks the action and
 * SettingsFragment supplies state and the view model. Kind 0 offers the analytics dialog. Kind 1
 * opens the local-files dialog with the last stored size. Kind 2 routes the subscription entry to
 * purchase or a learn-more link. Kind 3 dumps the account entitlement fields as formatted text,
 * and any other kind asks to open settings. Kinds 2 to 4 send their result as ValueFlagEvent
 * values on the view model's messages instead of acting on the fragment.
 */
package app.settings2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h0_2;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.account.AccountStore;
import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.events.BannerAction;
import app.box.UiActionCoroutine;
import app.cloud2.AccountType;
import app.cloud2.CoroutinesDispatcherProvider;
import app.cloud2.MessageAction;
import app.cloud2.OpenSettingsAction;
import app.cloud2.UrlAction;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;
import com.evrinex.autocadws.ui.filemanager.settings.SettingsFragment;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int kind;
    public final SettingsFragment settings;

    public SettingsPreferenceClickListener(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.settings = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.settings;
        switch (this.kind) {
            case 0:
                TwoStatePreference twoStatePreference = settingsFragment.usagePreference;
                if (twoStatePreference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usagePreference");
                    throw null;
                }
                // The ConnectionManager dialog opens only when the switch is off. When it is on, the
                // click does nothing more.
                if (!twoStatePreference.isChecked()) {
                    // Shown on the activity's fragment manager under AnalyticsUsageDialog, not on
                    // the child manager that kind 1 uses.
                    new ConnectionManager().show(settingsFragment.requireActivity().getSupportFragmentManager(), "AnalyticsUsageDialog");
                    break;
                }
                break;
            case 1:
                LocalFilesDialog localFilesDialog = new LocalFilesDialog();
                Bundle bundle = new Bundle();
                // localFilesSize is the value SettingsStateHandler kind 1 last stored. A 0 makes
                // LocalFilesDialog show its no-files text and a single close button.
                bundle.putLong("FILES_SIZE_KEY", settingsFragment.localFilesSize);
                localFilesDialog.setArguments(bundle);
                localFilesDialog.show(settingsFragment.getChildFragmentManager(), "LocalFilesDialog");
                // The analytics event is sent even when the dialog will say there are no files.
                settingsFragment.getViewModel().analyticsManager.reportUserAction(AnalyticsEnums.component.appSettings, R.string.event_key_operation_remove_local_files, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, null);
                break;
            case 2:
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                AccountType subscriptionTier = (AccountType) viewModel.userEntitlement.e();
                // A null tier does nothing. Ordinals 0–1 take the buy-now path and 2–3 the
                // learn-more URL, and any other ordinal falls through silently. This grouping must
                // match SettingsStateHandler kind 2, so reordering AccountType changes both.
                if (subscriptionTier != null) {
                    int ordinal2 = subscriptionTier.ordinal();
                    if (ordinal2 == 0 || ordinal2 == 1) {
                        analyticsReporter.reportClick(BannerAction.BUY_NOW, null);
                        CoroutinesDispatcherProvider coroutinesDispatcherProvider = viewModel.coroutineDispatcher;
                        bp.f0_2.w(ViewModelKt.getViewModelScope(viewModel), coroutinesDispatcherProvider.main, 0, new UiActionCoroutine(viewModel, null, 13), 2);
                        break;
                    } else if (ordinal2 == 2 || ordinal2 == 3) {
                        analyticsReporter.reportClick(BannerAction.LEARN_MORE, null);
                        h0_2 messages = viewModel.messages;
                        // The URL comes from a string resource, so it can vary with the device's
                        // resource configuration.
                        String string = viewModel.context.getString(R.string.darwin_learn_more_url);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        messages.m(new ValueFlagEvent(new UrlAction(string)));
                        break;
                    }
                }
                break;
            case 3:
                // Eleven key-value entries. The array size and indices 0 to 10 must match, or a
                // slot stays null.
                ao.j[] eventParamArr = new ao.j[11];
                SettingsViewModel viewModel2 = settingsFragment.getViewModel();
                AccountStore accountStore = viewModel2.accountManager;
                eventParamArr[0] = new ao.j("is authorized", accountStore.isAuthorized());
                // The start date is read through AccountStore's property delegate at index 7,
                // while the other fields use getters. Each long becomes a Date, so 0 shows the
                // epoch.
                eventParamArr[1] = new ao.j("start date", new Date(accountStore.subscriptionStartPref.get(accountStore, AccountStore.properties[7])));
                eventParamArr[2] = new ao.j("expiry date", new Date(accountStore.getSubscriptionExpiration()));
                eventParamArr[3] = new ao.j("recheck data", new Date(accountStore.getRecheckDate()));
                eventParamArr[4] = new ao.j("grant type", accountStore.getSubscriptionType());
                eventParamArr[5] = new ao.j("is trial", accountStore.isTrial());
                eventParamArr[6] = new ao.j("is edu account", accountStore.isEduAccount());
                eventParamArr[7] = new ao.j("is legacy subscriber", accountStore.isLegacySubscriber());
                eventParamArr[8] = new ao.j("is mobile store subscriber", accountStore.isMobileStoreSubscriber());
                eventParamArr[9] = new ao.j("subscriptions", accountStore.getSubscriptions().toString());
                eventParamArr[10] = new ao.j("features", accountStore.getFeatures());
                Map entitlementData = bo.c0_2.F(eventParamArr);
                // Builds text in which each key is a bold line followed by its value on the next
                // line, for example "is trial" and then "false".
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (Map.Entry entry : (Set<Map.Entry>) entitlementData.entrySet()) {
                    String str = (String) entry.getKey();
                    SpannableString spannableString = new SpannableString(str);
                    // Style 1 is Typeface.BOLD and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the
                    // bold covers only the key.
                    spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
                    spannableStringBuilder.append((CharSequence) spannableString);
                    spannableStringBuilder.append((CharSequence) "\n");
                    Object value = entry.getValue();
                    String str2 = "";
                    // Each element of a Set is followed by "; ", so {a, b} prints as "a; b; " and
                    // an empty set as an empty line. Other values go through String.valueOf, so
                    // null prints as "null".
                    if (value instanceof Set) {
                        Iterator it = ((Iterable) value).iterator();
                        while (it.hasNext()) {
                            str2 = str2 + it.next() + "; ";
                        }
                    } else {
                        str2 = String.valueOf(value);
                    }
                    spannableStringBuilder.append((CharSequence) str2);
                    spannableStringBuilder.append((CharSequence) "\n");
                }
                // The finished text is posted as a MessageAction, not shown here.
                viewModel2.messages.m(new ValueFlagEvent(new MessageAction(SpannableString.valueOf(spannableStringBuilder))));
                break;
            default:
                // Any kind other than 0 to 3 posts the shared OpenSettingsAction instance.
                settingsFragment.getViewModel().messages.m(new ValueFlagEvent(OpenSettingsAction.instance));
                break;
        }
        // Every kind returns false, so the click is never marked as handled.
        return false;
    }
}
