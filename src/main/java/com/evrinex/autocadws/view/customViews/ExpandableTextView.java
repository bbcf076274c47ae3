/*
 * A text view with a hint and a toggle button, built on ExpandableView: it hands its layout, hint
 * view and button to the base class through the overridden getters and styles all three from XML
 * attributes. Across instance-state saves it keeps the text, the hint and whether the hint was
 * showing. The nested SavedState parcels these values.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.sdk.Printer.Printer;

public class ExpandableTextView extends ExpandableView {

	/**
	 * Field initializers run after the ExpandableView constructor returns and before
	 * applyAttributes, so this finds the view only if that constructor has already inflated the
	 * layout.
	 */
	protected TextView textView = (TextView) findViewById(R.id.theTextView);

	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.expandable_textview;
	}
	
	@Override
	protected TextView getHintTextView() {
		return (TextView) findViewById(R.id.theHint);
	}

	@Override
	protected View getExpandedButton() {
		return findViewById(R.id.hintQuestionMark);
	}

	public void setTextViewText(String text) {
		textView.setText(text);
	}

	public void setTextViewText(int id) {
		textView.setText(id);
		Printer.d(textView.getText().toString());
	}

	/**
	 * Text size defaults to 20 and the hint gets 4 less, so 20 gives 16 for the hint. A missing
	 * text colour keeps the text view's current colours, and the background falls back to the c2
	 * resource.
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context
				.getTheme()
				.obtainStyledAttributes(attrs,
						R.styleable.expandable_textview_attrs, 0, 0);
		try {
			float textSize = typedArray.getFloat(0, 20);
			ColorStateList textColor = typedArray.getColorStateList(1);
			if (textColor == null) {
				textColor = textView.getTextColors();
			}
			int bgColor = typedArray.getColor(2,
					getResources().getColor(R.color.c2));

			// hintView and expandButton are base-class fields; the casts below require the
			// question-mark view to be a Button.
			textView.setTextColor(textColor);
			textView.setBackgroundColor(bgColor);
			textView.setTextSize(textSize);
			hintView.setTextSize(textSize - 4);
			hintView.setTextColor(textColor);
			hintView.setBackgroundColor(bgColor);
			hintView.setText(typedArray.getString(3));
			((Button) expandButton).setTextSize(textSize);
			((Button) expandButton).setTextColor(textColor);
			expandButton.setBackgroundColor(bgColor);
		} finally {
			typedArray.recycle();
		}
	}

	public TextView getTextView() {
		return textView;
	}
	
	/**
	 * The hint and button visibility are saved only while expanded. A collapsed view saves just
	 * the text, with state STATE_DONT_SHOW_HINT and a null hint.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		String textViewText = "";
		if (textView.getText() != null) {
			textViewText = textView.getText().toString();
		}

		SavedState savedState = null;
		if (expanded) {
			String hintText = "";
			if (hintView.getText() != null) {
				hintText = hintView.getText().toString();
			}
			// The saved state comes from isShown, not from expanded, so an expanded view whose
			// button is hidden is restored collapsed.
			savedState = new SavedState(superState, textViewText, expandButton.isShown(), hintText);
		} else {
			savedState = new SavedState(superState, textViewText);
		}
		return savedState;

	}

	/**
	 * Finds the views again by id instead of using the fields. A null or empty saved hint leaves
	 * the current hint text in place.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		((TextView) findViewById(R.id.theTextView)).setText(savedState.text);
		TextView hintTextView = (TextView) findViewById(R.id.theHint);
		if(!TextUtils.isEmpty(savedState.hint))
			hintTextView.setText(savedState.hint);

		
		// expanded is overwritten from the saved state, so a collapsed state resets it to false.
		// The expanded branch shows the view, the text and the hint and labels the button X;
		// otherwise the hint is hidden and the label is ?.
		expanded = savedState.state == SavedState.STATE_SHOWING_HINT;
		if (expanded) {
			this.setVisibility(View.VISIBLE);
			findViewById(R.id.theTextView).setVisibility(View.VISIBLE);
			((Button) getExpandedButton()).setText("X");
			hintTextView.setVisibility(View.VISIBLE);
		} else {
			hintTextView.setVisibility(View.GONE);
			((Button) getExpandedButton()).setText("?");
		}

	}

	private static class SavedState extends BaseSavedState {
		
		private static final int STATE_SHOWING_HINT = 0;
		private static final int STATE_DONT_SHOW_HINT = 1;
		
		String text;
		int state;
		String hint;
		
		private SavedState(Parcelable superState, String text) {
			super(superState);
			this.text = text;
			state = STATE_DONT_SHOW_HINT;
		}
		
		private SavedState(Parcelable superState, String text, boolean isExpanded, String hint) {
			super(superState);
			this.text = text;
			state = isExpanded ? STATE_SHOWING_HINT : STATE_DONT_SHOW_HINT;
			this.hint = hint;
		}
		
		private SavedState(Parcel in) {
			super(in);
			text = in.readString();
			state = in.readInt();
			hint = in.readString();
		}
		
		/**
		 * The write order here (text, state, hint) must match the reads in the Parcel constructor;
		 * changing one without the other misreads every field.
		 */
		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(text);
			out.writeInt(state);
			out.writeString(hint);
		}
		
		public static final Parcelable.Creator<SavedState> CREATOR
	            = new Parcelable.Creator<SavedState>() {
	        public SavedState createFromParcel(Parcel in) {
	            return new SavedState(in);
	        }

	        public SavedState[] newArray(int size) {
	            return new SavedState[size];
	        }
	    };
	}

}
