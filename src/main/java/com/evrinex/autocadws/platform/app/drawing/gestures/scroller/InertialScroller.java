package com.evrinex.autocadws.platform.app.drawing.gestures.scroller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Carries a swipe on after the finger lifts: starting at the swipe's speed (pixels per
 * millisecond) along its angle, it slows down at a steady rate and reports the distance covered
 * at each frame until it stops.
 */
public class InertialScroller {

	private static final long FRAME_MS = 16;
	private static final float DECELERATION = 0.002f; // px per ms, per ms
	private static final float MIN_VELOCITY = 0.05f;

	private final Handler _handler = new Handler(Looper.getMainLooper());
	private final InertialScrollerListener _listener;
	private final float _cos;
	private final float _sin;
	private float _velocity;
	private float _distance;
	private long _lastTime;
	private boolean _running;

	private final Runnable _step = new Runnable() {
		public void run() {
			if (!_running) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			long dt = Math.max(1, now - _lastTime);
			_lastTime = now;
			_distance += _velocity * dt;
			_velocity -= DECELERATION * dt;
			if (_velocity <= MIN_VELOCITY) {
				_running = false;
				_listener.onScrollFinished(_distance * _cos, _distance * _sin);
			} else {
				_listener.onScroll(_distance * _cos, _distance * _sin);
				_handler.postDelayed(this, FRAME_MS);
			}
		}
	};

	public InertialScroller(Context context, float velocity, float angle, InertialScrollerListener listener) {
		_velocity = velocity;
		_cos = (float) Math.cos(angle);
		_sin = (float) Math.sin(angle);
		_listener = listener;
	}

	public void start() {
		_running = true;
		_lastTime = SystemClock.uptimeMillis();
		_handler.postDelayed(_step, FRAME_MS);
	}

	public void stop() {
		if (_running) {
			_running = false;
			_handler.removeCallbacks(_step);
			_listener.onScrollStopped(_distance * _cos, _distance * _sin);
		}
	}
}
