/*
 * Hosts the editor's main content and a palettes panel that slides in from the right edge, and
 * shrinks the main content's width frame by frame so the two sit side by side. openDrawer and
 * closeDrawer drive the panel's translation animation, and the opened flag they set is saved and
 * restored across state changes. A gesture detector sees touches inside the panel only while it is
 * open, and a rightward fling closes it. The interceptTouches flag decides whether this layout
 * takes the touch stream from its children. The drawer listener must be an OldCoreEditorActivity,
 * because several paths cast it to that type.
 */
package com.evrinex.autocadws.components.Editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ActionBar.EditorActionBar;
import com.evrinex.autocadws.components.Analytics.CadAnalytics;
import com.evrinex.autocadws.view.activities.OldCoreEditorActivity;

import app.core.ui.components.editor.PalettesGestureListener;

public class PalettesDrawerLayout extends FrameLayout {

    public View mainContent;
    public View palettesPanel;

    /**
     * Drawer width in pixels: the full screen width when the fullScreenDrawer resource is set,
     * otherwise the responsive_width dimension.
     */
    public final int drawerWidth;
    public final int screenWidth;
    public boolean opened;
    public boolean interceptTouches;
    public final GestureDetector gestureDetector;
    public DrawerListener drawerListener;
    public boolean swipeEnabled = true;

