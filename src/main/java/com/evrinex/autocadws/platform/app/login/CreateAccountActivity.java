/*
 * Account sign-up screen: the click handler checks the email and password, disables the button and
 * calls the native core on a background thread. The result comes back through
 * createAccountSucceeded or createAccountFailed, and both post their work to the UI thread.
 * Because the screen is an ICreateAccountListener, ManagedActivity registers it for those
 * callbacks before doOnCreate runs.
 */
package com.evrinex.autocadws.platform.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.app.ManagedActivity;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

/**
 * Account creation form. The request goes to the native core (NAndroidAppManager.createAccount);
 * its outcome arrives through the ICreateAccountListener callbacks. A created account goes to
 * the login form with its address filled in.
 */
public class CreateAccountActivity extends ManagedActivity implements ICreateAccountListener {

	private EditText _txtEmail;
	private EditText _txtFirstName;
	private EditText _txtLastName;
	private EditText _txtPassword;
	private Button _btnCreate;

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		super.doOnCreate(savedInstanceState);
		setContentView(R.layout.create_account);
		_txtEmail = (EditText) findViewById(R.id.createAccount_txtEmail);
		_txtFirstName = (EditText) findViewById(R.id.createAccount_txtFirstName);
		_txtLastName = (EditText) findViewById(R.id.createAccount_txtLastName);
		_txtPassword = (EditText) findViewById(R.id.createAccount_txtPassword);
		_btnCreate = (Button) findViewById(R.id.createAccount_btnCreate);

		_txtEmail.setHint(AndroidPlatformServices.localize("email"));
		_txtFirstName.setHint(AndroidPlatformServices.localize("firstName"));
		_txtLastName.setHint(AndroidPlatformServices.localize("lastName"));
		_txtPassword.setHint(AndroidPlatformServices.localize("password"));
		_btnCreate.setText(AndroidPlatformServices.localize("createAccount"));
		_btnCreate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				createClicked();
			}
		});
	}

	private void createClicked() {
		// Only email and password are required. The email is trimmed but the password is kept as
		// typed, so spaces count as characters and a password of only spaces passes.
		String email = _txtEmail.getText().toString().trim();
		String password = _txtPassword.getText().toString();
		if (email.length() == 0 || password.length() == 0) {
			Toast.makeText(this, AndroidPlatformServices.localize("fillAllFields"), Toast.LENGTH_LONG).show();
			return;
		}
		// The button stays disabled until createAccountFailed enables it again, so a second
		// request cannot start while one is in flight.
		setElementClickable(_btnCreate, false);
		final String firstName = _txtFirstName.getText().toString().trim();
		final String lastName = _txtLastName.getText().toString().trim();
		// The core call runs on its own thread so that the UI thread is not held while it works.
		new Thread(new Runnable() {
			public void run() {
				NAndroidAppManager.getInstance().createAccount(email, firstName, lastName, password);
			}
		}).start();
	}

	public void createAccountSucceeded() {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(CreateAccountActivity.this, LoginActivity.class);
				// The login form is prefilled with the email as it stands in the field now,
				// trimmed as it was on submit.
				intent.putExtra(LoginActivity.USERNANE_EXTRA, _txtEmail.getText().toString().trim());
				NAndroidAppManager.getInstance().startActivity(intent, true);
			}
		});
	}

	public void createAccountFailed(final String message) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(CreateAccountActivity.this, message, Toast.LENGTH_LONG).show();
				setElementClickable(_btnCreate, true);
			}
		});
	}
}
