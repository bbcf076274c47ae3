package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.utils.AlertDialogs;

public class CustomChipsMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    public enum ChipValidity {
        VALID, INVALID
    }

    private final String tag = "CustomChipsMultiAutoCompleteTextView";
    /**
     * Turns comma-terminated text into chips, and turns a chip back into text when it is edited.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count > 0 skips pure deletions. Only inserted text that starts with a comma triggers
            // chip creation.
            if (count > 0 && s.charAt(start) == ',') {
                createChips();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before the replacement, so the spans over the range being changed can still be
            // found.
            if (count > 0) {

                int end = start + count;
                Editable message = getEditableText();
                ImageSpan[] list = message.getSpans(start, end, ImageSpan.class);

                for (ImageSpan span : list) {
                    int spanStart = message.getSpanStart(span);
                    int spanEnd = message.getSpanEnd(span);
                    // Only chips that truly overlap the changed range lose their image, so editing
                    // a character inside a chip shows its plain text again. Chips that only touch
                    // the range are kept.
                    if (spanStart < end && spanEnd > start) {
                        // Overlap detected
                        message.removeSpan(span);

                        String txt = getText().toString();
                        txt = txt.replace(message.toString(), "");
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public CustomChipsMultiAutoCompleteTextView(Context context) {
        super(context);

        if (!this.isInEditMode()) {
            setupListeners();
        }
    }

    public CustomChipsMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!this.isInEditMode()) {
            setupListeners();
            readStyleAttributes(context, attrs);
        }
    }

    public CustomChipsMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!this.isInEditMode()) {
            setupListeners();
            readStyleAttributes(context, attrs);
        }
    }

    private void setupListeners() {
        //When the text is changed, create chips.
        addTextChangedListener(textWatcher);
        //Set done button behaviour;
        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView viewPassed, int actionId,
                                          KeyEvent event) {
                // Done builds chips from any pending text and hides the keyboard. Returning true
                // consumes the action; other actions fall through to default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        createChips();
                        AlertDialogs.hideKeyboard(getRootView());
                        return true;
                    default:
                        return false;
                }

            }
        });
    }

    /**
     * Iterate over each entered address and create a chip for each one, substituting the text with a chip view.
     */
    public final void createChips() {
        String text = getText().toString();

        String textToReplace;
        if (text.length() > 0 && text.charAt(text.length() - 1) == ',') {
            textToReplace = text.substring(0, text.length() - 1) + " ";
        } else {
            textToReplace = text;
        }
        if (textToReplace.contains(" ")) {
            SpannableStringBuilder ssb;  // You can work directly with EditText's editable, just building new here for clarity :)

            ssb = new SpannableStringBuilder(textToReplace);
            String[] emails = textToReplace.trim().split(" ");
            // position walks offsets in textToReplace with one separator per address, so spans
            // line up only when the text has no leading spaces.
            int position = 0;
            for (String email : emails) {
                TextView contactView;

                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    contactView = createChipView(email, ChipValidity.VALID);
                } else {
                    contactView = createChipView(email, ChipValidity.INVALID);
                }

                Resources resources = getResources();

                //Measure the view.
                //Passing 0 as the MeasureSpec mode. This enables the view to take all the space it need (not limited by the screen)
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                contactView.measure(spec, spec);
                //Since this view will be used as an image, it is required that the layout is specified and set. (otherwise the background wont be there)
                contactView.layout(0, 0, contactView.getMeasuredWidth(), contactView.getMeasuredHeight());

                //Create a bitmap, together with it's canvas, to draw the view onto it.
                Bitmap b = Bitmap.createBitmap(contactView.getWidth(), contactView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);

                //Offset the canvas by the view's scroll position
                c.translate(-contactView.getScrollX(), -contactView.getScrollY());

                //Draw the view onto the bitmap
                contactView.draw(c);
                contactView.setDrawingCacheEnabled(true);

                Bitmap cacheBmp = contactView.getDrawingCache();
                // The cache bitmap belongs to the view and is released by destroyDrawingCache, so
                // a mutable copy is kept for the span.
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                contactView.destroyDrawingCache();

                //Create the bitmap drawable which will be placed in the spannable
                BitmapDrawable bmpDrawable = new BitmapDrawable(resources, viewBmp);
                // Without bounds, the drawable would draw nothing inside the ImageSpan.
                bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());

                //Replace the email with the bitmapDrawable (an ImageSpan).
                ImageSpan span = new ImageSpan(bmpDrawable);
                ssb.setSpan(span, position, position + email.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                //Move the position past the current email and its separating space
                position += email.length() + 1;
            }
            setText(ssb);
            // The builder has the same length as textToReplace, so the cursor ends after the last
            // separator.
            setSelection(textToReplace.length());
        }
    }

    /**
     * Create a view to represent the contact sent as the parameter
     *
     * @param email - The email used to create the chip;
     * @return - A textView that represents the chip;
     */
    private TextView createChipView(String email, ChipValidity validity) {
        TextView tv = (TextView) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chips_edittext, null);

        // Valid addresses get the gray background and invalid ones get red.
        switch (validity) {
            case VALID:
                tv.setBackgroundResource(R.drawable.chips_edittext_bg_gray);
                break;
            case INVALID:
                tv.setBackgroundResource(R.drawable.chips_edittext_bg_red);
                break;
            default:
                tv.setBackgroundResource(R.drawable.chips_edittext_bg_red);
                break;
        }
        tv.setText(email);
        return tv;
    }

    /**
     * Forces the IME action of this view to be Done.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;

        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag makes the Enter key perform the action rather than only insert a line
        // break.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        outAttrs.actionId = EditorInfo.IME_ACTION_DONE;
        outAttrs.actionLabel = "Done";
        return ic;
    }

    private void readStyleAttributes(Context ctx, AttributeSet attrs) {
        int[] a = {0};
        TypedArray arr = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.chips_edittext_attrs, a[0], 0);
        String textsize = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textSize");
        // Keeps only the integer part of the raw android:textSize value, applied as sp. For
        // example, "14.0sp" gives 14 and "13.5sp" gives 13. Without such a value (no attribute, or
        // a resource reference) the size the text view already took from the layout stays.
        int dot = textsize != null ? textsize.indexOf(".") : -1;

        try {
            int inputType;
            // Index 0 of the styleable is applied as IME options, with Done when it is absent.
            inputType = arr.getInt(0, EditorInfo.IME_ACTION_DONE);

            setImeOptions(inputType);
            if (dot > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textsize.substring(0, dot)));
            }

        } finally {
            arr.recycle();
        }
    }
}
