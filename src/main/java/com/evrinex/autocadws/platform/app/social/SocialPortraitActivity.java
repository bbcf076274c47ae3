package com.evrinex.autocadws.platform.app.social;

/**
 * The social screen of the smaller screens, held in portrait (its manifest entry).
 */
public class SocialPortraitActivity extends SocialActivity {
}
