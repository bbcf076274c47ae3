package com.evrinex.autocadws.platform.app.social;

/**
 * The buttons of the social screen, each named by its tag in the layout.
 */
public enum SocialActionType {
	FACEBOOK, TWITTER, YOUTUBE, SINABLOG, MICROBLOG, TODOU, FEEDBACK
}
