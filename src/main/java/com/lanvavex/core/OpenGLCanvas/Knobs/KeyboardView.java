/*
 * Slides a card of number and symbol keys up from the bottom of its parent and turns each key
 * click into a synthetic key-down event that it sends to the hosting Activity. The constructor
 * inflates the key layout, gives every key id listed in Keys one shared click listener, and parks
 * the card off-screen and GONE. show() picks a key style from the tool data type and unit type,
 * shows or hides the optional keys, then animates the card up and makes it visible as the
 * animation starts. hide() animates it back down and sets GONE when the animation ends. The
 * Context must be an Activity, because each click casts it to one.
 */
package com.lanvavex.core.OpenGLCanvas.Knobs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.lanvavex.core.Editing.Tools.ADToolConstants;
import com.lanvavex.core.Preferences.ADDrawingSettings;
import com.lanvavex.core.R;

/**
 * On-screen numeric keyboard for accurate editing. Key presses are dispatched
 * to the hosting activity as key events. The view consumes all touches.
 */
public class KeyboardView extends CardView {

    /**
     * Layout variants of the keyboard's extra keys.
     */
    public enum ADAccurateEditingKeyboardStyle {
        /**
         * Has the dot; dash and space are disabled.
         */
        ADKeyboardStyleDotAndDisabled,
        /**
         * Has the dot, and minus.
         */
        ADKeyboardStyleDotAndDash,
        /**
         * Has the slash and space, for architectural units.
         */
        ADKeyboardStyleSlashAndSpace
    }

    public static final String TAG = KeyboardView.class.getSimpleName();
    /**
     * Pixel height from the keyboard_height dimen, used as the downward translation that holds the
     * card off-screen, both in the constructor and in hide().
     */
    public int mHeight;
    /**
     * The four optional keys are looked up once here so that setupKeyboard can show, hide, enable
     * or disable them on each show().
     */
    public final View mDotKey;
    public final View mSlashKey;
    public final View mDashKey;
    public final View mSpaceKey;

    /**
     * Ties each key's layout view id to a logical key, so that a clicked view can be mapped back
     * to the key it stands for.
     */
    public enum Keys {

        ZERO(R.id.zeroKey),
        ONE(R.id.oneKey),
        TWO(R.id.twoKey),
        THREE(R.id.threeKey),
        FOUR(R.id.fourKey),
        FIVE(R.id.fiveKey),
        SIX(R.id.sixKey),
        SEVEN(R.id.sevenKey),
        EIGHT(R.id.eightKey),
        NINE(R.id.nineKey),

        DELETE(R.id.deleteKey),
        DONE(R.id.doneKey),
        DOT(R.id.dotKey),
        SLASH(R.id.slashKey),
        DASH(R.id.dashKey),
        SPACE(R.id.spaceKey);

        public int keyId;

        Keys(int keyId) {
            this.keyId = keyId;
            // Each constant records itself while it is built. The map lives in a nested class
            // because an enum constructor may not touch the enum's own non-constant static fields.
            KeysContainer.elements.put(keyId, this);
        }

        /**
         * Returns null for an id that no constant registered. Only the key views get the click
         * listener, so onClick always gets a match.
         */
        public static Keys from(View view) {
            return KeysContainer.elements.get(view.getId());
        }

        public static class KeysContainer {
            /**
             * Filled as a side effect of initialising Keys, so it holds all 16 ids once any
             * constant has been used.
             */
            public static SparseArray<Keys> elements = new SparseArray<>();
        }
    }

    public KeyboardView(Context context) {
        super(context);

        // Adds the key layout as children of this card; every findViewById below depends on it.
        inflate(context, R.layout.accurate_edit_keyboard, this);

        setCardBackgroundColor(getContext().getResources().getColor(R.color.cDDDDDD));
        setPreventCornerOverlap(false);
        mHeight = getResources().getDimensionPixelSize(R.dimen.keyboard_height);

        // Sizes the card to its content and centres it at the bottom of a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        this.setLayoutParams(layoutParams);

        KeyPressListener keyPressListener = new KeyPressListener();

        // Every id in Keys must exist in the inflated layout, or findViewById returns null and
        // setting the listener throws.
        for (Keys key : Keys.values()) {
            findViewById(key.keyId).setOnClickListener(keyPressListener);
        }

        mDotKey = findViewById(R.id.dotKey);
        mSlashKey = findViewById(R.id.slashKey);
        mDashKey = findViewById(R.id.dashKey);
        mSpaceKey = findViewById(R.id.spaceKey);

        // start hidden below its own height
        animate().setDuration(0).translationY(mHeight);

        // Starts GONE so that isActive() reports false until show() runs.
        setVisibility(View.GONE);
    }

    /**
     * Only two-field tools get a special layout: engineering units give dot with dash disabled,
     * and architectural units give slash and space. Any other combination, including every
     * single-field tool, gets dot and dash.
     */
    private ADAccurateEditingKeyboardStyle getKeyboardType(ADToolConstants.ADToolDataTypes toolDataTypes, ADDrawingSettings.ADUnitType unitType) {
        if (ADDrawingSettings.isEngineeringUnits(unitType) && ADDrawingSettings.isTwoFieldsTool(unitType, toolDataTypes)) {
            return ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDisabled;
        } else if (ADDrawingSettings.isArchitecturalUnits(unitType) && ADDrawingSettings.isTwoFieldsTool(unitType, toolDataTypes)) {
            return ADAccurateEditingKeyboardStyle.ADKeyboardStyleSlashAndSpace;
        } else {
            return ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDash;
        }
    }

