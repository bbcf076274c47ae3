/*
 * While listening, each connectivity broadcast replaces the kept network infos and posts to each
 * handler a message carrying only that handler's code. stopListening unregisters through the
 * context given to start and clears both infos.
 */
package com.evrinex.autocadws.platform.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens for the system's connectivity changes, keeps the network that the last one named and
 * tells each registered handler with its own message code.
 */
public class NetworkConnectivityListener {

	/**
	 * There is one code per handler: registering the same handler again replaces its code.
	 */
	private final Map<Handler, Integer> _handlers = new HashMap<Handler, Integer>();
	private Context _context;
	private NetworkInfo _networkInfo;
	private NetworkInfo _otherNetworkInfo;
	private boolean _listening;

	private final BroadcastReceiver _receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts of another action, or ones that arrive after stopListening, change
			// nothing and tell no one.
			if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || !_listening) {
				return;
			}
			// startListening sets only the main network, so the other one stays null until a
			// broadcast names one.
			_networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			_otherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
			for (Map.Entry<Handler, Integer> entry : _handlers.entrySet()) {
				entry.getKey().sendMessage(entry.getKey().obtainMessage(entry.getValue()));
			}
		}
	};

	public synchronized void startListening(Context context) {
		// A second start while listening is ignored, so the receiver is registered only once; a
		// null context does nothing.
		if (!_listening && context != null) {
			_context = context;
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			_networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
			context.registerReceiver(_receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			_listening = true;
		}
	}

	public synchronized void stopListening() {
		if (_listening) {
			_context.unregisterReceiver(_receiver);
			_context = null;
			_networkInfo = null;
			_otherNetworkInfo = null;
			_listening = false;
		}
	}

	public void registerHandler(Handler target, int what) {
		_handlers.put(target, what);
	}

	public void unregisterHandler(Handler target) {
		_handlers.remove(target);
	}

	public NetworkInfo getNetworkInfo() {
		return _networkInfo;
	}

	public NetworkInfo getOtherNetworkInfo() {
		return _otherNetworkInfo;
	}
}
