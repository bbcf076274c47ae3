package com.evrinex.autocadws.platform.app.web;

/**
 * The terms of service page (NAndroidAppManager.showTermsOfService passes its address).
 */
public class TermsOfUseActivity extends WebActivity {
}
