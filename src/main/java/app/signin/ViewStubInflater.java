/*
 * Binds views right after a ViewStub inflates, and kind chooses the fragment type. Kind 0 finds
 * the lastUsedUserEmail TextView in a LoginFragment layout and stores a SwitchableRootBinding in
 * the fragment's listener field, whose payload LoginStateHandler kind 0 then fills. Any other kind
 * fills the account details of a SourceInfoFragment for providers other than ACAD. It checks that
 * six views are present, wires the disconnect button, and writes the account email and a
 * provider-specific type text. A required view that is missing throws NullPointerException naming
 * its resource.
 */
package app.signin;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

import app.account.AccountStore;
import app.cloud.ui.DrawerOrDriveClickListener;
import app.cloud.ui.SourceInfoFragment;
import app.cloud2.AccountCredentials;
import app.ui.binding.SwitchableRootBinding;
import app.ui3.CloudItemUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStubInflater implements ViewStub.OnInflateListener {
    /**
     * 0 expects a LoginFragment, any other value expects a SourceInfoFragment, and the cast fails
     * for any other pairing.
     */
    public final int kind;
    public final Fragment fragment;

    public ViewStubInflater(final Fragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(final ViewStub serviceInfoList, final View serviceInfo) {
        final int kind = this.kind;
        final Fragment fragment = this.fragment;
        switch (kind) {
            default: {
                final SourceInfoFragment sourceInfoFragment = (SourceInfoFragment) fragment;
                final SourceInfoFragment.Companion serviceInfo1 = SourceInfoFragment.Companion;
                final CloudStorageItem source = sourceInfoFragment.source;
                // source must be set before the stub inflates; otherwise this throws
                // UninitializedPropertyAccessException naming source.
                if (source == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    throw null;
                }
                // For the ACAD provider nothing is bound, and the method returns at the end
                // without checking any view.
                if (CloudItemUtils.getProviderEnum(source) != AccountCredentials.ACAD) {
                    // Tracks the view id checked last so a missing view can be reported.
                    int n = R.id.account;
                    // accountTitle, barrier2 and typeTitle are checked only for presence and are
                    // not used afterwards. account, disconnect and type are kept for the binding.
                    final TextView account = (TextView) pe.d_2.w(serviceInfo, R.id.account);
                    if (account != null) {
                        n = R.id.accountTitle;
                        if (((TextView) pe.d_2.w(serviceInfo, R.id.accountTitle)) != null) {
                            n = R.id.barrier2;
                            if (((Barrier) pe.d_2.w(serviceInfo, R.id.barrier2)) != null) {
                                n = R.id.disconnect;
                                // The result is cast to MaterialButton, so a view with this id of
                                // another type throws ClassCastException instead of the
                                // missing-view error.
                                final View disconnect = (MaterialButton) pe.d_2.w(serviceInfo, R.id.disconnect);
                                if (disconnect != null) {
                                    final NestedScrollView root = (NestedScrollView) serviceInfo;
                                    n = R.id.type;
                                    final TextView type = (TextView) pe.d_2.w(serviceInfo, R.id.type);
                                    if (type != null) {
                                        n = R.id.typeTitle;
                                        if (((TextView) pe.d_2.w(serviceInfo, R.id.typeTitle)) != null) {
                                            // The disconnect click handler is set before the
                                            // provider switch. It is therefore wired even for
                                            // ordinals that reach the default branch, which leaves
                                            // both texts as inflated.
                                            disconnect.setOnClickListener(new DrawerOrDriveClickListener(sourceInfoFragment, 1));
                                            final CloudStorageItem source2 = sourceInfoFragment.source;
                                            if (source2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("source");
                                                throw null;
                                            }
                                            // This branches on the ordinal of the provider enum,
                                            // so the case numbers depend on the declaration order
                                            // of AccountCredentials. Reordering its constants
                                            // changes which branch runs.
                                            switch (CloudItemUtils.getProviderEnum(source2).ordinal()) {
                                                case 7: {
                                                    // Ordinal 7 shows the account email and the fixed
                                                    // GDRIVE label as the type text.
                                                    final AccountStore accountStore = sourceInfoFragment.getAccountManager();
                                                    final CloudStorageItem accountSource = sourceInfoFragment.source;
                                                    if (accountSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    // The email comes from AccountStore by the source's
                                                    // mapping name, and each provider branch repeats
                                                    // this same lookup.
                                                    account.setText((CharSequence) accountStore.getUserEmail(accountSource.getMappingName()));
                                                    type.setText((CharSequence) AccountCredentials.GDRIVE.getLabel());
                                                    return;

                                                }
                                                case 6: {
                                                    // Ordinal 6 fills the type text from
                                                    // getDropboxAccountKey.
                                                    final AccountStore accountStore = sourceInfoFragment.getAccountManager();
                                                    final CloudStorageItem accountSource = sourceInfoFragment.source;
                                                    if (accountSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    account.setText((CharSequence) accountStore.getUserEmail(accountSource.getMappingName()));
                                                    // source is re-read before each use, and each read
                                                    // throws if it is unset.
                                                    final CloudStorageItem typeSource = sourceInfoFragment.source;
                                                    if (typeSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    type.setText((CharSequence) CloudItemUtils.getDropboxAccountKey(typeSource, sourceInfoFragment.getAccountManager()));
                                                    return;
                                                }
                                                case 5: {
                                                    // Ordinal 5 uses getBoxAccountKey, and ordinal 4
                                                    // below uses getOneDriveAccountKey; both take the
                                                    // account manager.
                                                    final AccountStore accountStore = sourceInfoFragment.getAccountManager();
                                                    final CloudStorageItem accountSource = sourceInfoFragment.source;
                                                    if (accountSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    account.setText((CharSequence) accountStore.getUserEmail(accountSource.getMappingName()));
                                                    final CloudStorageItem typeSource = sourceInfoFragment.source;
                                                    if (typeSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    type.setText((CharSequence) CloudItemUtils.getBoxAccountKey(typeSource, sourceInfoFragment.getAccountManager()));
                                                    return;
                                                }
                                                case 4: {
                                                    final AccountStore accountStore = sourceInfoFragment.getAccountManager();
                                                    final CloudStorageItem accountSource = sourceInfoFragment.source;
                                                    if (accountSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    account.setText((CharSequence) accountStore.getUserEmail(accountSource.getMappingName()));
                                                    final CloudStorageItem typeSource = sourceInfoFragment.source;
                                                    if (typeSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    type.setText((CharSequence) CloudItemUtils.getOneDriveAccountKey(typeSource, sourceInfoFragment.getAccountManager()));
                                                    return;
                                                }
                                                // Ordinals 2 and 3 share one path that also needs
                                                // cloudStorage set, and show getDisplayName for the
                                                // source.
                                                case 3:
                                                case 2: {
                                                    final AccountStore accountStore = sourceInfoFragment.getAccountManager();
                                                    final CloudStorageItem accountSource = sourceInfoFragment.source;
                                                    if (accountSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    account.setText((CharSequence) accountStore.getUserEmail(accountSource.getMappingName()));
                                                    final CloudStorageItem typeSource = sourceInfoFragment.source;
                                                    if (typeSource == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("source");
                                                        throw null;
                                                    }
                                                    final CloudStorage cloudStorage = sourceInfoFragment.cloudStorage;
                                                    if (cloudStorage == null) {
                                                        // A null cloudStorage throws here after the account
                                                        // text has already been set.
                                                        Intrinsics.throwUninitializedPropertyAccessException("cloudStorage");
                                                        throw null;
                                                    }
                                                    type.setText((CharSequence) CloudItemUtils.getDisplayName(typeSource, cloudStorage));
                                                    return;
                                                }
                                                default: {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This is reached only when a required lookup returns null. getResourceName
                    // gives the full package:id/name form, which ends in id/barrier2 when barrier2
                    // is the first view absent.
                    final String resourceName = serviceInfo.getResources().getResourceName(n);
                    final NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    throw e;
                }
                // This is reached only for the ACAD provider.
                return;
            }
            case 0: {
                final LoginFragment loginFragment = (LoginFragment) fragment;
                // A root that is not a ViewGroup leaves listener unchanged, while a ViewGroup that
                // is not a LinearLayout throws ClassCastException.
                if (serviceInfo instanceof ViewGroup) {
                    final LinearLayout layout = (LinearLayout) serviceInfo;
                    final TextView lastUsedUserEmail = (TextView) pe.d_2.w(serviceInfo, R.id.lastUsedUserEmail);
                    // lastUsedUserEmail is the one required view here, and a null lookup throws
                    // NullPointerException naming it.
                    if (lastUsedUserEmail == null) {
                        final String resourceName = serviceInfo.getResources().getResourceName(R.id.lastUsedUserEmail);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The binding is stored on the fragment so that LoginStateHandler kind 0 can
                    // set its payload text right after inflate() returns.
                    loginFragment.listener = new SwitchableRootBinding(layout, lastUsedUserEmail, 1);
                }
                return;
            }

        }
    }
}
