/*
 * A numeric keypad in a four-column grid that slides up from the bottom of its parent and back
 * down again. show picks one of three layouts of the dot, slash, dash and space keys from the data
 * type and unit type. Each key tap becomes a key-down KeyEvent dispatched through the hosting
 * Activity, so it reaches the focused view like a hardware key. The Done key sends Enter, and
 * setDoneButtonState lets the owner enable or disable it.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs.EditKnob;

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
import android.widget.GridLayout;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;

public class KeyboardView extends GridLayout {

    public static final String TAG = KeyboardView.class.getSimpleName();

    /**
     * Chooses which optional keys show: a dot with a visible but disabled dash, a dot with an
     * active dash, or a slash with a space.
     */
    public enum ADAccurateEditingKeyboardStyle{
        ADKeyboardStyleDotAndDisabled,
        ADKeyboardStyleDotAndDash,
        ADKeyboardStyleSlashAndSpace,
    }

    /**
     * Maps each key view id in the layout to a key, and lookups go through that id.
     */
    private enum Keys {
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

        private int keyId;

        Keys(int id){
            this.keyId = id;
            // Enum constructors may not touch the enum's own static fields, so the id table lives
            // in a nested class whose static field is initialised on first use, before any
            // constant registers.
            KeysContainer.elements.put(id, this);
        }

        public static Keys from(View keyView){
            // Returns null for a view id that has no key.
            return KeysContainer.elements.get(keyView.getId());
        }

        private static class KeysContainer {
            static SparseArray<Keys> elements = new SparseArray<Keys>();
        }
    }

    private final View mDotKey;
    private final View mSlashKey;
    private final View mDashKey;
    private final View mSpaceKey;
    /**
     * Keyboard height in pixels, used as the downward offset that puts the keyboard out of view.
     */
    private int mHeight;

    public KeyboardView(Context context) {
        super(context);
        inflate(context, R.layout.accurate_edit_keyboard, this);

        mHeight = getResources().getDimensionPixelSize(R.dimen.keyboard_height);
        setOrientation(GridLayout.HORIZONTAL);
        setColumnCount(4);
        // FrameLayout params pin the keyboard bottom-centre, so the parent is expected to be a
        // FrameLayout.
        FrameLayout.LayoutParams keyboardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        keyboardParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setLayoutParams(keyboardParams);

        KeyPressListener keyPressListener = new KeyPressListener();


        // One shared listener serves every key and tells the keys apart by view id.
        for(Keys key: Keys.values()) {
            findViewById(key.keyId).setOnClickListener(keyPressListener);
        }

        mDotKey = findViewById(R.id.dotKey);
        mSlashKey = findViewById(R.id.slashKey);
        mDashKey = findViewById(R.id.dashKey);
        mSpaceKey = findViewById(R.id.spaceKey);

        // Hidden by default
        animate().setDuration(0).translationY(mHeight);
        setVisibility(GONE);
    }

    public void show(ADToolConstants.ADToolDataTypes dataType, ADDrawingSettings.ADUnitType unitsPref){
        final ADAccurateEditingKeyboardStyle keyboardStyle = getKeyboardType(dataType, unitsPref);
        setupKeyboard(keyboardStyle);
        // The view becomes visible when the 200 ms slide to its resting place starts, so the whole
        // movement is seen.
        animate().setDuration(200).translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }
        }).start();
    }

    public boolean isActive(){
        // During a hide animation this still reports true, since GONE is set only when the
        // animation ends.
        return getVisibility() == VISIBLE;
    }

    public void hide(){
        // The keyboard stays visible through the 200 ms slide down and becomes GONE only at its
        // end.
        animate().setDuration(200).translationY(mHeight).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        }).start();
    }

    private void setupKeyboard(ADAccurateEditingKeyboardStyle keyboardStyle){
        // Enabled flags are set only for the keys a style shows, so a hidden key keeps whatever
        // state an earlier style left.
        switch (keyboardStyle){
            case ADKeyboardStyleDotAndDisabled:{
                mDotKey.setVisibility(View.VISIBLE);
                mSlashKey.setVisibility(View.GONE);
                mDashKey.setVisibility(View.VISIBLE);
                mSpaceKey.setVisibility(View.GONE);

                // The dash is shown but disabled in this style.
                mDashKey.setEnabled(false);
                mSpaceKey.setEnabled(false);
                break;
            }
            case ADKeyboardStyleDotAndDash:{
                mDotKey.setVisibility(View.VISIBLE);
                mSlashKey.setVisibility(View.GONE);
                mDashKey.setVisibility(View.VISIBLE);
                mSpaceKey.setVisibility(View.GONE);

                mDashKey.setEnabled(true);
                break;
            }
            case ADKeyboardStyleSlashAndSpace: {
                mSlashKey.setVisibility(View.VISIBLE);
                mDotKey.setVisibility(View.GONE);
                mSpaceKey.setVisibility(View.VISIBLE);
                mDashKey.setVisibility(View.GONE);

                mSpaceKey.setEnabled(true);
                break;
            }

            default: {
                Log.e(TAG, "Keyboard not defined for such keyboard style: " + keyboardStyle);
            }

        }

    }

    private ADAccurateEditingKeyboardStyle getKeyboardType(ADToolConstants.ADToolDataTypes dataType, ADDrawingSettings.ADUnitType unitsPref){
        ADAccurateEditingKeyboardStyle keyboardType;
        // For example, engineering units on a two-field tool give the dot style with the dash
        // disabled, and architectural units on a two-field tool give slash and space. Every other
        // case gives dot and dash.
        if (ADDrawingSettings.isEngineeringUnits(unitsPref) &&
                ADDrawingSettings.isTwoFieldsTool(unitsPref, dataType)){
            keyboardType = ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDisabled;
        } else if (ADDrawingSettings.isArchitecturalUnits(unitsPref) &&
                ADDrawingSettings.isTwoFieldsTool(unitsPref, dataType)){
            keyboardType = ADAccurateEditingKeyboardStyle.ADKeyboardStyleSlashAndSpace;
        } else{
            keyboardType = ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDash;
        }
        return keyboardType;
    }

    public void setDoneButtonState(boolean enabled){
        // The Done key sends Enter, so disabling it stops the keypad from committing.
        findViewById(R.id.doneKey).setEnabled(enabled);
    }


    // The view consumes all touches, so that we don't pass any touch events
    // to the UI views below it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private class KeyPressListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each key maps to the matching Android key code: Done becomes Enter and Dash becomes
            // minus.
            int keyCode = -1;
            final Keys key = Keys.from(v);
            switch (key){
                case ZERO: keyCode = KeyEvent.KEYCODE_0; break;
                case ONE: keyCode = KeyEvent.KEYCODE_1; break;
                case TWO: keyCode = KeyEvent.KEYCODE_2; break;
                case THREE: keyCode = KeyEvent.KEYCODE_3; break;
                case FOUR: keyCode = KeyEvent.KEYCODE_4; break;
                case FIVE: keyCode = KeyEvent.KEYCODE_5; break;
                case SIX: keyCode = KeyEvent.KEYCODE_6; break;
                case SEVEN: keyCode = KeyEvent.KEYCODE_7; break;
                case EIGHT: keyCode = KeyEvent.KEYCODE_8; break;
                case NINE: keyCode = KeyEvent.KEYCODE_9; break;
                case DELETE: keyCode = KeyEvent.KEYCODE_DEL; break;
                case DONE: keyCode = KeyEvent.KEYCODE_ENTER; break;
                case DOT: keyCode = KeyEvent.KEYCODE_PERIOD; break;
                case SLASH: keyCode = KeyEvent.KEYCODE_SLASH; break;
                case DASH: keyCode = KeyEvent.KEYCODE_MINUS; break;
                case SPACE: keyCode = KeyEvent.KEYCODE_SPACE; break;
            }

            long eventTime = SystemClock.uptimeMillis();
            // Only a down event is sent, with equal down and event times. FLAG_SOFT_KEYBOARD marks
            // it as coming from a soft keyboard, and FLAG_KEEP_TOUCH_MODE keeps the window in
            // touch mode. The context must be an Activity, since the event is dispatched through
            // it.
            KeyEvent ev = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0, KeyEvent.FLAG_KEEP_TOUCH_MODE | KeyEvent.FLAG_SOFT_KEYBOARD);
            ((Activity)getContext()).dispatchKeyEvent(ev);
        }
    }
}
