package com.client.app.services.trial;

/**
 * The older versions' store of the user's trial, which the graph hands to the web sign-in screen
 * (WebLoginAccountActivity). That screen's trial flow is removed and nothing reads the store: the
 * signed-in user's trial is read from the user's subscription (BaseActivity.isTrialUser).
 */
public class TrialStore {
}
