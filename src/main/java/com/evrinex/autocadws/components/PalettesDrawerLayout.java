/*
 * A frame layout that slides a palettes panel (the third child) in from the right over a canvas,
 * narrowing the second child as the panel opens and widening it as the panel closes. openDrawer
 * and closeDrawer animate the panel's translationX over 300 ms, update drawerOpen at once, and
 * notify a DrawerListener. That listener must be set before either method runs, and before a state
 * restore with the drawer open. A rightward fling inside the open panel closes it, and the open
 * flag is saved in SavedState.
 */
package com.evrinex.autocadws.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.analytics.AnalyticsEvents;
import com.evrinex.autocadws.components.analytics.AnalyticsTracker;

public class PalettesDrawerLayout extends FrameLayout {

    private final GestureDetector gestureDetector;
    private DrawerListener drawerListener;
    private View canvasView;
    private View contentView;
    private View palettesView;
    /**
     * Read once at construction and not updated if the display width changes later.
     */
    private final int screenWidth;
    private final int drawerWidth;

    public boolean drawerOpen;

    public PalettesDrawerLayout(Context context) {
        this(context, null);
    }

    public PalettesDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PalettesDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        boolean fullscreen = getResources().getBoolean(R.bool.fullScreenDrawer);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With fullScreenDrawer the panel spans the whole screen width; otherwise it uses the
        // responsive_width dimension.
        drawerWidth = fullscreen ? getResources().getDisplayMetrics().widthPixels : getResources().getDimensionPixelSize(R.dimen.responsive_width);
        gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener() {
            @Override
            public void onSwipeRight() {
                closeDrawer();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children always get the event first. The method returns true regardless, so this layout
        // claims every touch stream it sees.
        super.dispatchTouchEvent(ev);
        Rect drawerRect = new Rect(palettesView.getLeft(), palettesView.getTop(), palettesView.getRight(), palettesView.getBottom());
        // Fling detection runs only while the drawer is open and the touch lies within the panel's
        // bounds, which share this layout's coordinates.
        if (drawerOpen && drawerRect.contains((int) ev.getX(), (int) ev.getY())) {
            gestureDetector.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Depends on child order: 0 canvas, 1 content, 2 palettes. The layout needs at least three
        // children.
        canvasView = getChildAt(0);
        contentView = getChildAt(1);
        palettesView = getChildAt(2);
        // A zero-length animation places the panel off-screen to the right by drawerWidth straight
        // away.
        palettesView.animate().setDuration(0).translationX(drawerWidth).start();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        drawerOpen = savedState.drawerOpen;
        // An open drawer is restored without animation. The content is sized to screenWidth minus
        // drawerWidth, for example 1080 - 400 = 680 px.
        if (drawerOpen) {
            palettesView.setVisibility(View.VISIBLE);
            palettesView.animate().setDuration(0).translationX(0).start();
            contentView.getLayoutParams().width = screenWidth - drawerWidth;
            this.requestLayout();
            drawerListener.onDrawerOpened();
        } else {
            // translationX is not reset here, so a closed panel keeps its off-screen offset from
            // onFinishInflate.
            palettesView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.drawerOpen = this.drawerOpen;
        return ss;
    }

    public void setDrawerListener(DrawerListener listener) {
        drawerListener = listener;
    }

    public void openDrawer() {
        if (!drawerOpen) {
            palettesView.setVisibility(VISIBLE);
            // ViewPropertyAnimator.setUpdateListener needs API 19, so older builds run an
            // ObjectAnimator on the same property.
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                // Clears the end listener left by closeDrawer; the view's animator keeps it, and
                // it would otherwise call onDrawerClosed when this open animation ends.
                palettesView.animate().setListener(null);
                palettesView.animate().setDuration(300).translationX(0).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float scale = valueAnimator.getAnimatedFraction();
                        int domains = (int) (scale * palettesView.getWidth());
                        // The content shrinks as the panel slides in. With a 1080 px screen, a 400
                        // px panel and a fraction of 0.5, the width is 1080 - 200 = 880 px.
                        contentView.getLayoutParams().width = screenWidth - domains;
                        contentView.requestLayout();
                    }
                }).start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(palettesView, View.TRANSLATION_X, 0)
                        .setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float scale = valueAnimator.getAnimatedFraction();
                        int domains = (int) (scale * palettesView.getWidth());
                        contentView.getLayoutParams().width = screenWidth - domains;
                        contentView.requestLayout();
                    }
                });
                animator.start();
            }
            // The flag and the listener call are set before the animation finishes, so a second
            // openDrawer during the slide is ignored.
            drawerOpen = true;
            drawerListener.onDrawerOpened();

            // An analytics event is logged on every actual open, but not on a restore.
            AnalyticsTracker.trackEvent(AnalyticsEvents.context.getString(R.string.mixpanel_event_id_palettes_button), null);
        }
    }

    public void closeDrawer() {
        if (drawerOpen) {
            if (Build.VERSION.SDK_INT >= 19) {
                // Slides out by the panel's measured width, not by drawerWidth.
                palettesView.animate().setDuration(300).translationX(palettesView.getWidth()).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float scale = valueAnimator.getAnimatedFraction();
                        int domains = (int) (scale * palettesView.getWidth());
                        // The content grows from screenWidth - drawerWidth. At fraction 0.5 with a
                        // 400 px panel this gives 200 + 680 = 880 px, and it ends at screenWidth
                        // when the panel width equals drawerWidth.
                        contentView.getLayoutParams().width = domains + (screenWidth - drawerWidth);
                        contentView.requestLayout();
                    }
                }).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removed so a later animation on this view does not call onDrawerClosed
                        // again.
                        palettesView.animate().setListener(null);
                        drawerListener.onDrawerClosed();
                    }
                }).start();
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(palettesView, View.TRANSLATION_X, palettesView.getWidth())
                        .setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float scale = valueAnimator.getAnimatedFraction();
                        int domains = (int) (scale * palettesView.getWidth());
                        contentView.getLayoutParams().width = domains + (screenWidth - drawerWidth);
                        contentView.requestLayout();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        drawerListener.onDrawerClosed();
                    }
                });
                animator.start();
            }
            // The flag clears at once, while onDrawerClosed fires only when the slide ends.
            drawerOpen = false;
        }
    }

    /**
     * Stores only the open flag, written as 1 or 0.
     */
    protected static class SavedState extends BaseSavedState {
        boolean drawerOpen = false;


        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.drawerOpen = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(drawerOpen ? 1 : 0);
        }
    }

    abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down keeps the detector tracking the gesture so it can report a
            // fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // A fast, mostly horizontal fling to the right
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    // Example: diffX 150, diffY 40 and velocityX 500 pass every test and close the
                    // drawer. A leftward fling passes the tests but does nothing.
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }

                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;
        }

        public abstract void onSwipeRight();

    }

    /**
     * Told when the drawer starts opening, and when the close slide finishes.
     */
    public interface DrawerListener {
        void onDrawerOpened();

        void onDrawerClosed();
    }
}
