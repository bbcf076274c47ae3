/*
 * Runs the left drawer menu. It shows the signed-in user's name and initials, switches between the
 * all and recent file views, and opens the support, social, settings, upgrade and sign-out
 * screens. The hosting activity must implement OnLeftDrawerInteractions; it is told the chosen
 * mode and is called each time the sidebar refreshes. The recent flag survives recreation through
 * the saved-state bundle and is passed to the activity again in onActivityCreated. From onResume
 * to onPause the fragment is handed to SettingsProvider, and onSubscriptionChanged either
 * refreshes the sidebar or shows an error.
 */
package com.evrinex.autocadws.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsEvents;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;
import com.evrinex.autocadws.components.dialogs.AlertDialogs;
import com.evrinex.autocadws.components.dialogs.SignOutDialogFragment;
import com.evrinex.autocadws.components.dialogs.SocialDialogFragment;
import com.evrinex.autocadws.components.dialogs.SupportDialogFragment;
import com.evrinex.autocadws.messaging.events.RecentModeChangedEvent;
import com.evrinex.autocadws.messaging.events.SettingsProvider;
import com.evrinex.autocadws.messaging.events.SubscriptionChangedEvent;
import com.evrinex.autocadws.util.Utils;
import com.evrinex.autocadws.view.activities.ApplicationSettingsActivity;
import com.evrinex.autocadws.view.listeners.ClickAction;
import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.UserSession;
import com.squareup.otto.Subscribe;

/**
 * A fragment that shows the left side bar menu.
 */
