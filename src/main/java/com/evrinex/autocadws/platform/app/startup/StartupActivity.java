package com.evrinex.autocadws.platform.app.startup;

import android.content.Intent;
import android.os.Bundle;

import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.login.EULAActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManagerState;

/**
 * Starts the platform: the manager is initialized (as the current activity is set), marked
 * running, and handed what LaunchActivity was started with; then the terms are shown until they
 * are approved, and the login after that.
 */
public class StartupActivity extends ManagedActivity {

	/**
	 * Kinds of the "urlSchemeParameterType" extra, with the parameter in
	 * "urlSchemeParameterContent".
	 */
	public enum UrlSchemaTypes {
		WS_PATH, WEB_URL, NITROUS_ID
	}

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		NAndroidAppManager manager = NAndroidAppManager.getInstance();
		manager.setState(NAndroidAppManagerState.RUNNING);
		handleStartParameters(getIntent());

		if (!manager.didApproveTOS()) {
			manager.startActivity(new Intent(this, EULAActivity.class), true);
		} else {
			manager.showLoginPage();
			finish();
		}
	}

	private void handleStartParameters(Intent intent) {
		NAndroidAppManager manager = NAndroidAppManager.getInstance();
		String url = intent.getStringExtra("url");
		String type = intent.getStringExtra("urlSchemeParameterType");
		String content = intent.getStringExtra("urlSchemeParameterContent");
		String versionId = intent.getStringExtra("versionId");
		if (url != null) {
			manager.handleOpenLocalFileUrl(url);
		} else if (type != null && content != null) {
			switch (UrlSchemaTypes.valueOf(type)) {
			case WS_PATH:
				manager.handleOpenUsingUrlSchemeFromWSPath(content);
				break;
			case WEB_URL:
				manager.handleOpenUsingUrlSchemeFromUrl(content);
				break;
			case NITROUS_ID:
				manager.handleOpenUsingUrlSchemeFromNitrousId(content, intent.getStringExtra("postId"));
				break;
			}
		} else if (versionId != null) {
			try {
				manager.handleOpenUsingUrlSchemeFromVersionId(Integer.parseInt(versionId));
			} catch (NumberFormatException e) {
				// not a version id: nothing to open
			}
		}
	}
}
