/*
 * Routes single-value observer callbacks from the file manager screen into UI changes on its
 * owning FileManagerFragment. The integer id given at construction picks one branch of invoke.
 * That branch casts the incoming value to the type it expects and then acts on the fragment: it
 * updates the drawer header or menu, toggles loaders or drawers, changes preferences and view
 * model state, or runs fragment transactions and dialogs on the child or activity fragment
 * manager. Case 10 is the main router: it maps each DialogAction subtype to one screen or dialog.
 * Every branch returns Unit.INSTANCE, so callers get no result.
 */
package app.main;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import app.analytics.FragmentCallbackAdapter;
import app.analytics.ValueFlagEvent;
import app.cloud2.AboutAction;
import app.cloud2.ArgsEvent;
import app.cloud2.BoolState;
import app.cloud2.CloudItemWrapper;
import app.cloud2.CommonErrorAction;
import app.cloud2.CrossPlatformWelcomeAction;
import app.cloud2.DialogAction;
import app.cloud2.DocumentState;
import app.cloud2.DocumentUriProvider;
import app.cloud2.DrawerOperation;
import app.cloud2.DrawingNameAction;
import app.cloud2.FlagEvent;
import app.cloud2.FlagEvent2;
import app.cloud2.ForgeErrorAction;
import app.cloud2.IntState;
import app.cloud2.ItemDataState;
import app.cloud2.ItemEvent2;
import app.cloud2.ItemLoadedState;
import app.cloud2.ItemsAction;
import app.cloud2.LegacySubscriptionAction;
import app.cloud2.NavigateBackEvent;
import app.cloud2.NoopAction;
import app.cloud2.ParentItemState;
import app.cloud2.ReadyState;
import app.cloud2.RetryAction;
import app.cloud2.RootFolderAction;
import app.cloud2.SettingsAction;
import app.cloud2.ShowLoadingEvent;
import app.cloud2.SourceInfoAction;
import app.cloud2.StudentWelcomeAction;
import app.cloud2.SupportAction;
import app.cloud2.SwitchGoogleAccountAction;
import app.cloud2.TargetAction;
import app.cloud2.TextAction;
import app.cloud2.UriAction;
import app.cloud2.UrlAction;
import app.cloud2.ValueEvent;
import app.cloud2.ViewConfigState;

import app.cloud.ui.AddSourceDialogFragment;
import app.cloud.ui.AdskDriveErrorDialog;
import app.cloud.ui.CloudSourcesViewModel;
import app.cloud.ui.CommonErrorDialogFactory;
import app.cloud.ui.CommonErrorDialogFragment;
import app.cloud.ui.ConnectErrorDialogFragment;
import app.cloud.ui.ConnectProviderErrorDialog;
import app.cloud.ui.DisconnectDialogFragment;
import app.cloud.ui.IntroFragment;
import app.cloud.ui.SourceInfoFragment;
import app.cloud.ui.SourcesFragment;
import app.cloud.ui.SwitchGoogleAccountDialog;

import app.darwin.survey.DarwinFragment;

import app.dialogs.LicenseErrorType;
import app.dialogs.LicenseErrorDialog;
import app.dialogs.LicenseErrorDialogFactory;

import app.drawing.DrawingViewModel;
import app.drawing.EditorFragment;
import app.drawing.EditorLayoutController;
import app.drawing.EditorState;
import app.drawing.FileFragmentFactory;
import app.drawing.OpenExternalDrawingCoroutineKt;

import app.fileactions.FileActionsFragment;
import app.fileactions.OpenRecentFileErrorDialogFragment;

import app.filebrowser.AlertDialogFactory;
import app.filebrowser.ErrorSource;
import app.filebrowser.ErrorType;
import app.filebrowser.FolderFragment;
import app.filebrowser.FolderFragmentFactory;
import app.filebrowser.NewDrawingDialog;
import app.filebrowser.PreviewMode;
import app.filebrowser.RemoveOfflineDialog;
import app.filebrowser.ReportsEnabledDialogFragment;

import app.pricing.BannerType;
import app.pricing.LegacySubscriptionExtensionFragment;
import app.pricing.PricingPageFactory;
import app.pricing.PricingPageFragment;

import app.preferences2.PreferenceStorage;

import app.settings2.SettingsMainFragment;

import app.signin.LoginFragment;
import app.signin.SignInViewModel;

import app.ui.binding.DrawerHeaderBinding;
import app.ui.support.SupportFragment;

import app.utils.CommonUtils;
import app.utils.IntentUtils;

