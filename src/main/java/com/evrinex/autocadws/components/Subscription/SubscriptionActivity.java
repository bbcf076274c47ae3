/*
 * Screen for choosing and buying a subscription, acting as the SubscriptionView of a
 * SubscriptionPresenter. onCreate injects the TrialStore and FileStore, reads the display mode and
 * trial ID from the intent, sets up the toolbar, then creates and starts the presenter. Plan
 * buttons, retry, dismiss, toolbar close and back are forwarded to the presenter. Other methods
 * show or remove the info and plans fragments, update the trial title and show messages.
 * exitScreen either finishes or calls launchNextScreen, which picks an editor, startup or file
 * manager screen from the launch intent and the user's profile; onDestroy releases the presenter's
 * network listeners and helper.
 */
package com.evrinex.autocadws.components.Subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvavex.core.Preferences.ADUserEntitlements;
import com.evrinex.autocadws.AutocadApplication;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.components.FileManager.FileManagerActivity;
import com.evrinex.autocadws.controller.Configurations;
import com.evrinex.autocadws.rebuild.ui.canvas.EditorActivity;
import com.evrinex.autocadws.rebuild.ui.filemanager.FabricFileManagerActivity;
import com.evrinex.autocadws.view.activities.OldCoreEditorActivity;
import com.evrinex.autocadws.view.activities.StartupActivity;
import com.google.android.material.snackbar.Snackbar;

import app.main.client.data.files.FileSource;
import app.main.client.data.session.AnalyticsRegistrar;
import app.main.client.data.session.TrialStore;
import app.main.client.data.session.UserProfile;
import app.main.client.data.storage.FileStore;
import app.main.client.network.NetworkMonitor;
import app.main.client.ui.dialogs.PlansFragment;
import app.main.client.ui.dialogs.SubscriptionInfoFragment;
import app.main.client.ui.subscription.SubscriptionHelper;
import app.main.client.ui.subscription.SubscriptionPresenter;
import app.main.client.ui.subscription.SubscriptionView;
import app.main.client.utils.AppUtils;
import app.shared.info.AnalyticsSession;
import app.shared.info.PreferenceStore;

import i0.b0.t;

import javax.inject.Inject;

import kotlin.Unit;

public class SubscriptionActivity extends AppCompatActivity implements SubscriptionView {

    public SubscriptionPresenter presenter;
    public SubscriptionHelper helper;
    public TextView titleLabel;
    public TextView subtitleLabel;
    public Button actionButton;
    public PlanView monthlyPlanView;
    public PlanView yearlyPlanView;
    public PlanView proPlusPlanView;

    /**
     * Taken from the launch intent in onCreate, with 2 used when the extra is missing.
     */
    public int displayMode;
    @Inject
    public TrialStore sessionManager;

    @Inject
    public FileStore fileStore;
    public AnalyticsRegistrar appComponent;

