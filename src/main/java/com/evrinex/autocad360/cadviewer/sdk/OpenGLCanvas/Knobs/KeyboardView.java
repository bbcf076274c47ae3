/*
 * Draws an on-screen keypad as a card docked at the bottom centre of a frame layout, and turns
 * each key tap into a key-down event sent through the hosting activity, so the focused field
 * receives it as ordinary typing. show picks a key layout from the data type and unit type, then
 * slides the card up; hide slides it down by the keyboard height and removes it from layout at the
 * end. The Keys enum maps each key view's id back to a constant so one shared click listener can
 * choose the key code. The context must be an Activity, because clicks cast it to one.
 */
package com.evrinex.autocad360.cadviewer.sdk.OpenGLCanvas.Knobs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import androidx.cardview.widget.CardView;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrinex.autocad360.cadviewer.R;
import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocad360.cadviewer.sdk.Preferences.ADDrawingSettings;

public class KeyboardView extends CardView
{
    public static final String TAG = KeyboardView.class.getSimpleName();

    /**
     * Keys whose visibility or enabled state depends on the keyboard style.
     */
    private final View mDotKey;
    private final View mSlashKey;
    private final View mDashKey;
    private final View mSpaceKey;

    /**
     * Keyboard height in pixels, used as the slide distance; the card rests translated down by
     * this much while hidden.
     */
    private int mHeight;

    private enum Keys
    {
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

        Keys(int id)
        {
            this.keyId = id;
            // Each constant registers its own id as it is built, so the lookup is full once the
            // enum class has loaded.
            KeysContainer.elements.put(id, this);
        }

        /**
         * Returns null for a view id that no constant registered.
         */
        public static Keys from(View v){
            return KeysContainer.elements.get(v.getId());
        }

        // Holds the id lookup; an enum constructor cannot use the enum's own static fields.
        private static class KeysContainer
        {
            static SparseArray<Keys> elements = new SparseArray<Keys>();
        }
    }

    // this is the style of keyboard to use
    public enum ADAccurateEditingKeyboardStyle
    {
        ADKeyboardStyleDotAndDisabled, // dot is the decimal point, the dash is disabled.
        ADKeyboardStyleDotAndDash, // dot is the decimal point, the dash is enabled.
        ADKeyboardStyleSlashAndSpace, // slash fon fractional, space is re-enabled.
    }

    public KeyboardView(Context context)
    {
        super(context);

        inflate(context, R.layout.accurate_edit_keyboard, this);
        this.setCardBackgroundColor(getContext().getResources().getColor(R.color.cDDDDDD));
        this.setPreventCornerOverlap(false);
        mHeight = getResources().getDimensionPixelSize(R.dimen.keyboard_height);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(params);

        KeyPressListener keyListener = new KeyPressListener();

        for (Keys key : Keys.values())
        {
            // Every constant's view gets the same listener, so each click reaching it has a
            // matching constant.
            findViewById(key.keyId).setOnClickListener(keyListener);
        }

        mDotKey = findViewById(R.id.dotKey);
        mSlashKey = findViewById(R.id.slashKey);
        mDashKey = findViewById(R.id.dashKey);
        mSpaceKey = findViewById(R.id.spaceKey);

        // Zero duration moves the card below its resting place at once, ready for the first show.
        animate().setDuration(0).translationY(mHeight);
        setVisibility(GONE);
    }

    public void show(ADToolConstants.ADToolDataTypes dataType, ADDrawingSettings.ADUnitType unitType)
    {
        setupKeyboard(getKeyboardType(dataType, unitType));
        // Visibility is set at the start of the slide because the card is GONE while hidden and
        // would not be drawn otherwise.
        animate().setDuration(200).translationY(0).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
            }
        }).start();
    }

    public boolean isActive()
    {
        // During a hide slide the card stays VISIBLE until the animation ends, so this still
        // returns true then.
        return getVisibility() == View.VISIBLE;
    }

    public void hide()
    {
        // GONE is set only after the slide finishes, so the card is seen moving out.
        animate().setDuration(200).translationY(mHeight).setListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Every style sets visibility for all four variable keys but sets enabled state only for some,
     * so a key keeps the enabled state of the last style that set it.
     */
    private void setupKeyboard(ADAccurateEditingKeyboardStyle type)
    {
        switch (type)
        {
            case ADKeyboardStyleDotAndDisabled:
                mDotKey.setVisibility(View.VISIBLE);
                mSlashKey.setVisibility(View.GONE);
                mDashKey.setVisibility(View.VISIBLE);
                mSpaceKey.setVisibility(View.GONE);
                // In this style the dash is shown but cannot be pressed.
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
                Log.e(TAG, "Keyboard not defined for such keyboard style: " + type);
                break;
        }
    }

    private ADAccurateEditingKeyboardStyle getKeyboardType(ADToolConstants.ADToolDataTypes dataType, ADDrawingSettings.ADUnitType unitType)
    {
        // Two-field tools get a dot keypad with the dash disabled under engineering units, and a
        // slash and space keypad under architectural units; every other case gets dot and dash.
        return ADDrawingSettings.isEngineeringUnits(unitType) && ADDrawingSettings.isTwoFieldsTool(unitType, dataType)
                ? ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDisabled
                : ADDrawingSettings.isArchitecturalUnits(unitType) && ADDrawingSettings.isTwoFieldsTool(unitType, dataType)
                ? ADAccurateEditingKeyboardStyle.ADKeyboardStyleSlashAndSpace
                : ADAccurateEditingKeyboardStyle.ADKeyboardStyleDotAndDash;
    }

    public void setDoneButtonState(boolean valid)
    {
        // Lets the done key, which sends Enter, be disabled while a value is invalid.
        KeyboardView.this.findViewById(R.id.doneKey).setEnabled(valid);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Consumes every touch not taken by a key, so it does not pass to views underneath.
        return true;
    }

    private class KeyPressListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // -1 is only a starting value; every constant has a case.
            int keyCode = -1;
            switch (Keys.from(v))
            {
                case ZERO:
                    keyCode = KeyEvent.KEYCODE_0;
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
                case FOUR:
                    keyCode = KeyEvent.KEYCODE_4;
                    break;
                case FIVE:
                    keyCode = KeyEvent.KEYCODE_5;
                    break;
                case SIX:
                    keyCode = KeyEvent.KEYCODE_6;
                    break;
                case SEVEN:
                    keyCode = KeyEvent.KEYCODE_7;
                    break;
                case EIGHT:
                    keyCode = KeyEvent.KEYCODE_8;
                    break;
                case NINE:
                    keyCode = KeyEvent.KEYCODE_9;
                    break;
                case DELETE:
                    keyCode = KeyEvent.KEYCODE_DEL;
                    break;
                case DONE:
                    keyCode = KeyEvent.KEYCODE_ENTER;
                    break;
                case DOT:
                    keyCode = KeyEvent.KEYCODE_PERIOD;
                    break;
                case SLASH:
                    keyCode = KeyEvent.KEYCODE_SLASH;
                    break;
                case DASH:
                    keyCode = KeyEvent.KEYCODE_MINUS;
                    break;
                case SPACE:
                    keyCode = KeyEvent.KEYCODE_SPACE;
                    break;
            }

            long eventTime = SystemClock.uptimeMillis();
            // Only ACTION_DOWN is built, with no matching up event; the flags mark it as from a
            // soft keyboard and keep touch mode. It goes through the activity so it follows the
            // normal key path to the focused view.
            KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);

            ((Activity) (KeyboardView.this.getContext())).dispatchKeyEvent(event);
        }
    }

}