import app.core.DispatchAdapter;

import filepicker.FilePickerDialogFragment;
import filepicker.FilePickerFactory;

import about.AboutRootFragment;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.view.AvatarView;
import com.evrinex.autocadws.ui.view.ContentLoader;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.onboarding.CrossPlatformWelcomeFragment;
import ui.onboarding.StudentWelcomeFragment;
import ui.onboarding.TrialEndedFragment;
import ui.onboarding.WelcomeMessageType;

/**
 * Observer callbacks of {@link FileManagerFragment}; {@code id} selects which observed value this instance handles.
 */
public final class CanvasScreenHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction and never changed. Values 0 to 12 select a case; any other value takes
     * the default branch, which behaves like cases 0 and 8 and shows a snackbar for an integer
     * resource. If the value passed in does not match the type the chosen case casts to, invoke
     * throws ClassCastException.
     */
    public final int id;
    /**
     * The fragment every branch works on: its view binding, child fragment manager, view models
     * and context. Branches that call requireContext, requireView or getBinding assume the
     * fragment is attached and its view exists.
     */
    public final FileManagerFragment fragment;

    /**
     * super(1) declares an arity of one to the Kotlin Lambda base, matching the single-argument
     * Function1.invoke below.
     */
    public CanvasScreenHandler(FileManagerFragment fileManagerFragment, int id) {
        super(1);
        this.id = id;
        this.fragment = fileManagerFragment;
    }

    /**
     * Casts obj without checking. The Boolean and Number cases (0, 3, 4, 5, 8, 9, 11, 12 and
     * default) unbox it, so a null value throws NullPointerException there. Cases 1, 2 and 7
     * tolerate null only where they test for it; in cases 6 and 10, null either throws or matches
     * no branch.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // A short alias for the owning fragment, used by every branch.
        FileManagerFragment this_with = this.fragment;
        switch (this.id) {
            case 0:
                // Any Number is accepted; intValue truncates, so a Long or Double is narrowed
                // before it is used as the snackbar's text resource.
                int intValue2 = ((Number) obj).intValue();
                CommonUtils.showSnackbarSimple(this_with.getBinding().rootView, intValue2, null, null, 30);
                return unit;
            case 1:
                Account account = (Account) obj;
                if (account != null) {
                    // headerBinding is a Lazy, so the drawer header binding is created on first
                    // access and the same instance is reused after that.
                    DrawerHeaderBinding getItemTask = (DrawerHeaderBinding) this_with.headerBinding.getValue();
                    AvatarView avatarView = getItemTask.avatarView;
                    String firstName = account.getFirstName();
                    if (firstName == null) {
                        firstName = "";
                    }
                    String lastName = account.getLastName();
                    // Null first or last names reach the avatar and name view as empty strings. The
                    // email view reads the account directly. A null account leaves the header as
                    // it was.
                    avatarView.showInitials(0, firstName, lastName != null ? lastName : "");
                    // The full name is joined with one space and then trimmed. For example, first
                    // "Ana" and last null gives "Ana " and then "Ana"; when both are null, " "
                    // trims to an empty name.
                    getItemTask.nameView.setText((firstName + " " + (lastName != null ? lastName : "")).trim());
                    getItemTask.emailView.setText(account.getEmail());
                }
                return unit;
            case 2:
                String str = (String) obj;
                // A null image URL leaves the avatar showing whatever it had before.
                if (str != null) {
                    ((DrawerHeaderBinding) this_with.headerBinding.getValue()).avatarView.loadImage(str);
                }
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                MenuItem findItem = this_with.getBinding().navigationView.getMenu().findItem(R.id.upgrade);
                // Styling is applied only on true. False only hides the item, and any span or
                // color filter applied on an earlier true stays on the menu item.
                if (bool.booleanValue()) {
                    SpannableString spannableString = new SpannableString(findItem.getTitle());
                    // The span covers the whole title, from index 0 to its length, and tints it
                    // with the link color resolved against the fragment's context.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this_with.requireContext(), R.color.link_100)), 0, spannableString.length(), 0);
                    findItem.setTitle(spannableString);
                    Drawable icon = findItem.getIcon();
                    if (icon != null) {
                        // SRC_IN keeps the icon's shape and alpha but replaces its color with the
                        // resolved blue, so the icon matches the tinted title.
                        icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this_with.requireContext(), R.color.adsk_blue_500), PorterDuff.Mode.SRC_IN));
                    }
                }
                // Visibility follows the flag on every call, unlike the styling above.
                findItem.setVisible(bool.booleanValue());
                return unit;
            case 4:
                Boolean bool2 = (Boolean) obj;
                CloudSourcesViewModel viewModel = this_with.getViewModel();
                // Only true triggers the license-error sequence; false leaves the view model
                // untouched.
                if (bool2.booleanValue()) {
                    viewModel.uiState.licenseError.j(Boolean.TRUE);
                    // The order is: mark the license error in the UI state, then
                    // waitForSessionTeardown, then queue the license event, then reload recents.
                    // The event carries a TargetAction of the same type that case 10 turns into a
                    // license error dialog.
                    viewModel.waitForSessionTeardown();
                    // The flag inside TargetAction comes from hasTflexLicense on the account
                    // manager when this runs, with FILE_MANAGER as the origin.
                    viewModel.events.j(new ValueFlagEvent(new TargetAction(LicenseErrorType.FILE_MANAGER, viewModel.getAccountManager().hasTflexLicense())));
                    viewModel.reloadRecents(false);
                }
                return unit;
            case 5:
                Boolean bool3 = (Boolean) obj;
                // The same Lazy instance is used both to register and to unregister, so an
                // unregister matches the adapter that was registered earlier.
                Lazy lazyValue = this_with.lifecycleCallbacks;
                if (bool3.booleanValue()) {
                    // The true argument registers recursively, so lifecycle events of nested child
                    // fragments are reported as well as those of direct children.
                    this_with.getChildFragmentManager().registerFragmentLifecycleCallbacks((FragmentCallbackAdapter) lazyValue.getValue(), true);
                } else {
                    this_with.getChildFragmentManager().unregisterFragmentLifecycleCallbacks((FragmentCallbackAdapter) lazyValue.getValue());
                }
                return unit;
            case 6:
                DrawerOperation drawerOperation = (DrawerOperation) obj;
                // 8388613 is Gravity.END, so the drawer on the end edge opens or closes. The same
                // edge later holds the source info panel in case 10.
                if (drawerOperation.isOpen) {
                    this_with.getBinding().drawerLayout.openDrawer(8388613);
                } else {
                    this_with.getBinding().drawerLayout.closeDrawer(8388613);
                }
                return unit;
            case 7:
                DialogAction it2 = (DialogAction) obj;
                // Only ArgsEvent has an effect here; any other DialogAction reaching this observer
                // is ignored.
                if (it2 instanceof ArgsEvent) {
                    FragmentManager childFragmentManager = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    ArgsEvent argsEvent = (ArgsEvent) it2;
                    // The editor fragment is built from the event's bundle and is added, not
                    // swapped in, above the current file manager content.
                    EditorFragment editorFragment = FileFragmentFactory.newFragment(argsEvent.args);
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fileManagerContent, editorFragment, "CanvasActivity");
                    // Tag and back stack name are both "CanvasActivity". Case 10 looks the editor
                    // up by that tag, and pressing back pops this entry to reveal the file manager
                    // again.
                    transaction.addToBackStack("CanvasActivity");
                    // commit is asynchronous, so findFragmentByTag can miss the new editor until
                    // the transaction executes.
                    transaction.commit();
                }
                return unit;
            case 8:
                int intValue3 = ((Number) obj).intValue();
                CommonUtils.showSnackbarSimple(this_with.getBinding().rootView, intValue3, null, null, 30);
                return unit;
            case 9:
                // Only false takes action; true is a no-op. Both calls below pass true for the
                // property picked by the given index into $$delegatedProperties.
                if (!((Boolean) obj).booleanValue()) {
                    PreferenceStorage preferences = this_with.getViewModel().getPrefs();
                    preferences.reportsEnabled$delegate.k(preferences, PreferenceStorage.$$delegatedProperties[13], true);
                    preferences.sendUsageStatistics$delegate.k(preferences, PreferenceStorage.$$delegatedProperties[1], true);
                }
                return unit;
            case 10:
                DialogAction it3 = (DialogAction) obj;
                if (it3 instanceof ArgsEvent) {
                    // An editor already added under "CanvasActivity" is reused to open the new
                    // drawing instead of stacking a second editor on top.
                    EditorFragment editorFragment2 = (EditorFragment) this_with.getChildFragmentManager().findFragmentByTag("CanvasActivity");
                    if (editorFragment2 != null) {
                        Bundle bundle = ((ArgsEvent) it3).args;
                        DrawingViewModel drawingViewModel = editorFragment2.getEditorViewModel();
                        // The lambda runs openExternalDrawingCoroutine with the existing editor's
                        // DrawingViewModel and the event's bundle; the call passes that view
                        // model's scope and its main dispatcher along with it.
                        bp.f0_2.w(ViewModelKt.getViewModelScope(drawingViewModel), drawingViewModel.coroutineDispatcher.main, 0, (kotlin.jvm.functions.Function2) (scope, continuation) -> OpenExternalDrawingCoroutineKt.openExternalDrawingCoroutine(drawingViewModel, bundle, (kotlin.coroutines.Continuation) continuation), 2);
                    } else {
                        // With no editor present, this path matches case 7: a new editor is added
                        // with the "CanvasActivity" tag and back stack entry.
                        FragmentManager childFragmentManager2 = this_with.getChildFragmentManager();
                        FragmentTransaction transaction = childFragmentManager2.beginTransaction();
                        ArgsEvent argsEvent2 = (ArgsEvent) it3;
                        EditorFragment editorFragment3 = FileFragmentFactory.newFragment(argsEvent2.args);
                        transaction.setReorderingAllowed(true);
                        transaction.add(R.id.fileManagerContent, editorFragment3, "CanvasActivity");
                        transaction.addToBackStack("CanvasActivity");
                        transaction.commit();
                    }
                } else if (it3 instanceof RootFolderAction) {
                    FragmentManager childFragmentManager3 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager3.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    RootFolderAction rootFolderAction = (RootFolderAction) it3;
                    CloudStorageItem cloudStorageItem = rootFolderAction.acadRootFolder;
                    CloudStorageItem cloudStorageItem2 = rootFolderAction.rootItem;
                    IntroFragment introFragment = new IntroFragment();
                    Bundle bundle2 = new Bundle();
                    // The acadRootFolder goes under "FOLDER" and rootItem under
                    // "SAMPLE_FOLDER_KEY"; the receiving fragment reads these keys.
                    bundle2.putParcelable("FOLDER", cloudStorageItem);
                    bundle2.putParcelable("SAMPLE_FOLDER_KEY", cloudStorageItem2);
                    introFragment.setArguments(bundle2);
                    // replace with the "ROOT" tag swaps out whatever root sits in the content
                    // container. commitNow applies the change at once and cannot be combined with
                    // addToBackStack, so this screen has no back entry.
                    transaction.replace(R.id.fileManagerContent, introFragment, "ROOT");
                    transaction.commitNow();
                } else if (it3 instanceof ShowLoadingEvent) {
                    FragmentManager childFragmentManager4 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager4.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    // The event's loading flag is passed on under the "BUNDLE_IS_ERROR" key, so
                    // SourcesFragment receives it as its error flag.
                    boolean isError = ((ShowLoadingEvent) it3).loading;
                    SourcesFragment sourcesFragment = new SourcesFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("BUNDLE_IS_ERROR", isError);
                    sourcesFragment.setArguments(bundle3);
                    // Same "ROOT" replace and synchronous commit as the intro branch, so the
                    // sources list and the intro take turns as the root.
                    transaction.replace(R.id.fileManagerContent, sourcesFragment, "ROOT");
                    transaction.commitNow();
                } else if (it3 instanceof DocumentUriProvider) {
                    FragmentManager childFragmentManager5 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager5.beginTransaction();
                    DocumentUriProvider documentUriProvider = (DocumentUriProvider) it3;
                    // The provider's documentUri is passed to the pricing factory as its source
                    // name, together with the banner type.
                    String sourceName = documentUriProvider.documentUri;
                    BannerType bannerType = documentUriProvider.bannerType;
                    PricingPageFragment pricingPageFragment = PricingPageFactory.newInstance(bannerType, sourceName);
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fileManagerContent, pricingPageFragment, "PricingPageFragment");
                    // The pricing page is added above the current content with its own back stack
                    // entry, so back returns to the previous screen.
                    transaction.addToBackStack("PricingPageFragment");
                    transaction.commit();
                } else if (it3 instanceof StudentWelcomeAction) {
                    StudentWelcomeFragment studentWelcomeFragment = new StudentWelcomeFragment();
                    Bundle bundle5 = new Bundle();
                    // The student welcome dialog gets WelcomeMessageType.STUDENT under the
                    // "WelcomeMessageType" key. DialogFragment.show commits its own transaction on
                    // the child manager.
                    bundle5.putParcelable("WelcomeMessageType", WelcomeMessageType.STUDENT);
                    studentWelcomeFragment.setArguments(bundle5);
                    studentWelcomeFragment.show(this_with.getChildFragmentManager(), "WelcomePremiumFragment");
                } else if (it3 instanceof LegacySubscriptionAction) {
                    FragmentManager childFragmentManager6 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager6.beginTransaction();
                    LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment = new LegacySubscriptionExtensionFragment();
                    // The class's simple name serves as both fragment tag and back stack name.
                    String tag = LegacySubscriptionExtensionFragment.class.getSimpleName();
                    transaction.add(R.id.fileManagerContent, legacySubscriptionExtensionFragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } else if (it3 instanceof CrossPlatformWelcomeAction) {
                    new CrossPlatformWelcomeFragment().show(this_with.getChildFragmentManager(), "WelcomeCrossPlatformDialogFragment");
                } else if (it3 instanceof NoopAction) {
                    // NoopAction is the type that opens the trial-ended dialog.
                    new TrialEndedFragment().show(this_with.getChildFragmentManager(), "WelcomeUpgradeFragment");
                } else if (it3 instanceof SettingsAction) {
                    FragmentManager childFragmentManager7 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager7.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fileManagerContent, new SettingsMainFragment(), "SettingsRootFragment");
                    // The back stack name "Support" is shared with the support branch below, while
                    // the fragment tag is "SettingsRootFragment".
                    transaction.addToBackStack("Support");
                    transaction.commit();
                } else if (it3 instanceof SupportAction) {
                    FragmentManager childFragmentManager8 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager8.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    // The tag is a localized string resource, so a lookup by tag depends on the
                    // current language.
                    transaction.add(R.id.fileManagerContent, new SupportFragment(), this_with.getString(R.string.support_title));
                    transaction.addToBackStack("Support");
                    transaction.commit();
                } else if (it3 instanceof AboutAction) {
                    FragmentManager childFragmentManager9 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager9.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    // Same pattern as support: the tag is the localized about title, and the back
                    // stack name is "AboutRootFragment".
                    transaction.add(R.id.fileManagerContent, new AboutRootFragment(), this_with.getString(R.string.about_title));
                    transaction.addToBackStack("AboutRootFragment");
                    transaction.commit();
                } else if (it3 instanceof CloudItemWrapper) {
                    CloudStorageItem cloudStorageItem3 = ((CloudItemWrapper) it3).item;
                    DisconnectDialogFragment disconnectDialogFragment = new DisconnectDialogFragment();
                    Bundle bundle6 = new Bundle();
                    // The cloud source to disconnect is passed under "SOURCE".
                    bundle6.putParcelable("SOURCE", cloudStorageItem3);
                    disconnectDialogFragment.setArguments(bundle6);
                    disconnectDialogFragment.show(this_with.getChildFragmentManager(), "DisconnectDialog");
                } else if (it3 instanceof FlagEvent) {
                    // The event's enabled flag reaches the logout dialog as
                    // HAS_UNSYNCED_FILES_KEY.
                    boolean hasUnsyncedFiles = ((FlagEvent) it3).enabled;
                    LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putBoolean("HAS_UNSYNCED_FILES_KEY", hasUnsyncedFiles);
                    logoutDialogFragment.setArguments(bundle7);
                    logoutDialogFragment.show(this_with.getChildFragmentManager(), "LogoutDialog");
                } else if (it3 instanceof NavigateBackEvent) {
                    SignInViewModel signInViewModel = (SignInViewModel) this_with.signInViewModel.getValue();
                    // signOut is called first, then signedOut is given TRUE, and only after that
                    // is the login screen swapped in.
                    signInViewModel.signOut();
                    signInViewModel.signedOut.m(Boolean.TRUE);
                    // This uses the activity's support fragment manager, not the child manager.
                    // Replacing rootContent with LoginFragment tagged "ROOT" replaces the whole
                    // screen, including this file manager fragment.
                    FragmentManager supportFragmentManager = this_with.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.replace(R.id.rootContent, new LoginFragment(), "ROOT");
                    transaction.commit();
                } else if (it3 instanceof ItemDataState) {
                    FragmentManager childFragmentManager10 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager10.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    FolderFragmentFactory folderFactory = FolderFragment.Companion;
                    CloudStorageItem cloudStorageItem4 = ((ItemDataState) it3).item;
                    // The folder's name is used as both tag and back stack name, so two folders
                    // with the same name share a tag. The factory's default-arguments helper fills
                    // the remaining parameters.
                    transaction.add(R.id.fileManagerContent, FolderFragmentFactory.newFolderFragment$default(folderFactory, cloudStorageItem4, null, null, 14), cloudStorageItem4.getName());
                    transaction.addToBackStack(cloudStorageItem4.getName());
                    transaction.commit();
                } else if (it3 instanceof FlagEvent2) {
                    FragmentManager childFragmentManager11 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager11.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    boolean showTrialQuestionnaires = ((FlagEvent2) it3).enabled;
                    DarwinFragment darwinFragment = new DarwinFragment();
                    // The enabled flag is passed as BUNDLE_SHOW_TRIAL_QUESTIONNAIRES through
                    // bundleOf, which builds the Bundle from the Kotlin Pair.
                    darwinFragment.setArguments(BundleKt.bundleOf(new Pair("BUNDLE_SHOW_TRIAL_QUESTIONNAIRES", Boolean.valueOf(showTrialQuestionnaires))));
                    // This survey screen uses "h" as both its tag and its back stack name.
                    transaction.add(R.id.fileManagerContent, darwinFragment, "h");
                    transaction.addToBackStack("h");
                    transaction.commit();
                } else if (it3 instanceof SourceInfoAction) {
                    CloudStorageItem cloudStorageItem5 = ((SourceInfoAction) it3).source;
                    SourceInfoFragment sourceInfoFragment = new SourceInfoFragment();
                    Bundle bundle8 = new Bundle();
                    bundle8.putParcelable("SOURCE_ITEM", cloudStorageItem5);
                    sourceInfoFragment.setArguments(bundle8);
                    FragmentManager childFragmentManager12 = this_with.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager12.beginTransaction();
                    // The info fragment goes into the side panel, tagged with the source's uid as
                    // a string. commitNow ensures the panel has its content before the end drawer
                    // opens on the next line.
                    transaction.replace(R.id.fileInfoPanel, sourceInfoFragment, String.valueOf(cloudStorageItem5.getUid()));
                    transaction.commitNow();
                    this_with.getBinding().drawerLayout.openDrawer(8388613);
                } else if (it3 instanceof DocumentState) {
                    DocumentState documentState = (DocumentState) it3;
                    CloudSourceKind origin = documentState.document;
                    AddSourceDialogFragment addSourceDialogFragment = new AddSourceDialogFragment();
                    Bundle bundle9 = new Bundle();
                    // The document kind is handed to the add-source dialog as "ORIGIN".
                    bundle9.putParcelable("ORIGIN", origin);
                    addSourceDialogFragment.setArguments(bundle9);
                    addSourceDialogFragment.show(this_with.getChildFragmentManager(), "ADD SOURCE");
                } else if (it3 instanceof SwitchGoogleAccountAction) {
                    String connectedAccount = ((SwitchGoogleAccountAction) it3).connectedAccount;
                    SwitchGoogleAccountDialog switchGoogleAccountDialog = new SwitchGoogleAccountDialog();
                    Bundle bundle10 = new Bundle();
                    // The currently connected account name is passed as "connected_account" so the
                    // dialog can refer to it.
                    bundle10.putString("connected_account", connectedAccount);
                    switchGoogleAccountDialog.setArguments(bundle10);
                    switchGoogleAccountDialog.show(this_with.getChildFragmentManager(), "SwitchGoogleAccountDialog");
                } else if (it3 instanceof RetryAction) {
                    new ConnectProviderErrorDialog().show(this_with.getChildFragmentManager(), "ConnectProviderErrorDialog");
                } else if (it3 instanceof ValueEvent) {
                    ErrorType errorType = ((ValueEvent) it3).value;
                    // The alert dialog comes from the factory for the event's ErrorType, with
                    // FILE_MANAGER as its error source.
                    AlertDialogFactory.createAlertDialog(errorType, ErrorSource.FILE_MANAGER).show(this_with.getChildFragmentManager(), "OpenFileErrorDialog");
                } else if (it3 instanceof ParentItemState) {
                    CloudStorageItem cloudStorageItem6 = ((ParentItemState) it3).parent;
                    NewDrawingDialog newDrawingDialog = new NewDrawingDialog();
                    Bundle bundle11 = new Bundle();
                    // The parent folder for the new drawing goes under "PARENT_KEY".
                    bundle11.putParcelable("PARENT_KEY", cloudStorageItem6);
                    newDrawingDialog.setArguments(bundle11);
                    newDrawingDialog.show(this_with.getChildFragmentManager(), "NewDrawingDialog");
                } else if (it3 instanceof BoolState) {
                    // When true, the consent UI is set as Compose content in the binding's
                    // consentDialog view, built around FragmentNamesLambda with id 1. When false,
                    // the classic reports-enabled dialog is shown instead.
                    if (((BoolState) it3).flag) {
                        ComposeView composeView = this_with.getBinding().consentDialog;
                        FragmentNamesLambda content = new FragmentNamesLambda(this_with, 1);
                        composeView.setContent(new v0.a_2(1621316575, content, true));
                    } else {
                        new ReportsEnabledDialogFragment().show(this_with.getChildFragmentManager(), "ReportsEnabledDialog");
                    }
                } else if (it3 instanceof UrlAction) {
                    // The browser intent goes through the fragment's activity result launcher
                    // rather than a plain startActivity call.
                    ActivityResultLauncher launcher = this_with.getStartActivityForResult();
                    Context requireContext = this_with.requireContext();
                    launcher.launch(IntentUtils.createBrowserIntent(requireContext, ((UrlAction) it3).url));
                } else if (it3 instanceof TextAction) {
                    Context requireContext2 = this_with.requireContext();
                    // The action's text is handed to IntentUtils.open with the fragment's context.
                    IntentUtils.open(requireContext2, ((TextAction) it3).text);
                } else if (it3 instanceof IntState) {
                    int errorType = ((IntState) it3).value;
                    AdskDriveErrorDialog adskDriveErrorDialog = new AdskDriveErrorDialog();
                    Bundle bundle12 = new Bundle();
                    // The drive error code is passed as an int under "ERROR_TYPE".
                    bundle12.putInt("ERROR_TYPE", errorType);
                    adskDriveErrorDialog.setArguments(bundle12);
                    adskDriveErrorDialog.show(this_with.getChildFragmentManager(), "AdskDriveErrorDialog");
                } else if (it3 instanceof ForgeErrorAction) {
                    new ConnectErrorDialogFragment().show(this_with.getChildFragmentManager(), "ForgeErrorDialog");
                } else if (it3 instanceof TargetAction) {
                    TargetAction targetAction = (TargetAction) it3;
                    LicenseErrorType dialogOrigin = targetAction.target;
                    boolean enabled = targetAction.enabled;
                    // The dialog is built from the action's target origin and its enabled flag and
                    // is shown under LicenseErrorDialog.tag. This is how the TargetAction queued
                    // in case 4 becomes visible.
                    LicenseErrorDialogFactory.newInstance(dialogOrigin, enabled).show(this_with.getChildFragmentManager(), LicenseErrorDialog.tag);
                } else if (it3 instanceof ItemsAction) {
                    // The picker is opened in EXTERNAL_FILE_PICKER preview mode through its
                    // defaults factory.
                    DialogFragment newInstance = FilePickerFactory.newInstanceDefaults$default(FilePickerDialogFragment.Companion, PreviewMode.EXTERNAL_FILE_PICKER, null, 6);
                    // The result listener is registered before the picker is shown, so a result
                    // cannot arrive unheard. It is bound to the view lifecycle owner, so it is
                    // dropped with the view, and registering again for the same key replaces the
                    // earlier listener. The adapter keeps the originating action.
                    this_with.getChildFragmentManager().setFragmentResultListener("INSERT_EXTERNAL_FILE_REQUEST_KEY", this_with.getViewLifecycleOwner(), new DispatchAdapter(this_with, 14, it3));
                    newInstance.show(this_with.getChildFragmentManager(), "FilePickerFragment");
                } else if (it3 instanceof UriAction) {
                    // A UriAction does nothing when no editor is open under the "CanvasActivity"
                    // tag.
                    EditorFragment editorFragment4 = (EditorFragment) this_with.getChildFragmentManager().findFragmentByTag("CanvasActivity");
                    if (editorFragment4 != null) {
                        Uri uri = ((UriAction) it3).uri;
                        EditorLayoutController editorLayoutController = editorFragment4.canvasStateManager;
                        EditorState editorState = editorLayoutController.getCurrentState();
                        // Tracing is only started while the editor is not read-only.
                        if (editorState != null && !editorState.loading) {
                            // The uri and the TraceViewModel are passed with the trace view
                            // model's scope and its io dispatcher. The guard above requires a
                            // current editor state whose loading flag is false.
                            TraceViewModel traceViewModel = editorFragment4.getTraceViewModel();
                            bp.f0_2.w(ViewModelKt.getViewModelScope(traceViewModel), traceViewModel.getCoroutineDispatcher().io, 0, new androidx.lifecycle.l_2(uri, traceViewModel, null, 29), 2);
                        }
                    }
                } else if (it3 instanceof ViewConfigState) {
                    View requireView = this_with.requireView();
                    // The snackbar is anchored on the fragment's root view and shows the event's
                    // config value.
                    CommonUtils.showSnackbarWithTimeout(requireView, ((ViewConfigState) it3).config, null, 6);
                } else if (it3 instanceof ItemLoadedState) {
                    CloudStorageItem cloudStorageItem7 = ((ItemLoadedState) it3).item;
                    FileActionsFragment fileActionsFragment = new FileActionsFragment();
                    Bundle bundle14 = new Bundle();
                    bundle14.putParcelable("ITEM", cloudStorageItem7);
                    fileActionsFragment.setArguments(bundle14);
                    // Adding the item's uid to the tag gives each item's action sheet its own tag.
                    fileActionsFragment.show(this_with.getChildFragmentManager(), "ACTIONS " + cloudStorageItem7.getUid());
                } else if (it3 instanceof ItemEvent2) {
                    ItemEvent2 itemEvent2 = (ItemEvent2) it3;
                    CloudStorageItem cloudStorageItem8 = itemEvent2.item;
                    RemoveOfflineDialog removeOfflineDialog = new RemoveOfflineDialog();
                    Bundle bundle15 = new Bundle();
                    // The item is passed as "ITEM" to the offline-removal dialog, which is shown
                    // under the tag "DeleteItemDialog".
                    bundle15.putParcelable("ITEM", cloudStorageItem8);
                    removeOfflineDialog.setArguments(bundle15);
                    removeOfflineDialog.show(this_with.getChildFragmentManager(), "DeleteItemDialog");
                } else if (it3 instanceof DrawingNameAction) {
                    String drawingName = ((DrawingNameAction) it3).drawingName;
                    OpenRecentFileErrorDialogFragment openRecentFileErrorDialogFragment = new OpenRecentFileErrorDialogFragment();
                    Bundle bundle16 = new Bundle();
                    // The drawing's name reaches the recent-file error dialog under
                    // "DRAWING_NAME_KEY".
                    bundle16.putString("DRAWING_NAME_KEY", drawingName);
                    openRecentFileErrorDialogFragment.setArguments(bundle16);
                    openRecentFileErrorDialogFragment.show(this_with.getChildFragmentManager(), "OpenRecentFileErrorDialog");
                } else if (it3 instanceof ReadyState) {
                    // ReadyState is the type that shows the all-files-access dialog.
                    new AllFileAccessDialogFragment().show(this_with.getChildFragmentManager(), "NotifyAllFileAccessRequiredDialogFragment");
                } else if (it3 instanceof CommonErrorAction) {
                    CommonErrorDialogFactory companion2 = CommonErrorDialogFragment.Companion;
                    CommonErrorAction commonErrorAction = (CommonErrorAction) it3;
                    // Title, message and detail are copied from the action into the common error
                    // dialog through the defaults helper.
                    CommonErrorDialogFactory.newInstanceWithDefaults(companion2, commonErrorAction.title, commonErrorAction.message, commonErrorAction.detail, 24).show(this_with.getChildFragmentManager(), "CommonErrorDialogFragment");
                }
                // A DialogAction that matches none of the types above has no effect.
                return unit;
            case 11:
                Boolean bool4 = (Boolean) obj;
                if (bool4.booleanValue()) {
                    ContentLoader contentLoader = this_with.getBinding().rootLoader;
                    // The show time is recorded before the loader becomes visible, so the
                    // timestamp marks the moment it appears. 0 is View.VISIBLE.
                    contentLoader.shownTimeMillis = System.currentTimeMillis();
                    contentLoader.setVisibility(0);
                } else {
                    // 8 is View.GONE. Hiding does not change shownTimeMillis.
                    this_with.getBinding().rootLoader.setVisibility(8);
                }
                return unit;
            case 12:
                Boolean bool5 = (Boolean) obj;
                ContentLoader contentLoader2 = this_with.getBinding().rootLoader;
                // The dimmer is toggled independently of the loader's own visibility from case 11.
                contentLoader2.setDimmerVisible(bool5.booleanValue());
                return unit;
            default:
                // Any id other than 0 to 12 ends up here and shows a snackbar like cases 0 and 8.
                int intValue4 = ((Number) obj).intValue();
                CommonUtils.showSnackbarSimple(this_with.getBinding().rootView, intValue4, null, null, 30);
                return unit;
        }
    }
}