    public PalettesDrawerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        boolean fullScreenDrawer = this.getResources().getBoolean(R.bool.fullScreenDrawer);

        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.drawerWidth = fullScreenDrawer ? this.getResources().getDisplayMetrics().widthPixels : this.getResources().getDimensionPixelSize(R.dimen.responsive_width);
        this.gestureDetector = new GestureDetector(this.getContext(), new PalettesGestureListener(this));
    }

    @Override

    public void onFinishInflate() {
        super.onFinishInflate();

        this.getChildAt(0);
        // Children are taken by index, so the inflated layout must put the main content at index 1
        // and the panel at index 2.
        this.mainContent = this.getChildAt(1);
        this.palettesPanel = this.getChildAt(2);
        // A zero-length animation moves the panel at once by drawerWidth, so it starts off screen
        // to the right.
        this.palettesPanel.animate().setDuration(0).translationX(this.drawerWidth).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The panel's layout bounds leave out its translation, so the rectangle is where the fully
        // open panel sits.
        Rect rect = new Rect(this.palettesPanel.getLeft(), this.palettesPanel.getTop(), this.palettesPanel.getRight(), this.palettesPanel.getBottom());
        if (opened && swipeEnabled && rect.contains((int) ev.getX(), (int) ev.getY()))
            this.gestureDetector.onTouchEvent(ev);
        // Returning true takes the rest of the gesture away from the children; a fling that closes
        // the drawer sets this, and the end of the close animation clears it.
        return this.interceptTouches;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        PalettesDrawerLayout.SavedState savedState = (PalettesDrawerLayout.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        opened = savedState.isOpen;

        if (opened) {
            this.palettesPanel.setVisibility(View.VISIBLE);
            // Reopens the drawer with no animation and gives the main content whatever width the
            // panel leaves, for example 1080 - 400 = 680 pixels.
            this.palettesPanel.animate().setDuration(0).translationX(0).start();
            ViewGroup.LayoutParams layoutParams = this.mainContent.getLayoutParams();
            layoutParams.width = this.screenWidth - this.drawerWidth;
            this.requestLayout();

            ((OldCoreEditorActivity) this.drawerListener).showPalettes(true);
        } else {
            this.palettesPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        PalettesDrawerLayout.SavedState savedState = new PalettesDrawerLayout.SavedState(parcelable);
        savedState.isOpen = this.opened;
        return savedState;
    }

    public void openDrawer() {
        // The guard makes repeat calls harmless, and opened is set before the animation ends, so a
        // second tap while the panel slides in is also ignored.
        if (this.opened)
            return;

        this.palettesPanel.setVisibility(View.VISIBLE);
        // Opening clears any listener left on the panel's animator first, so a close that is still
        // running does not run its end handler while the drawer opens.
        this.palettesPanel.animate().setListener(null);
        this.interceptTouches = false;
        this.palettesPanel.animate().setDuration(300).translationX(0).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                // The main content width follows the animation fraction times the panel width:
                // with a screen of 1080 and a panel of 400, a fraction of 0.5 gives 1080 - 200 =
                // 880, and the end gives 680.
                final int translationAsWidth = (int) (valueAnimator.getAnimatedFraction() * ((View) PalettesDrawerLayout.this.palettesPanel).getWidth());
                final ViewGroup.LayoutParams layoutParams = PalettesDrawerLayout.this.mainContent.getLayoutParams();
                layoutParams.width = PalettesDrawerLayout.this.screenWidth - translationAsWidth;
                PalettesDrawerLayout.this.mainContent.requestLayout();
            }
        }).start();

        this.opened = true;
        ((OldCoreEditorActivity) this.drawerListener).showPalettes(false);

        CadAnalytics.openPalettesButtonClick();
    }

    public void closeDrawer() {
        if (!this.opened)
            return;

        // The panel slides back out by its own width, and this update listener replaces the one
        // that openDrawer set on the same animator.
        this.palettesPanel.animate().setDuration(300).translationX(this.palettesPanel.getWidth()).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final int translationAsWidth = (int) (valueAnimator.getAnimatedFraction() * ((View) PalettesDrawerLayout.this.palettesPanel).getWidth());
                final ViewGroup.LayoutParams layoutParams = PalettesDrawerLayout.this.mainContent.getLayoutParams();
                // Runs opposite to the opening formula: with 1080, 400 and 400, a fraction of 0
                // gives 680 and a fraction of 1 gives the full 1080.
                layoutParams.width = PalettesDrawerLayout.this.screenWidth - PalettesDrawerLayout.this.drawerWidth + translationAsWidth;
                PalettesDrawerLayout.this.mainContent.requestLayout();
            }
        }).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end listener removes itself so a later open animation on the same animator
                // does not run this handler.
                PalettesDrawerLayout.this.palettesPanel.animate().setListener(null);

                OldCoreEditorActivity activity = (OldCoreEditorActivity) PalettesDrawerLayout.this.drawerListener;
                activity.showEditorChrome();
                // Once the panel is out of view, touches go back to the children.
                interceptTouches = false;
            }
        }).start();

        OldCoreEditorActivity activity = (OldCoreEditorActivity) PalettesDrawerLayout.this.drawerListener;
        // The close button and the action bar's palettes button are played with negative speeds,
        // -1.5 and -2.5, as soon as the close starts.
        activity.paletteTabLayout.closeButton.setSpeed(-1.5F);
        activity.paletteTabLayout.closeButton.playAnimation();

        EditorActionBar actionBar = (EditorActionBar) ((EditorActionBar) activity.actionBar.toolbar.actionBarView);
        actionBar.palettesButton.setSpeed(-2.5F);
        actionBar.palettesButton.playAnimation();

        opened = false;
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        this.drawerListener = drawerListener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) { this.swipeEnabled = swipeEnabled; }

    public interface DrawerListener {}

    /**
     * Subclasses must be PalettesGestureListener instances, because onFling casts this to that
     * type to reach the drawer.
     */
    public abstract class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener(PalettesGestureListener listener) {}
        public boolean onDown(MotionEvent event) {
            return true;
        }

        public boolean onFling(MotionEvent startEvent, MotionEvent finishEvent, float velocityX, float velocityY) {
            if (startEvent != null && finishEvent != null) {
                float diffY = finishEvent.getY() - startEvent.getY();
                float diffX = finishEvent.getX() - startEvent.getX();
                // Closes only on a mostly horizontal, rightward fling that moves more than 100
                // pixels at more than 100 pixels per second; for example dx 150, dy 40 and vx 500
                // closes, but dx -150 does not.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100 && diffX > 0) {
                    PalettesGestureListener listener = (PalettesGestureListener) this;
                    listener.drawerLayout.closeDrawer();
                    // The layout then intercepts until the close animation ends, so the children
                    // do not get the rest of the fling.
                    listener.drawerLayout.interceptTouches = true;
                }
            }
            return true;
        }
    }

    /**
     * Keeps the open flag next to the base view state, written as 1 or 0 after the superclass
     * data, and the Parcel constructor reads it back in that same order.
     */
    public static class SavedState extends View.BaseSavedState {
        public boolean isOpen = false;

        public SavedState(Parcel in) {
            super(in);
            this.isOpen = in.readInt() == 1;
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.isOpen ? 1 : 0);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
