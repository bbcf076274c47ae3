/*
 * Callbacks that apply settings state to SettingsFragment, with kind deciding what the single
 * argument carries. Kind 0 mirrors the usage-reporting flag into the switch, and kind 1 stores the
 * local-files size and retitles its preference. Kind 2 sets the subscription summary from the
 * account tier, and kind 3 shows a snackbar. Other kinds turn a DialogAction into a fragment
 * screen, a link or a dialog. Each preference field it touches must be initialized before the
 * callback runs, or it throws; every branch returns the same constant.
 */
package app.settings2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.cloud2.AccountType;
import app.cloud2.DialogAction;
import app.cloud2.DocumentUriProvider;
import app.cloud2.MessageAction;
import app.cloud2.OpenSettingsAction;
import app.cloud2.UrlAction;
import app.cloud2.ViewConfig;
import app.utils.CommonUtils;
import app.pricing.EntitlementDataDialog;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;
import app.settings.flags.FeatureFlagsFragment;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.filemanager.settings.SettingsFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsStateHandler(SettingsFragment settingsFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) obj;
                // The preference is checked before the value, so an uninitialized preference fails
                // even if enabled is also null.
                TwoStatePreference twoStatePreference = this.fragment.usagePreference;
                if (twoStatePreference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("usagePreference");
                    throw null;
                }
                Intrinsics.checkNotNull(enabled);
                twoStatePreference.setChecked(enabled);
                return ao.a0_2.a;
            }
            case 1: {
                Long size = (Long) obj;
                Intrinsics.checkNotNull(size);
                SettingsFragment settingsFragment = this.fragment;
                // Stored on the fragment so that a later click on this preference
                // (SettingsPreferenceClickListener kind 1) hands the same size to
                // LocalFilesDialog.
                settingsFragment.localFilesSize = size;
                Preference preference = settingsFragment.localFilesPreference;
                if (preference == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localFilesPreference");
                    throw null;
                }
                // Zero gives the bare title. For example, 2,500,000 bytes gives the title, a
                // space, then the deviceStorageSize text around a short form such as 2.5 MB.
                if (size == 0L) {
                    preference.setTitle(settingsFragment.getString(R.string.settings_screen_device_storage_title));
                } else {
                    // Title followed by the formatted size of the local files
                    preference.setTitle(new StringBuilder()
                            .append(settingsFragment.getString(R.string.settings_screen_device_storage_title)).append(" ")
                            .append(settingsFragment.getString(R.string.deviceStorageSize,
                                    Formatter.formatShortFileSize(settingsFragment.requireContext(), size))));
                }
                return ao.a0_2.a;
            }
            case 2: {
                AccountType subscriptionTier = (AccountType) obj;
                // A null tier leaves the current summary as it is.
                if (subscriptionTier != null) {
                    SettingsFragment settingsFragment = this.fragment;
                    Preference userEntitlement = settingsFragment.userEntitlement;
                    if (userEntitlement == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userEntitlement");
                        throw null;
                    }
                    int ordinal = subscriptionTier.ordinal();
                    String label = subscriptionTier.label;
                    SpannableString summary;
                    // Ordinals 0–1 get buy-now text and 2–3 learn-more text, the same split that
                    // SettingsPreferenceClickListener kind 2 uses on click. Any other ordinal
                    // throws NoWhenBranchMatchedException, so an added AccountType constant needs
                    // a branch here.
                    if (ordinal == 0 || ordinal == 1) {
                        summary = settingsFragment.buildActionText(R.string.settings_account_subscription_action_buy_now, label);
                    } else if (ordinal == 2 || ordinal == 3) {
                        summary = settingsFragment.buildActionText(R.string.settings_account_subscription_action_learn_more, label);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    userEntitlement.setSummary(summary);
                }
                return ao.a0_2.a;
            }
            case 3: {
                ViewConfig message = (ViewConfig) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                // requireView throws if a message arrives while the fragment has no view.
                View view = this.fragment.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");
                CommonUtils.showSnackbarWithTimeout(view, message, null, 6);
                return ao.a0_2.a;
            }
            default: {
                DialogAction screen = (DialogAction) obj;
                Intrinsics.checkNotNullParameter(screen, "screen");
                SettingsFragment settingsFragment = this.fragment;
                // Pricing and feature-flag screens both use the child manager of this fragment's
                // grandparent and the fileManagerContent container. requireParentFragment throws
                // unless this fragment is nested two levels deep.
                if (screen instanceof DocumentUriProvider) {
                    FragmentManager childFragmentManager = settingsFragment.requireParentFragment().requireParentFragment()
                            .getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    DocumentUriProvider pricingPageScreen = (DocumentUriProvider) screen;
                    String source = pricingPageScreen.documentUri;
                    PricingPageFragment pricingPageFragment = PricingPageFactory.newInstance(pricingPageScreen.bannerType, source);
                    transaction.k();
                    transaction.g(R.id.fileManagerContent, pricingPageFragment, "PricingPageFragment", 1);
                    transaction.c("PricingPageFragment");
                    transaction.e(false);
                } else if (screen instanceof OpenSettingsAction) {
                    FragmentManager childFragmentManager = settingsFragment.requireParentFragment().requireParentFragment()
                            .getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                    transaction.k();
                    transaction.g(R.id.fileManagerContent, new FeatureFlagsFragment(), "FeatureFlagsFragment", 1);
                    transaction.c("FeatureFlagsFragment");
                    transaction.e(false);
                } else if (screen instanceof UrlAction) {
                    // Links open through the app helper with the fragment's context, which
                    // requireContext demands is attached.
                    Context context = settingsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    app.common.UiHelpers.openUrl(context, ((UrlAction) screen).url);
                } else if (screen instanceof MessageAction) {
                    // The text, such as the entitlement dump from SettingsPreferenceClickListener
                    // kind 3, goes into the dialog arguments under ENTITLEMENT_DATA.
                    CharSequence data = ((MessageAction) screen).data;
                    EntitlementDataDialog entitlementDataDialog = new EntitlementDataDialog();
                    Bundle bundle = new Bundle();
                    bundle.putCharSequence("ENTITLEMENT_DATA", data);
                    entitlementDataDialog.setArguments(bundle);
                    entitlementDataDialog.show(settingsFragment.getChildFragmentManager(), "EntitlementDataDialog");
                }
                // DialogAction types not matched above have no effect.
                return ao.a0_2.a;
            }
        }
    }
}
