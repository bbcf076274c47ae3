/*
 * One list row of three block buttons with labels, which turns their touches into taps or drags on
 * the controller. Every button reports to the same onTouch. The static touchedBlockView and
 * dragInProgress fields are shared by all rows, so only the button that got the down is followed
 * until up or cancel. A gesture detector highlights on show-press, and on tablet layouts starts a
 * drag on long-press. After that, moves and the release go to the controller's drag methods.
 */
package com.evrinex.autocadws.platform.app.drawing.blocklibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

public class BlockLibraryRow extends LinearLayout implements View.OnTouchListener {

	private ImageButton _blockImage1;
	private ImageButton _blockImage2;
	private ImageButton _blockImage3;

	private TextView _blockLabel1;
	private TextView _blockLabel2;
	private TextView _blockLabel3;

	/**
	 * Block id per slot, set through setBlockId; getBlockId() maps the held button to one of
	 * these.
	 */
	private int _blockId1;
	private int _blockId2;
	private int _blockId3;
	private BlockLibraryController controller;
	/**
	 * Static, so a gesture stays bound to one button across all rows.
	 */
	private static ImageView touchedBlockView;
	private Context context;
	private static boolean dragInProgress;
	private GestureDetector gestureDetector;

	public BlockLibraryRow(Context context, BlockLibraryController controller) {
		super(context);
		this.context = context;
		this.controller = controller;
		init();
	}

	public void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.blocklibrary_row, this);

		_blockImage1 = (ImageButton) findViewById(R.id.blockButton1);
		_blockImage2 = (ImageButton) findViewById(R.id.blockButton2);
		_blockImage3 = (ImageButton) findViewById(R.id.blockButton3);

		_blockLabel1 = (TextView) findViewById(R.id.blockLabel1);
		_blockLabel2 = (TextView) findViewById(R.id.blockLabel2);
		_blockLabel3 = (TextView) findViewById(R.id.blockLabel3);

		this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(MotionEvent event) {
				// Drags exist only in the tablet layout; on phones a long press does nothing.
				if (controller.useTabletLayout()) {
					dragInProgress = true;
					int blockId = getBlockId();

					if (blockId != -1) {
						controller.dragStartedOnView(touchedBlockView, event, blockId);
						controller.removeTouchedViewHighlight();
					}
				}
			}
			
			@Override
			public void onShowPress(MotionEvent e) {
				controller.highlightTouchedView();
			}

		});

		_blockImage1.setOnTouchListener(this);
		_blockImage2.setOnTouchListener(this);
		_blockImage3.setOnTouchListener(this);
	}

	/**
	 * Positions outside 0 to 2 are ignored, as in setBlockImage.
	 */
	void setBlockText(String blockText, int position) {
		if (position == 0)
			_blockLabel1.setText(blockText);
		else if (position == 1)
			_blockLabel2.setText(blockText);
		else if (position == 2)
			_blockLabel3.setText(blockText);
	}

	void setBlockImage(Bitmap blockImage, int position) {
		if (position == 0)
			_blockImage1.setImageBitmap(blockImage);
		else if (position == 1)
			_blockImage2.setImageBitmap(blockImage);
		else if (position == 2)
			_blockImage3.setImageBitmap(blockImage);
	}

	/**
	 * Returns -1 for a position outside 0 to 2.
	 */
	public int getBlockId(int position) {
		int blockId = -1;
		switch (position) {
		case 0:
			blockId = _blockId1;
			break;
		case 1:
			blockId = _blockId2;
			break;
		case 2:
			blockId = _blockId3;
			break;
		}
		return blockId;
	}

	public void setBlockId(int blockId, int position) {
		switch (position) {
		case 0:
			_blockId1 = blockId;
			break;
		case 1:
			_blockId2 = blockId;
			break;
		case 2:
			_blockId3 = blockId;
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean toReturn = false;

		// A cancel resets all shared state, then still reaches the detector below.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			dragInProgress = false;
			touchedBlockView = null;
			controller.removeTouchedViewHighlight();
			controller.setTouchedView(null);
		}

		// Touches on another button while one is held are ignored and never reach the detector.
		if (touchedBlockView != null && touchedBlockView != v)
			return toReturn;

		// A release either ends a drag or counts as a tap, but only inside the button's bounds: an
		// up at (-5,20) on an 80x80 button is not a tap.
		if (event.getAction() == MotionEvent.ACTION_UP && touchedBlockView != null) {
			if (dragInProgress) {
				controller.dragFinishedOnView(touchedBlockView);
				controller.setTouchedView(null);
				dragInProgress = false;
			} else {
				controller.removeTouchedViewHighlight();
				Rect resourceRect = new Rect(0, 0,
						touchedBlockView.getWidth(), touchedBlockView.getHeight());
				if (resourceRect.contains((int) event.getX(), (int) event.getY())) {
					int blockId = getBlockId();
					if (blockId != -1) {
						controller.blockTapped(blockId);
					}
				}
			}
			touchedBlockView = null;
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// During a drag the touched view is left unchanged, so the highlight target doesn't
			// move.
			if (!dragInProgress)
				controller.setTouchedView(v);
			touchedBlockView = (ImageView) v;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Moves are tracked only on tablet layouts; during a drag each move clears the
			// highlight and updates the drag.
			if (controller.useTabletLayout()) {
				if (dragInProgress) {
					controller.setTouchedView(v);
					controller.removeTouchedViewHighlight();
					controller.dragUpdatedOnView(touchedBlockView, event);
				}
				touchedBlockView = (ImageView) v;
			}
		}

		// Every event not ignored above reaches the detector, so show-press and long-press can
		// fire.
		toReturn = gestureDetector.onTouchEvent(event);

		return toReturn;
	}

	public BlockLibraryController getController() {
		return controller;
	}

	/**
	 * Returns -1 when no button is held or the held view isn't one of this row's buttons.
	 */
	private int getBlockId() {
		return touchedBlockView == _blockImage1 ? _blockId1 : touchedBlockView == _blockImage2 ? _blockId2
				: touchedBlockView == _blockImage3 ? _blockId3 : -1;
	}
}
