package com.evrinex.autocadws.platform.app.login;

/**
 * The login form of the smaller screens, held in portrait (its manifest entry).
 */
public class LoginPortraitActivity extends LoginActivity {
}