public class LeftSideBarFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The hosting activity, set in onAttach and used by every later callback.
     */
    OnLeftDrawerInteractions listener;
    /**
     * The selected file list mode; false means all files.
     */
    boolean isRecentMode = false;
    private View goProView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Casting here makes a host without the interface fail at once, with a message naming the
        // activity, instead of failing at the first callback.
        try {
            this.listener = (OnLeftDrawerInteractions) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnLeftDrawerInteractions");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a restored fragment reports its mode here; a fresh one keeps false and does not
        // call onRecentModeSet.
        if (savedInstanceState != null) {
            this.isRecentMode = savedInstanceState.getBoolean("IS_IN_RECENT_MODE", false);
            this.listener.onRecentModeSet(this.isRecentMode);
        }

        final View rootView = this.getView();

        final TextView userNameView = (TextView) rootView.findViewById(R.id.leftSideBar_userName);
        final TextView sharingUserCircleText = (TextView) rootView.findViewById(R.id.leftSideBar_sharingUserCircleText);
        final Button recentButton = (Button) rootView.findViewById(R.id.leftSideBar_button_recent);
        final Button allButton = (Button) rootView.findViewById(R.id.leftSideBar_button_all);

        // The two buttons behave as a pair, and exactly one is selected to mirror isRecentMode.
        allButton.setSelected(!this.isRecentMode);
        recentButton.setSelected(this.isRecentMode);

        allButton.setOnClickListener(
                new ClickAction() {
                    @Override
                    public void perform() {
                        // The flag is updated first, so the event, the button states and the host
                        // all see the new mode.
                        isRecentMode = false;

                        SettingsProvider
                                .getInstance()
                                .c(new RecentModeChangedEvent(isRecentMode));

                        allButton.setSelected(!isRecentMode);
                        recentButton.setSelected(isRecentMode);

                        listener.onModeChanged();
                    }
                }
        );

        recentButton.setOnClickListener(
                new ClickAction() {
                    @Override
                    public void perform() {
                        // Same sequence as the all button, with the mode set to recent.
                        isRecentMode = true;

                        SettingsProvider
                                .getInstance()
                                .c(new RecentModeChangedEvent(isRecentMode));

                        allButton.setSelected(!isRecentMode);
                        recentButton.setSelected(isRecentMode);

                        listener.onModeChanged();
                    }
                }
        );

        userNameView.setText(
                AppUtils.formatUserName(UserSession.getFirstName(),
                        UserSession.getLastName(),
                        UserSession.getEmail()
                )
        );
        // The initials come from the first and last name, with the email prefix passed as a third
        // source.
        final String emailPrefix = UserSession.getEmailPrefix();
        sharingUserCircleText.setText(
                Utils.getInitials(
                        UserSession.getFirstName(),
                        UserSession.getLastName(),
                        emailPrefix
                )
        );
        this.goProView = rootView.findViewById(R.id.leftSideBar_goPro);
        // Needs goProView assigned just above. Its click listener is attached below even while the
        // entry is hidden.
        this.updateGoProVisibility();

        rootView.findViewById(R.id.leftSideBar_support).setOnClickListener(this);
        rootView.findViewById(R.id.leftSideBar_social).setOnClickListener(this);
        goProView.setOnClickListener(this);
        rootView.findViewById(R.id.leftSideBar_settings).setOnClickListener(this);
        rootView.findViewById(R.id.leftSideBar_signOut).setOnClickListener(this);

        this.getActionBar().a(true);
        this.getActionBar().c(false);
        // Tells the host once the sidebar has been built.
        this.notifyListener();

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.left_side_bar_layout_fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onActivityCreated reads back.
        outState.putBoolean("IS_IN_RECENT_MODE", isRecentMode);
    }

    private void updateGoProVisibility() {
        final View goProView = this.goProView;
        Utils.isGoProHidden();
        // The go pro entry is always hidden; the subscription check below is never evaluated.
        goProView.setVisibility(false && (!UserSession.isPro() || UserSession.isTrial()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Called on resume and after a successful subscription change, so the upgrade entry and the
     * host stay in step with the account.
     */
    private void refreshSidebar() {
        this.updateGoProVisibility();
        this.notifyListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.evrinex.autocadws.messaging.events.SettingsProvider.getInstance().b(this);
    }

    /**
     * Otto calls this when a SubscriptionChangedEvent is posted on a bus this fragment is
     * registered with.
     */
    @Subscribe
    public void onSubscriptionChanged(SubscriptionChangedEvent event) {
        // A successful change refreshes the sidebar. A failed one leaves the sidebar as it is and
        // shows a server error dialog on the hosting activity.
        if (event.success)
            this.refreshSidebar();
        else
            new AlertDialogs.DialogBuilder().setMessage(this.getString(R.string.proServerError)).show(getActivity());
    }

    private void notifyListener() {
        this.listener.onSidebarRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.evrinex.autocadws.messaging.events.SettingsProvider.getInstance().a(this);
        this.refreshSidebar();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id among the five entries registered in onActivityCreated. Every
        // entry except sign-out also records an analytics event after opening its screen.
        switch (v.getId()) {
            case R.id.leftSideBar_support:
                final SupportDialogFragment dialog = new SupportDialogFragment();
                dialog.show(this.getActivity().getFragmentManager(), SupportDialogFragment.TAG);
                AnalyticsTracker.trackEvent(AnalyticsEvents.appContext.getString(R.string.mixpanel_event_support_page), null);
                break;
            case R.id.leftSideBar_social:
                final SocialDialogFragment socialDialogFragment = new SocialDialogFragment();
                socialDialogFragment.show(getFragmentManager(), "");
                AnalyticsTracker.trackEvent(AnalyticsEvents.appContext.getString(R.string.mixpanel_event_id_social), null);
                break;
            case R.id.leftSideBar_goPro:
                this.startActivity(Utils.getGoProIntent(this.getContext()));
                AnalyticsEvents.trackGoProOpened(this.getString(R.string.mixpanel_value_left_side_bar));
                break;
            case R.id.leftSideBar_settings:
                this.startActivity(ApplicationSettingsActivity.createIntent(this.getActivity()));
                AnalyticsTracker.trackEvent(AnalyticsEvents.appContext.getString(R.string.mixpanel_event_id_open_settings), null);
                break;
            case R.id.leftSideBar_signOut:
                final SignOutDialogFragment signOutDialogFragment = new SignOutDialogFragment();
                signOutDialogFragment.show(this.getActivity().getSupportFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    /**
     * The host is called with onRecentModeSet after a state restore, with onModeChanged after the
     * user picks all or recent, and with onSidebarRefresh after each refresh.
     */
    public interface OnLeftDrawerInteractions {

        void onRecentModeSet(boolean status);

        void onModeChanged();

        void onSidebarRefresh();
    }
}
