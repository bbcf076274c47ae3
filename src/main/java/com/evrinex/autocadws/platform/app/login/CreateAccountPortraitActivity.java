package com.evrinex.autocadws.platform.app.login;

/**
 * The account creation form of the smaller screens, held in portrait (its manifest entry).
 */
public class CreateAccountPortraitActivity extends CreateAccountActivity {
}
