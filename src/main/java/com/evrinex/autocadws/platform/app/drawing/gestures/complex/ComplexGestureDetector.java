/*
 * Turns raw touch and hover MotionEvents into taps, double taps, long taps, swipes with inertial
 * scrolling, and pinch scale and rotate gestures, and reports them to a
 * ComplexGestureDetectorListener. A ComplexGestureDetectorDelegate supplies view bounds,
 * permissions and timings. onTouchEvent is the entry point: it filters events by bounds and by the
 * delegate, offers each one to the double-tap detector and then to the scale detector, and only
 * for single-pointer events outside a scale routes DOWN, MOVE and UP to the private handlers.
 * Those handlers and the inner listener classes all read and change the same swipe origin,
 * position ring buffer, action phase and flags. Subclasses supply the protected hooks and the
 * concrete scale listener.
 */
package com.evrinex.autocadws.platform.app.drawing.gestures.complex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evrinex.autocadws.platform.app.drawing.gestures.GestureActionPhase;
import com.evrinex.autocadws.platform.app.drawing.gestures.scale.ScaleGestureDetector;
import com.evrinex.autocadws.platform.app.drawing.gestures.scroller.InertialScroller;
import com.evrinex.autocadws.platform.app.drawing.gestures.scroller.InertialScrollerListener;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public abstract class ComplexGestureDetector {

	// group services.
	protected Activity _context;
	/**
	 * Receives every recognized gesture; hover events reach it directly as well.
	 */
	protected ComplexGestureDetectorListener _listener;
	/**
	 * Answers bounds, permission, long-tap duration and view-size queries for the detector.
	 */
	protected ComplexGestureDetectorDelegate _delegate;
	/**
	 * Built with a stub gesture listener, so only its double-tap callbacks have any effect.
	 */
	protected GestureDetector _doubleTapDetector;
	protected ComplexScaleListener _scaleListener;
	protected ScaleGestureDetector _scaleDetector;

	// touch and swipe events handling
	protected static final int PREV_SWIPES_SIZE = 200;
	/**
	 * Inertia is considered only once the path length, summed backwards from the release point,
	 * exceeds 40 px.
	 */
	protected static final float SWIPE_INERTIA_DIST_THRESHOLD = 40; // pixels
	/**
	 * 0.25 px/ms is 250 px/s; a slower release ends the swipe without inertia.
	 */
	protected static final float SWIPE_INERTIA_VELOCITY_THRESHOLD = 0.25f; // pixels/ms
	/**
	 * Movement within ±10 px on each axis from the DOWN point counts as stationary; each axis is
	 * checked separately, not as a distance.
	 */
	protected static final float TAP_TOLERANCE = 10;
	/**
	 * Copy of the last handled in-bounds event, recycled whenever it is replaced; used to build a
	 * synthetic UP when a finger lifts outside the bounds.
	 */
	protected MotionEvent _lastInboundEvent;
	/**
	 * Origin of the current gesture, set on DOWN; all move and up deltas are measured from it, and
	 * onScrollStopped shifts it.
	 */
	protected float _swipeInitialX, _swipeInitialY;
	/**
	 * Latest delta from the origin; onScaleBegin uses it to take a running swipe out of the
	 * initial focus.
	 */
	protected float _swipeLastDx, _swipeLastDy;
	/**
	 * Total swipe at release; the inertial scroller's distances are added to it before they are
	 * reported.
	 */
	protected float _swipeDx, _swipeDy;
	protected float[] _swipePrevX, _swipePrevY;
	protected long[] _swipePrevTime;
	/**
	 * Number of moves recorded since DOWN; it is never wrapped, only the array index is.
	 */
	protected int _prevSwipesPos;
	/**
	 * Non-null while an inertial scroll runs; a DOWN then stops the scroll and does nothing else.
	 */
	protected InertialScroller _inertialScroller;
	protected GestureActionPhase _actionPhase;
	protected boolean _isScrollingEnabled;
	/**
	 * True when scrolling was turned off because a long tap became a move; the next UP turns it
	 * back on.
	 */
	protected boolean _isScrollDisabledOnStartMoving;
	protected boolean _isScaling;
	protected boolean _isSwiping;
	/**
	 * False after scaling, so the next DOWN or UP only resets it instead of counting as a tap or
	 * swipe.
	 */
	protected boolean _isScalingDone;
	/**
	 * Set while the delegate refuses handling; events are then ignored until a fresh DOWN.
	 */
	protected boolean _isDownDuringInterimAction;

	// scaling events handling
	protected boolean _isScaleSwiping;
	protected float _focusDx, _focusDy;
	protected float _lastFocusX, _lastFocusY;
	protected float _lastScaleFactor;
	protected float _lastRotationAngle;
	protected boolean _isLongTapping;
	protected Timer _longTapTimer;
	/**
	 * Starts at 10000 so a scale with no preceding move is never treated as following a move
	 * within 1000 ms.
	 */
	protected Date _phaseChangedToMoving;
	protected long _timeElapsedFromPhaseMoving;

	public ComplexGestureDetector(Activity context, ComplexGestureDetectorListener listener, ComplexGestureDetectorDelegate delegate) {

		_context = context;
		_listener = listener;
		_delegate = delegate;

		// gesture detection
		_doubleTapDetector = new GestureDetector(_context, new StubGestureListener());
		// The double-tap listener is attached separately because the constructor's listener is
		// only a stub.
		_doubleTapDetector.setOnDoubleTapListener(new ComplexDoubleTapListener());
		// Called while this constructor runs, so a subclass override executes before the subclass
		// constructor body.
		_scaleListener = createComplexScaleListener();
		_scaleDetector = new ScaleGestureDetector(_context, _scaleListener);

		_lastInboundEvent = null;
		_swipeInitialX = 0;
		_swipeInitialY = 0;
		_swipePrevX = new float[PREV_SWIPES_SIZE];
		_swipePrevY = new float[PREV_SWIPES_SIZE];
		_swipePrevTime = new long[PREV_SWIPES_SIZE];
		_prevSwipesPos = 0;
		_actionPhase = GestureActionPhase.FINISHED;
		_isScrollingEnabled = true;
		_isScrollDisabledOnStartMoving = false;
		_isScaling = false;
		_isSwiping = false;
		// True at the start so that the first DOWN begins a gesture.
		_isScalingDone = true;
		_isScaleSwiping = false;
		_isLongTapping = false;
		_longTapTimer = null;
		_phaseChangedToMoving = null;
		_timeElapsedFromPhaseMoving = 10000;
		_lastRotationAngle = 0.0f;
	}

	protected abstract void handleHoverMove(float x, float y);
	
	protected abstract void handleHoverExit(float x, float y);

	/**
	 * Called on each DOWN that starts a new gesture; handleTouchDown is called in addition only
	 * when scrolling is disabled.
	 */
	protected abstract void onTouchDown(float swipeCurX, float swipeCurY);
	
	protected abstract void handleTouchDown(float swipeCurX, float swipeCurY);

	/**
	 * isMeasured is false while the point is still within the tap tolerance; historical points are
	 * always passed as true.
	 */
	protected abstract void handleTouchMove(float swipeCurX, float swipeCurY, boolean isMeasured);

	protected abstract void handleTouchUp(float swipeCurX, float swipeCurY);

	/**
	 * Invoked from the long-tap Timer, which runs tasks on its own background thread.
	 */
	protected abstract void handleLongTapDown(float touchX, float touchY);

	/**
	 * Called when a fired long tap turns into movement, after scrolling has been disabled.
	 */
	protected abstract void handleStartMoving(float swipeCurX, float swipeCurY);

	protected abstract ComplexScaleListener createComplexScaleListener();

	/**
	 * The base versions are no-ops, and the aggregated factor is always 1.0.
	 */
	@SuppressWarnings("unused")
	public void reset() {
	}

	public void resetAggregatedScaleFactor() {
	}

	public double getAggregatedScaleFactor() {
		return 1.0;
	}

	public boolean isScrollingEnabled() {
		return _isScrollingEnabled;
	}

	@SuppressLint("InlinedApi")
	public boolean onHoverButtonUpEvent(MotionEvent event) {
		_listener.handleSingleTap(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y));
		return true;
	}

	@SuppressLint("InlinedApi")
	public boolean onHoverEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_HOVER_MOVE:
			_listener.handleHoverMove(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y));
			break;
		case MotionEvent.ACTION_HOVER_EXIT:
			_listener.handleHoverExit(event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y));
			break;
		default:
		}
		return true;
	}

	public boolean onTouchEvent(MotionEvent event) {

		boolean consumed = true;
		boolean inBounds = true;

		// The event counts as in bounds only if every pointer lies inside the view.
		for (int i = 0; i < event.getPointerCount(); i++) {
			inBounds = inBounds && _delegate.isTouchInViewBounds(event.getX(i), event.getY(i));
		}

		// handle touches only within the detector bounds
		if (inBounds) {
			if (shouldHandleTouchEvent(event)) {
				if (_lastInboundEvent != null) {
					_lastInboundEvent.recycle();
				}
				// obtain makes an independent copy, so the saved event stays valid after the
				// framework reuses the one passed in.
				_lastInboundEvent = MotionEvent.obtain(event);
				// An event the double-tap detector consumes skips scale and swipe handling and
				// only cancels the long tap.
				if (_doubleTapDetector.onTouchEvent(event)) {
					cancelLongTap();
				} else {
					// track how long we have been in the MOVING phase
					if (_actionPhase == GestureActionPhase.MOVING) {
						Date now = new Date();
						// Updated on each event while MOVING, so onScaleBegin can tell how soon
						// after the move a second finger arrived.
						_timeElapsedFromPhaseMoving = now.getTime() - _phaseChangedToMoving.getTime();
					}
					// The scale detector sees each handled event first, so _isScaling already
					// reflects this event when it is checked below.
					_scaleDetector.onTouchEvent(event);
					if (_isScaling) {
						cancelLongTap();
						// Marking scaling as not done makes the following DOWN or UP only clear
						// the flag.
						_isScalingDone = false;
						_isSwiping = false;
					} else if (event.getPointerCount() == 1) {
						// getAction is compared with plain constants, so only single-pointer DOWN,
						// MOVE and UP are routed.
						int action = event.getAction();
						switch (action) {
						case MotionEvent.ACTION_MOVE:
							consumed = onTouchMove(event);
							break;
						case MotionEvent.ACTION_UP:
							consumed = onTouchUp(event);
							break;
						case MotionEvent.ACTION_DOWN:
							consumed = onTouchDown(event);
							break;
						default:
						}
					} else {
						// A multi-pointer event outside a scale stops the swipe without an UP
						// being processed.
						_isSwiping = false;
					}
				}
			} else {
				cancelLongTap();
			}

			// check if we are handling events outside the surface bounds
		} else if (_lastInboundEvent != null && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP)) {

			// fake an up event for scaling detector
			if (!_isScaleSwiping) {
				// When a finger lifts outside the bounds, the scale detector gets a POINTER_UP
				// built from the last in-bounds event so the scale can end; this is skipped once
				// the scale has already ended into scale-swiping.
				MotionEvent spoof = MotionEvent.obtain(_lastInboundEvent);
				spoof.setAction(MotionEvent.ACTION_POINTER_UP);
				_scaleDetector.onTouchEvent(spoof);
				spoof.recycle();
			}

			// a real UP, or a pointer going up with a single point of contact,
			// is reflected as UP
			if (event.getAction() == MotionEvent.ACTION_UP || event.getPointerCount() == 1) {
				// The UP is replayed at the last in-bounds position, and the saved event is then
				// released so a later out-of-bounds UP does nothing.
				MotionEvent spoof = MotionEvent.obtain(_lastInboundEvent);
				spoof.setAction(MotionEvent.ACTION_UP);
				onTouchUp(spoof);
				spoof.recycle();
				_lastInboundEvent.recycle();
				_lastInboundEvent = null;
			}
		} else {
			// Out-of-bounds moves, and out-of-bounds ups with no saved event, only cancel a
			// pending long tap.
			cancelLongTap();
		}
		return consumed;
	}

	@SuppressLint("NewApi")
	private boolean shouldHandleTouchEvent(MotionEvent event) {

		// While the delegate refuses, any non-UP sets the interim flag; after that, only the next
		// DOWN clears it and is handled. An UP while refused and unflagged is still handled.
		boolean handle = false;

		if (!_delegate.allowEventHandling() && event.getAction() != MotionEvent.ACTION_UP) {
			_isDownDuringInterimAction = true;
		} else if (_isDownDuringInterimAction) {

			// wait until the DOWN event to allow the new action to occur
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				_isDownDuringInterimAction = false;
				handle = true;
			}
		} else {
			handle = true;
		}
		return handle;
	}

	private void setLongTapAtTouch(float x, float y, int longTapDuration) {

		// Cancelling first keeps at most one long-tap timer pending.
		cancelLongTap();
		_longTapTimer = new Timer();
		_longTapTimer.schedule(new LongTapTask(x, y), longTapDuration);
	}

	private void cancelLongTap() {

		// Clears the long-tapping flag as well, so a move after an UP no longer replays a
		// start-moving.
		_isLongTapping = false;
		if (_longTapTimer != null) {
			_longTapTimer.cancel();
			_longTapTimer = null;
		}
	}

	private boolean onTouchDown(MotionEvent event) {

		cancelLongTap();

		// The first DOWN after a scale only resets the flag and starts nothing.
		if (!_isScalingDone) {
			_isScalingDone = true;
		} else {

			float x = event.getX(0);
			float y = event.getY(0);
			_swipeInitialX = x;
			_swipeInitialY = y;
			// Restarts the ring buffer for the new gesture.
			_prevSwipesPos = 0;

			if (_inertialScroller != null) {
				// Catching an inertial scroll leaves the phase untouched and schedules no long
				// tap.
				_inertialScroller.stop();
				_inertialScroller = null;
			} else {

				_actionPhase = GestureActionPhase.PRE_MOVING;
				onTouchDown(x, y);

				// With scrolling on, a long tap is scheduled for the delegate's duration only if
				// it allows scrolling; with scrolling off, the DOWN goes straight to
				// handleTouchDown.
				if (_isScrollingEnabled) {
					if (_delegate.allowScrolling()) {
						// send to delegate to check if this could be a long
						// tap
						setLongTapAtTouch(x, y, _delegate.longTapDuration(x, y));
					}
				} else {
					handleTouchDown(x, y);
				}
			}
		}
		return true;
	}

	private boolean onTouchMove(MotionEvent event) {

		float swipeCurX = event.getX(0);
		float swipeCurY = event.getY(0);
		// Deltas are measured from the DOWN point, not from the previous move.
		float dx = swipeCurX - _swipeInitialX;
		float dy = swipeCurY - _swipeInitialY;
		_swipeLastDx = dx;
		_swipeLastDy = dy;

		// Moves of the finger left after a scale are ignored until its UP.
		if (!_isScaleSwiping) {

			// try to get in the moving phase
			if (_actionPhase == GestureActionPhase.PRE_MOVING) {

				// The phase stays PRE_MOVING until one axis leaves the tolerance: dx 8 with dy -12
				// starts moving, while dx 8 with dy -9 returns without reporting.
				if (startMoving(dx, dy)) {
					_actionPhase = GestureActionPhase.MOVING;
					_phaseChangedToMoving = new Date();
				} else {
					return true;
				}
			}

			if (_isScrollingEnabled && _delegate.allowScrolling()) {
				if (!_isSwiping) {
					// onSwipeBegin fires once, on the first move outside the tolerance; later
					// moves report the total delta only while outside it.
					if ((dx < -TAP_TOLERANCE) || (dx > TAP_TOLERANCE) || (dy < -TAP_TOLERANCE) || (dy > TAP_TOLERANCE)) {
						_listener.onSwipeBegin();
						_isSwiping = true;
					}
				} else {
					if ((dx < -TAP_TOLERANCE) || (dx > TAP_TOLERANCE) || (dy < -TAP_TOLERANCE) || (dy > TAP_TOLERANCE)) {
						_listener.onSwipe(dx, dy);
					}
				}

				// record the current position
				int arrPos = _prevSwipesPos % PREV_SWIPES_SIZE;
				_swipePrevX[arrPos] = swipeCurX;
				_swipePrevY[arrPos] = swipeCurY;
				_swipePrevTime[arrPos] = event.getEventTime();
				_prevSwipesPos += 1;

				// handle scroll disabled state
			} else {

				// With scrolling off, every point goes to handleTouchMove, flagged unmeasured
				// while inside the tolerance.
				boolean isMeasured = (dx < -TAP_TOLERANCE) || (dx > TAP_TOLERANCE) || (dy < -TAP_TOLERANCE) || (dy > TAP_TOLERANCE);

				if (_delegate.passAllTouchPoints()) {

					// Samples batched into this event are passed first, oldest to newest, before
					// the current point.
					for (int i = 0; i < event.getHistorySize(); i++) {
						handleTouchMove(event.getHistoricalX(i), event.getHistoricalY(i), true);
					}
				}
				handleTouchMove(swipeCurX, swipeCurY, isMeasured);
			}
		}
		return true;
	}

	private boolean onTouchUp(MotionEvent event) {

		cancelLongTap();
		float curX = event.getX(0);
		float curY = event.getY(0);
		float dx = curX - _swipeInitialX;
		float dy = curY - _swipeInitialY;
		// Captured before the listener callback, so a scrolling change made there does not change
		// which branch this UP takes.
		boolean wasScrollingEnabled = _isScrollingEnabled;
		_listener.onTouchUp(curX, curY);

		// is it a scale up?
		if (_isScaleSwiping) {
			// A scale-swipe UP ends the scale and resets the state, with no tap or swipe.
			_scaleListener.handleScaleEnd();
			_isScaleSwiping = false;
			_isScalingDone = true;
			_isScaling = false;
			_isSwiping = false;
			_actionPhase = GestureActionPhase.FINISHED;

			// is it some leftover scaling?
		} else if (!_isScalingDone) {
			_isScalingDone = true;
		} else {

			// Never leaving PRE_MOVING means the finger stayed within the tolerance, so a tap is
			// reported at the DOWN point.
			if (_actionPhase == GestureActionPhase.PRE_MOVING) {
				_listener.handleSingleTap(_swipeInitialX, _swipeInitialY);
				// was it a swipe?
			} else if (wasScrollingEnabled) {
				if (_isSwiping) {
					_listener.onScrollBegin();
					// invoke the inertial swiper on the listener to detect the
					// end point
					if (startInertialScroller(dx, dy, curX, curY, event)) {
						// Returning here skips the reset below; the inertial scroller's finish
						// callback clears the swipe flag and the phase later.
						return true;
					} else {
						_listener.onScrollFinished(dx, dy);
					}
				} else {
					handleTouchUp(curX, curY);
				}
			} else {
				// With scrolling off, a small release snaps to the origin: a DOWN at (100,100) and
				// an UP at (105,96) report (100,100).
				if ((dx > -TAP_TOLERANCE) && (dx < TAP_TOLERANCE) && (dy > -TAP_TOLERANCE) && (dy < TAP_TOLERANCE)) {
					handleTouchUp(_swipeInitialX, _swipeInitialY);
				} else {
					handleTouchUp(curX, curY);
				}
			}
			_isSwiping = false;
			_actionPhase = GestureActionPhase.FINISHED;
			// Restores scrolling that a long tap turned off when it became a move.
			if (_isScrollDisabledOnStartMoving) {
				enableScrolling();
			}
		}
		return true;
	}

	public boolean isXforming() {
		return _isScaling || _isSwiping;
	}

	public void disableScrolling() {
		// The listener is notified before the flag changes.
		_listener.onScrollingDisabled();
		_isScrollingEnabled = false;
	}

	public void enableScrolling() {
		_listener.onScrollingEnabled();
		// Also clears the flag that would re-enable scrolling on the next UP.
		_isScrollDisabledOnStartMoving = false;
		_isScrollingEnabled = true;
	}

	@SuppressWarnings("unused")
	private boolean startMoving(float dx, float dy) {

		boolean didMovingStart = false;

		if ((dx < -TAP_TOLERANCE) || (dx > TAP_TOLERANCE) || (dy < -TAP_TOLERANCE) || (dy > TAP_TOLERANCE)) {

			// replay a start moving event
			if (_isLongTapping) {
				// A long tap that already fired switches to non-scrolling mode and replays the
				// start at the DOWN point.
				_isScrollDisabledOnStartMoving = true;
				disableScrolling();
				handleStartMoving(_swipeInitialX, _swipeInitialY);
			}

			// Cancelling here stops a long tap that has not fired yet from firing mid-move.
			cancelLongTap();
			didMovingStart = true;
		}
		return didMovingStart;
	}

	/**
	 * Detects touch up or multiple touch up points to start an inertial scroll
	 * 
	 * @param dx total horizontal swipe distance
	 * @param dy total vertical swipe distance
	 * @return true if an inertial scroll was started
	 */
	private boolean startInertialScroller(float dx, float dy, float curX, float curY, MotionEvent curEvent) {

		float prevX, prevY;
		float curDist;
		float dist = 0.0f;
		float cx = curX;
		float cy = curY;

		// Only the last 200 moves are stored; i is the lowest count whose slot still holds its
		// sample.
		int numPrevEvents = Math.min(_prevSwipesPos, PREV_SWIPES_SIZE);
		int i = _prevSwipesPos - numPrevEvents;
		int pos, arrPos;

		// cycle through history of position data
		for (pos = _prevSwipesPos - 1; pos >= i; pos--) {
			arrPos = pos % PREV_SWIPES_SIZE;
			prevX = _swipePrevX[arrPos];
			prevY = _swipePrevY[arrPos];

			curDist = FloatMath.sqrt(((cx - prevX) * (cx - prevX)) + ((cy - prevY) * (cy - prevY)));
			dist += curDist;
			cx = prevX;
			cy = prevY;

			// threshold check
			if (dist > SWIPE_INERTIA_DIST_THRESHOLD) {
				// At the first sample where the path exceeds 40 px, speed is path over elapsed
				// time: 50 px in 100 ms is 0.5 and starts inertia, while 50 px in 400 ms is 0.125
				// and stops the search. The angle is the straight line from that sample to the
				// release point.
				float time = curEvent.getEventTime() - _swipePrevTime[arrPos];
				float velocity = dist / time;
				float angle = (float) Math.atan2(curY - prevY, curX - prevX);

				// is the swipe speed over threshold?
				if (velocity > SWIPE_INERTIA_VELOCITY_THRESHOLD) {
					_swipeDx = dx;
					_swipeDy = dy;
					_inertialScroller = new InertialScroller(_context, velocity, angle, new ComplexInertialScrollerListener());
					_inertialScroller.start();
					return true;
				}
				break;
			}
		}
		return false;
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private class ComplexInertialScrollerListener implements InertialScrollerListener {

		@Override
		public void onScroll(float distX, float distY) {
			// Reports running totals: the swipe at release plus the distance scrolled so far.
			_listener.onScroll(_swipeDx + distX, _swipeDy + distY);
		}

		@Override
		public void onScrollFinished(float distX, float distY) {
			_listener.onScrollFinished(_swipeDx + distX, _swipeDy + distY);
			// The scroll's end resets the swipe state that onTouchUp left in place.
			_isSwiping = false;
			_actionPhase = GestureActionPhase.FINISHED;
			_inertialScroller = null;
		}

		@Override
		public void onScrollStopped(float distX, float distY) {
			// Subtracting the total from the origin lets later deltas continue from it: origin 300
			// and total 120 give 180, so a finger at 320 reports dx 140.
			_swipeInitialX -= (_swipeDx + distX);
			_swipeInitialY -= (_swipeDy + distY);
			_inertialScroller = null;
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Scale listener that tracks the scale gesture state of the detector.
	 */
	protected abstract class ComplexScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

		// since it's maybe not possible to translate / scale / rotate in one
		// single run, then we have to accumulate all actions made from an
		// initial action until ACTION_UP.
		protected float _scale;
		/**
		 * Translation from the initial focus, and the focus when the scale began.
		 */
		protected float _transX, _transY;
		protected float _initialX, _initialY;
		protected float _rotationAngle;

		public abstract void handleScale(float focusX, float focusY, float scaleFactor, float rotatingAngle);

		public abstract void handleScaleEnd();

		public ComplexScaleListener() {

		}

		public boolean allowRotation() {
			return _delegate.allowRotation();
		}
		
		public boolean allowScale() {
			// The delegate decides with the current phase, which onScaleBegin may have demoted.
			return _delegate.allowScale(_actionPhase);
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {

			if (allowScale()) {
				_isSwiping = false;
				_isScaling = true;

				// The last focus is kept so that onScaleEnd can compute how far the focus drifted.
				_lastFocusX = detector.getFocusX();
				_lastFocusY = detector.getFocusY();
				_lastScaleFactor = detector.getScaleFactor();
				_lastRotationAngle = detector.getRotationAngle();

				handleScale(_lastFocusX, _lastFocusY, _lastScaleFactor, _lastRotationAngle);
			}
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			boolean didScaleStart = false;

			// a scale started shortly after entering MOVING, revert to PRE_MOVING
			if ((_timeElapsedFromPhaseMoving < 1000) && (_actionPhase == GestureActionPhase.MOVING)) {
				_actionPhase = GestureActionPhase.PRE_MOVING;
			}

			if (allowScale()) {
				_listener.onScaleBegin();

				_scale = detector.getScaleFactor();
				_initialX = detector.getFocusX();
				_initialY = detector.getFocusY();
				_rotationAngle = detector.getRotationAngle();
				
				if (_isSwiping) {
					// Taking out the running swipe makes the later translation, measured from this
					// point, include what the finger had already swiped.
					_initialX -= _swipeLastDx;
					_initialY -= _swipeLastDy;
				}
				
				_isSwiping = false;
				_isScaling = true;
				_isScaleSwiping = false;

				didScaleStart = true;
			}
			// The return value is false when the delegate refuses to scale.
			return didScaleStart;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector, int currentPointerCount) {

			_isSwiping = false;
			_isScaling = false;

			// With no pointers left the scale ends at once; otherwise the focus drift is kept and
			// scale-swiping begins until the remaining finger lifts.
			if (currentPointerCount == 0) {
				handleScaleEnd();
				_isScaleSwiping = false;
			} else {
				_focusDx = detector.getFocusX() - _lastFocusX;
				_focusDy = detector.getFocusY() - _lastFocusY;
				_isScaleSwiping = true;
			}
		}
	}

	private class ComplexDoubleTapListener implements GestureDetector.OnDoubleTapListener {

		/**
		 * 20 is multiplied by dpToPixelsFactor before it is compared with a pixel distance.
		 */
		private static final double DOUBLE_TAP_ON_SAME_SPOT_TOLERANCE = 20.0;
		private float firstTapXCoord;
		private float firstTapYCoord;

		@Override
		public boolean onDoubleTap(MotionEvent ev) {

			// Stores the event's coordinates and returns false.
			firstTapXCoord = ev.getX();
			firstTapYCoord = ev.getY();

			// Double tap detected
			return false;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent ev) {

			if (ev.getAction() == MotionEvent.ACTION_DOWN) {

				double distance = Math.sqrt(Math.pow(ev.getX() - firstTapXCoord, 2.0) + Math.pow(ev.getY() - firstTapYCoord, 2.0));

				// Only an ACTION_DOWN within the tolerance of the stored point is forwarded, and
				// the listener's answer is returned.
				if (distance < DOUBLE_TAP_ON_SAME_SPOT_TOLERANCE * AndroidGraphicsServices.dpToPixelsFactor()) {
					return _listener.onDoubleTap(ev.getX(), ev.getY());
				}
			}
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent ev) {

			// Single tap detected
			return false;
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Empty gesture callback used as default in GestureDetectors.
	 */
	private class StubGestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {

			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			return false;
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private class LongTapTask extends TimerTask {

		private float _touchX;
		private float _touchY;

		public LongTapTask(float touchX, float touchY)

		{
			_touchX = touchX;
			_touchY = touchY;
		}

		public void run() {
			// Runs on the Timer's thread and calls the subclass hook with the DOWN point.
			handleLongTapDown(_touchX, _touchY);
		}
	}
}