    //To show this UI, the user just calls the following static method:
    //SubscriptionActivity.createIntent(context, displayMode);
    public static Intent createIntent(Context context, int displayMode) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        // onCreate reads this key back, with 2 as the default.
        intent.putExtra("ARG_DISPLAY_MODE", displayMode);
        return intent;
    }

    public void dismissFragment() {
        // The info fragment is found by the tag it was added under in showInfoFragment; if it is
        // not present, nothing happens.
        SubscriptionInfoFragment fragment = (SubscriptionInfoFragment) getSupportFragmentManager().findFragmentByTag(SubscriptionInfoFragment.TAG);

        if (fragment != null) {
            fragment.p();
        }
    }

    public void popPlansFragment() {
        PlansFragment fragment = (PlansFragment) getSupportFragmentManager().findFragmentByTag(PlansFragment.TAG);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        // Enter and exit use the platform fade animations; the pop animations are set to 0, which
        // gives none.
        transaction.mEnterAnim = android.R.anim.fade_in;
        transaction.mExitAnim = android.R.anim.fade_out;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        transaction.j(fragment);
        transaction.e();
    }

    public void onRetryClicked(View view) {
        presenter.retry();
    }

    public void onSupportClicked(View view) {
        CadAnalytics.subscriptionPlansSupportButtonClick();

        // ACTION_SENDTO with a bare "mailto:" URI offers only apps that handle email; the
        // recipient address goes in EXTRA_EMAIL.
        String emailAddress = Configurations.getAppConfig().supportEmail;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        // The subject is the feedback string resource, formatted with one value built from the app
        // name, app version and OS version.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.feedback_subject_text,
                        t.t(
                                AnalyticsSession.getAppName(),
                                AnalyticsSession.getAppVersion(),
                                AnalyticsSession.getOsVersion())));
        String userId = AppUtils.getUserDetails(this);
        // The body is the user details string followed by " #P".
        intent.putExtra(Intent.EXTRA_TEXT, userId + " #P");
        startActivity(intent);
    }

    public void onDismissClicked(View view) {
        // Dismiss passes false to close, while back and the toolbar close button pass true.
        presenter.close(false);
    }

    public void onProMonthClicked(View view) {
        // These SKU strings are the same ones PlanView.getPlanTypeForSku maps to display names.
        presenter.purchase("pro1month");
    }

    public void onProYearClicked(View view) {
        presenter.purchase("pro1year");
    }

    public void onProPlusClicked(View view) {
        presenter.purchase("proplus1year");
    }

    public void exitScreen() {
        SubscriptionPresenter subscriptionPresenter = presenter;
        // The presenter got this activity's displayMode when it was built in onCreate. Mode 2 is
        // also the default when no mode extra is given, so a plain launch just finishes back to
        // whatever opened this screen.
        if (subscriptionPresenter.displayMode == 2) {
            ((SubscriptionActivity) subscriptionPresenter.view).finish();
        } else {
            ((SubscriptionActivity) subscriptionPresenter.view).launchNextScreen();
        }
    }

    public void launchNextScreen() {
        //If we are in cloud file opening scenario, then open, else open local file manager
        final UserProfile userProfile = sessionManager.userProfile;
        Bundle extras = getIntent().getExtras();
        Uri fileUri = getIntent().getData();
        Intent intent = new Intent();
        // Routes are tried in order. Extras holding this ID key open the older editor with loader
        // type 3 and all extras. Otherwise a data Uri opens an editor. Otherwise a file manager
        // opens.
        if (extras!=null && extras.containsKey("NITROUS_ID_ARG")) {
            intent.setClass(this, OldCoreEditorActivity.class);
            intent.putExtra("loader_type", 3);
            intent.putExtras(extras);
            // The editor intent is launched through a TaskStackBuilder, and this screen finishes
            // right after.
            androidx.core.app.TaskStackBuilder qVar = new androidx.core.app.TaskStackBuilder(this);
            qVar.c(intent);
            qVar.e();
            finish();

        } else if (fileUri != null) {
            if (userProfile != null && fileStore.supports(userProfile)) {
                // finish runs inside the callback, so this screen stays open until autoOpenItem
                // delivers a value. The lambda returns Unit.INSTANCE because the observer is a
                // Kotlin function type.
                sessionManager.documents.autoOpenItem().observe(autoOpenDocument -> {
                    // With no auto-open document the user goes to the startup screen, and the
                    // incoming Uri is not passed on.
                    if (autoOpenDocument == null) {
                        startActivity(new Intent(this, StartupActivity.class));
                    } else {
                        Intent launchIntent = getIntent();
                        // Extract the Uri from the Intent. The intent can have it in Data or Stream as an Extra.
                        Uri uri = Intent.ACTION_SEND.equals(launchIntent.getAction())
                                ? (Uri) launchIntent.getParcelableExtra(Intent.EXTRA_STREAM) : launchIntent.getData();
                        // FileSource.EXTERNAL marks the Uri as coming from outside the app, and
                        // the auto-open document is passed along with it.
                        startActivity(EditorActivity.createEditorIntent(this, FileSource.EXTERNAL, uri, autoOpenDocument, false));
                    }
                    finish();
                    return Unit.INSTANCE;
                });
            } else {
                intent.setClass(this, OldCoreEditorActivity.class);
                // Loader type 2 tells the older editor to load from the intent data, unlike type 3
                // in the extras branch above.
                intent.putExtra("loader_type", 2);
                intent.setData(fileUri);
                androidx.core.app.TaskStackBuilder qVar = new androidx.core.app.TaskStackBuilder(this);
                qVar.c(intent);
                qVar.e();
                finish();
            }
        } else {
            if (userProfile != null && fileStore.supports(userProfile)) {
                sessionManager.documents.autoOpenItem().observe(autoOpenDocument -> {
                    if (autoOpenDocument == null) {
                        startActivity(new Intent(this, StartupActivity.class));
                    } else {
                        // Having an auto-open item leads to the newer file manager, not to the
                        // item itself.
                        startActivity(new Intent(this, FabricFileManagerActivity.class));
                    }
                    finish();
                    return Unit.INSTANCE;
                });
            } else {
                // Here the intent carries only its target class; no extras or data from the launch
                // intent are passed on.
                intent.setClass(this, FileManagerActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    public void setTrialTitle(String trialTitle) {
        SubscriptionInfoFragment fragment = (SubscriptionInfoFragment) getSupportFragmentManager().findFragmentByTag(SubscriptionInfoFragment.TAG);

        if (fragment != null) {
            fragment.title = trialTitle;
            // The fragment's stored title is updated as well as the view, so the two stay in step.
            fragment.titleView.setText(trialTitle);
            // The animations are set before setDisplayedChild so that this switch to child 1
            // slides in from the right and out to the left.
            fragment.switcher.setInAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.enter_from_right));
            fragment.switcher.setOutAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.exit_to_left));
            fragment.switcher.setDisplayedChild(1);
        }
    }

    public void showSnackbar(String message) {
        // The message is anchored to the activity's content root and stays on screen for the long
        // duration.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        ((TextView) snackbar.c.findViewById(R.id.snackbar_text)).setMaxLines(3);
        snackbar.k();
    }

    public void showInfoFragment(String title, String info) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = new SubscriptionInfoFragment();
        // The title and description go in under ARG_TITLE and ARG_DESCRIPTION for the fragment to
        // read.
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putString("ARG_DESCRIPTION", info);
        fragment.setArguments(args);

        FragmentTransaction transaction = new BackStackRecord(fragmentManager);

        transaction.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

        // The fragment is added over the whole content area under its TAG, which lets
        // dismissFragment, setTrialTitle and onBackPressed find it again.
        transaction.doAddOp(android.R.id.content, fragment, SubscriptionInfoFragment.TAG, 1);

        transaction.h();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so this method fully replaces the default back
        // handling. While the info fragment is visible, back does nothing. If the plans fragment
        // is visible it is removed. Otherwise the presenter is asked to close.
        boolean handled = false;
        SubscriptionInfoFragment fragment = (SubscriptionInfoFragment) getSupportFragmentManager().findFragmentByTag(SubscriptionInfoFragment.TAG);

        if (fragment == null || !fragment.isVisible()) {
            Fragment yearly = getSupportFragmentManager().findFragmentByTag(PlansFragment.TAG);
            if (yearly != null && yearly.isVisible()) {
                popPlansFragment();
                handled = true;
            }

            if (!handled) {
                presenter.close(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AutocadApplication autocadApplication = (AutocadApplication)getApplication();
        // The registrar comes from the application's session-scoped injector.
        this.appComponent = autocadApplication.getInjector().getSessionScope().registrar;
        // Injection fills sessionManager and fileStore before the presenter is built below with
        // sessionManager; launchNextScreen later reads both.
        appComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity);

        displayMode = getIntent().getIntExtra("ARG_DISPLAY_MODE", 2);
        String trialId = getIntent().getStringExtra("ARG_TRIAL_ID");
        final boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Phones are locked to portrait, while tablets keep whatever orientation the device
        // allows.
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(false);
        getSupportActionBar().p(R.drawable.close_dialog_vector);
        // The navigation icon, set to the close drawable above, closes through the presenter with
        // true, the same as back.
        toolbar.setNavigationOnClickListener(v -> presenter.close(true));

        // The shared top bar title in the layout is hidden on this screen.
        findViewById(R.id.top_bar_title).setVisibility(View.GONE);

        Context context = getApplicationContext();
        // The application context is cast to the app's own Application subclass to reach its
        // PreferenceStore.
        PreferenceStore preferenceStore = ((AutocadApplication) context).getPreferenceStore();
        helper = new SubscriptionHelper(this);
        presenter = new SubscriptionPresenter(this, helper, preferenceStore, sessionManager, new ADUserEntitlements(), displayMode, trialId);
        // The presenter is started only after the layout, toolbar and helper are all in place.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        // This assumes onCreate has already built the presenter; cleanup reads all its state
        // through it.
        SubscriptionPresenter subscriptionPresenter = presenter;
        if (subscriptionPresenter.networkReceiver != null) {
            // The NetworkMonitor singleton is created on demand if none exists yet, so its
            // callback can be unregistered below.
            if (NetworkMonitor.instance == null) {
                NetworkMonitor.instance = new NetworkMonitor();
            }
            NetworkMonitor monitor = NetworkMonitor.instance;
            Context context = subscriptionPresenter.context;
            BroadcastReceiver receiver = subscriptionPresenter.networkReceiver;
            // The monitor's network callback and the presenter's broadcast receiver are
            // unregistered together, and only when the presenter holds a receiver.
            monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback);
            context.unregisterReceiver(receiver);
        }
        SubscriptionHelper plansHelper = subscriptionPresenter.plansHelper;
        if (plansHelper != null) {
            plansHelper.dispose();
        }
        // The parent's onDestroy runs only after the presenter's listeners and helper have been
        // released.
        super.onDestroy();
    }
}