    /**
     * Each branch shows one of the dot or slash keys and one of the dash or space keys, and hides
     * the other two. A dash disabled by the first style stays visible but cannot be clicked until
     * the second style enables it again.
     */
    protected void setupKeyboard(ADAccurateEditingKeyboardStyle keyboardStyle) {
        switch (keyboardStyle) {
            case ADKeyboardStyleDotAndDisabled:
                mDotKey.setVisibility(View.VISIBLE);
                mSlashKey.setVisibility(View.GONE);
                mDashKey.setVisibility(View.VISIBLE);
                mSpaceKey.setVisibility(View.GONE);

                mDashKey.setEnabled(false);
                mSpaceKey.setEnabled(false);
                break;
            case ADKeyboardStyleDotAndDash:
                mDotKey.setVisibility(View.VISIBLE);
                mSlashKey.setVisibility(View.GONE);
                mDashKey.setVisibility(View.VISIBLE);
                mSpaceKey.setVisibility(View.GONE);

                mDashKey.setEnabled(true);
                break;
            case ADKeyboardStyleSlashAndSpace:
                mSlashKey.setVisibility(View.VISIBLE);
                mDotKey.setVisibility(View.GONE);
                mSpaceKey.setVisibility(View.VISIBLE);
                mDashKey.setVisibility(View.GONE);

                mSpaceKey.setEnabled(true);
                break;
            default:
                Log.e(TAG, "Keyboard not defined for such keyboard style: " + keyboardStyle);
                break;
        }
    }

    /**
     * Slides down by mHeight over 200 ms and sets GONE only at the end, so the card stays drawn
     * while it moves. Setting this listener replaces the one that show() put on the shared
     * animator.
     */
    public void hide() {
        animate().setDuration(200).translationY(mHeight).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KeyboardView.this.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * True from the start of show()'s animation until the end of hide()'s animation.
     */
    public boolean isActive() {
        return this.getVisibility() == View.VISIBLE;
    }

    /**
     * While disabled, the Done key produces no ENTER event.
     */
    public void setDoneButtonState(boolean enabled) {
        findViewById(R.id.doneKey).setEnabled(enabled);
    }

    /**
     * The keys are set up before the animation starts, so the right layout is in place when the
     * card becomes visible.
     */
    public void show(ADToolConstants.ADToolDataTypes adToolDataType, ADDrawingSettings.ADUnitType unitType) {
        ADAccurateEditingKeyboardStyle accurateEditingKeyboardStyle = getKeyboardType(adToolDataType, unitType);
        setupKeyboard(accurateEditingKeyboardStyle);

        // Uses 0 as the resting position; VISIBLE is set when the animation starts, because a GONE
        // view would not be drawn while it slides.
        animate().setDuration(200).translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                KeyboardView.this.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    /**
     * Consumes every touch so it is not propagated to views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims every touch, including touches that land between keys.
        return true;

    }

    /**
     * The constructor is private, so only the enclosing view creates this listener. One instance
     * serves all the keys.
     */
    public class KeyPressListener implements View.OnClickListener {

        private KeyPressListener() {
        }

        @Override
        public void onClick(View v) {
            // The -1 is never sent: the switch has a case for each of the 16 constants.
            int keyCode = -1;

            switch (Keys.from(v)) {
                case SEVEN:
                    keyCode = KeyEvent.KEYCODE_7;
                    break;
                case EIGHT:
                    keyCode = KeyEvent.KEYCODE_8;
                    break;
                case NINE:
                    keyCode = KeyEvent.KEYCODE_9;
                    break;
                case FOUR:
                    keyCode = KeyEvent.KEYCODE_4;
                    break;
                case FIVE:
                    keyCode = KeyEvent.KEYCODE_5;
                    break;
                case SIX:
                    keyCode = KeyEvent.KEYCODE_6;
                    break;
                case ONE:
                    keyCode = KeyEvent.KEYCODE_1;
                    break;
                case TWO:
                    keyCode = KeyEvent.KEYCODE_2;
                    break;
                case THREE:
                    keyCode = KeyEvent.KEYCODE_3;
                    break;
                case ZERO:
                    keyCode = KeyEvent.KEYCODE_0;
                    break;
                case DOT:
                    keyCode = KeyEvent.KEYCODE_PERIOD;
                    break;
                case DELETE:
                    keyCode = KeyEvent.KEYCODE_DEL;
                    break;
                case DONE:
                    keyCode = KeyEvent.KEYCODE_ENTER;
                    break;
                case DASH:
                    keyCode = KeyEvent.KEYCODE_MINUS;
                    break;
                case SLASH:
                    keyCode = KeyEvent.KEYCODE_SLASH;
                    break;
                case SPACE:
                    keyCode = KeyEvent.KEYCODE_SPACE;
                    break;
            }

            // Down time and event time are the same instant, and only an ACTION_DOWN event is
            // built.
            long downTime = SystemClock.uptimeMillis();
            long eventTime = downTime;

            // Repeat count, meta state, device id and scan code are all 0. The flags mark the
            // event as coming from a soft keyboard and keep the window in touch mode.
            KeyEvent keyEvent = new KeyEvent(downTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);

            ((Activity) getContext()).dispatchKeyEvent(keyEvent);
        }
    }
}
