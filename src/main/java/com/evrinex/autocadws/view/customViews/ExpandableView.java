/*
 * Builds a vertical panel whose hint text is shown or hidden each time a button is clicked, and
 * tells an optional listener about each change. Subclasses supply the layout resource, the hint
 * TextView and the toggle button through the three abstract getters. Each constructor wires the
 * click listener and then calls initView, which inflates the layout and attaches that listener to
 * the button. The expanded flag records the current state, and the click listener reads it to
 * decide whether to call expand or collapse.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.view.animations.AnimationUtils;

public abstract class ExpandableView extends LinearLayout {

    /**
     * The constructor must read fields in the same order that writeToParcel writes them: the
     * superclass state first, then the text string.
     */
    private static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private final String text;

        private SavedState(Parcel in) {
            super(in);
            this.text = in.readString();
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }
    }

    public interface ExpandListener {
        public void onExpand();

        public void onCollapse();
    }

    /**
     * This listener may be null, and expand and collapse check for null before calling it.
     */
    protected ExpandListener expandListener;

    protected TextView hintView;
    protected View expandButton;
    protected LayoutInflater inflater;
    /**
     * Starts false. expand sets it to true and collapse sets it back to false, in each case as the
     * last step.
     */
    protected boolean expanded;

    public ExpandableView(Context context) {
        super(context);
        this.inflater = null;
        this.expanded = false;
        // This listener must be assigned before initView runs, because initView attaches it to the
        // button. The three constructors repeat the same steps.
        this.clickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                if (expanded) {
                    collapse();
                    return;
                }
                expand();
            }
        };
        // In the layout editor initView is skipped, so hintView, expandButton and inflater stay
        // null, and any call to expand, collapse or setExpanadbleText would throw there.
        if (!isInEditMode()) {
            initView();
        }
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = null;
        this.expanded = false;
        this.clickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                if (expanded) {
                    collapse();
                    return;
                }
                expand();
            }
        };
        if (!isInEditMode()) {
            initView();
        }
    }

    public ExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.inflater = null;
        this.expanded = false;
        this.clickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                if (expanded) {
                    collapse();
                    return;
                }
                expand();
            }
        };
        if (!isInEditMode()) {
            initView();
        }
    }

    /**
     * The three abstract getters are called from the superclass constructor, before the subclass
     * constructor body and field initializers have run. Their results therefore must not depend on
     * fields the subclass sets. The layout is inflated with this view as its root, so
     * getHintTextView and getExpandedButton can find the inflated children.
     */
    private void initView() {
        setOrientation(VERTICAL);
        this.inflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.inflater.inflate(getLayoutResId(), this, true);
        this.hintView = getHintTextView();
        this.expandButton = getExpandedButton();
        this.expandButton.setOnClickListener(this.clickListener);
    }

    public void setExpandableViewEventsListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public void setExpanadbleText(int id) {
        this.hintView.setText(id);
    }

    /**
     * The listener is notified before the view changes. getExpandedButton must return a Button, or
     * the cast throws. The hint fades out over 50 ms.
     */
    public final void collapse() {
        if (this.expandListener != null) {
            this.expandListener.onCollapse();
        }
        ((Button) getExpandedButton()).setText("?");
        AnimationUtils.fadeOut(this.hintView, 50L, null);
        this.expanded = false;
    }

    public final void expand() {
        if (this.expandListener != null) {
            this.expandListener.onExpand();
        }
        ((Button) getExpandedButton()).setText("X");
        // The hint is made visible before the 50 ms fade-in, so the fade can be seen even when the
        // hint was hidden before.
        this.hintView.setVisibility(VISIBLE);
        AnimationUtils.fadeIn(this.hintView, 50L, null);
        this.expanded = true;
    }

    protected abstract TextView getHintTextView();

    protected abstract View getExpandedButton();

    protected abstract int getLayoutResId();

    // Only this view's own state is saved and restored, not that of its children.
    protected void dispatchSaveInstanceState(SparseArray container) {
        dispatchFreezeSelfOnly(container);
    }

    protected void dispatchRestoreInstanceState(SparseArray container) {
        dispatchThawSelfOnly(container);
    }

    OnClickListener clickListener;
}
