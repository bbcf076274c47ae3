/*
 * Stacks CategoryToolbar children vertically. createToolbar inserts each new toolbar at index 0,
 * so the last child is the category toolbar, and the actions toolbar, found by its tag, sits above
 * it. showItems and showCustomView both pass through runMenuAction, which resets the toolbars,
 * hides the current actions toolbar, and then runs a ToolbarCallback that builds and fades in the
 * new one. Removals and callbacks are posted to a Handler, so they run after the current frame in
 * the order they were posted. The offset field tracks how far animateOffset has slid the view
 * down, and an optional badge view is hidden while the actions toolbar is shown.
 */
package com.evrinex.autocadws.view.customViews;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.evrinex.autocad360.cadviewer.sdk.Editing.Tools.ADToolConstants;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ToolbarCustomView;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.toolbar.ToolbarEventsListener;
import com.evrinex.autocadws.view.toolbar.ToolbarListener;
import com.evrinex.sdk.Printer.Printer;

import java.util.ArrayList;

public class ToolbarView extends LinearLayout implements ToolbarListener {
    public static final String TAG = ToolbarView.class.getSimpleName();
    private final String actionsToolbarTag = "actionsToolbar";
    /**
     * Downward slide in pixels applied by animateOffset, where 0 means the view is at rest. It is
     * reset to 0 by runMenuAction, hideActions and the end of restoreCategory's slide.
     */
    private int offset = 0;
    private ToolbarEventsListener eventsListener;

    public ToolbarView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setToolbarEventsListener(ToolbarEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    private View categoryBadgeView = null;
    private ToolbarTipListener tipListener;

    public void setCategoryBadgeVisibility(int visibility) {
        if (categoryBadgeView != null) {
            categoryBadgeView.setVisibility(visibility);
        }
    }

    /**
     * A duration of 0 makes the toolbar visible at once. Otherwise the toolbar becomes visible
     * when the fade-in starts, and tipListener.onTipEnd runs when it ends. If no view has the tag,
     * nothing happens.
     */
    final void showToolbar(String tag, long durationMillis) {
        final View toolbar = findViewWithTag(tag);
        if (toolbar != null) {
            if (durationMillis == 0) {
                toolbar.setVisibility(VISIBLE);
            } else {
                AnimationUtils.fadeIn(toolbar, durationMillis, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        toolbar.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (tipListener != null) {
                            tipListener.onTipEnd();
                        }
                    }
                });
            }
            // The badge is hidden whenever the actions toolbar is shown.
            if (tag.equals(actionsToolbarTag) && categoryBadgeView != null) {
                setCategoryBadgeVisibility(GONE);
            }
        }
    }

    private void hideToolbar(final String tag, final ToolbarCallback _callback, long durationMillis) {
        // If no view has the tag, the callback runs at once on the caller's stack rather than
        // being posted.
        final View toolbar = findViewWithTag(tag);
        if (toolbar != null) {
            // Only a visible toolbar is faded out; otherwise it is hidden at once.
            if (durationMillis == 0 || toolbar.getVisibility() != VISIBLE) {
                // On this path the badge visibility is not restored.
                toolbar.setVisibility(GONE);
                removeToolbar(toolbar);
                if (_callback != null) {
                    // Posted after removeToolbar's runnable so the toolbar is removed first.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            _callback.onComplete();
                        }
                    });
                }
            } else {
                AnimationUtils.fadeOut(toolbar, durationMillis, new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        // First the removal is posted. Then a second post restores the badge and
                        // runs the callback, so the callback sees the toolbar already removed.
                        removeToolbar(toolbar);
                        new Handler().post(new Runnable() {

                            @Override
                            public void run() {
                                if (tag.equals(actionsToolbarTag) && categoryBadgeView != null) {
                                    setCategoryBadgeVisibility(VISIBLE);
                                }
                                if (_callback != null) {
                                    _callback.onComplete();
                                }

                            }
                        });

                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        } else if (_callback != null) {
            _callback.onComplete();
        }
    }

    /**
     * Clears the toolbar's items in a posted runnable, then removes the child at index 0 if an
     * actions toolbar is still found. createToolbar puts the newest toolbar at index 0.
     */
    private void removeToolbar(final View view) {
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ((CategoryToolbar) view).removeAllViews();
                if (getActionsToolbar() != null) {
                    removeViewAt(0);
                }
            }
        });
    }

    /**
     * Creates the toolbar, selects selectedTag, fills it with items, and activates the
     * ToolbarBadgeItem tagged itemTag in the actions toolbar. The layout listener waits for a
     * layout pass so that toolbar heights are known before animateOffset measures them. colorInt
     * goes to applySelectedColor and must not be null when the category toolbar has MenuIconItem
     * entries.
     */
    public final void configureToolbar(String toolbarTag, String selectedTag, ArrayList<View> items, final String itemTag, Integer colorInt) {
        final CategoryToolbar toolbar = createToolbar(toolbarTag);

        ViewTreeObserver viewTreeObserver = toolbar.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself only after a pass in which itemTag is non-empty
                    // and an actions toolbar exists. Otherwise it stays registered and does
                    // nothing on each layout.
                    if (!TextUtils.isEmpty(itemTag) && getActionsToolbar() != null) {
                        View view = getActionsToolbar().getSelectedView();
                        if (view != null) {
                            if (view instanceof ToolbarActionItem) {
                                ToolbarActionItem item = (ToolbarActionItem) view;
                                // A selected action item with a submenu moves the view down three
                                // half-heights instead of one, and the move happens without
                                // animation.
                                animateOffset(item.subMenu != null, false);
                            } else {
                                animateOffset(false, false);
                            }
                        }

                        final ViewTreeObserver viewTreeObserver = getActionsToolbar().getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            if (Build.VERSION.SDK_INT < 16) {
                                viewTreeObserver.removeGlobalOnLayoutListener(this);
                            } else {
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                }
            });
        }

        toolbar.setSelectedViewTag(selectedTag);
        toolbar.setToolbarItems(items);
        if (!TextUtils.isEmpty(selectedTag) && categoryBadgeView != null) {
            setCategoryBadgeVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemTag)) {
            CategoryToolbar actionsToolbar = getActionsToolbar();
            if (actionsToolbar != null) {
                // The view found by this tag must be a ToolbarBadgeItem, or the cast throws.
                ToolbarBadgeItem item = (ToolbarBadgeItem) actionsToolbar.findViewWithTag(itemTag);
                if (item != null) {
                    item.activate();
                }
            }
        }
        applySelectedColor(colorInt);
    }

    public interface ToolbarTipListener {
        public void onTipEnd();
    }

    public void setToolbarToolTipEventsListener(ToolbarTipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * Inserting at index 0 keeps the first toolbar created as the last child, which
     * getCategoryToolbar treats as the category toolbar. This view is registered as the listener
     * for item clicks.
     */
    public final CategoryToolbar createToolbar(String tag) {
        CategoryToolbar toolbar = new CategoryToolbar(getContext());
        toolbar.setTag(tag);
        toolbar.setOnToolbarItemsClickedListener(this);
        addView(toolbar, 0);
        toolbar.setToolbarToolTipEventsListener(new CategoryToolbar.TipListener() {

            @Override
            public void onShow() {
                if (tipListener != null) {
                    ToolbarTipListener listener = tipListener;
                }
            }

            @Override
            public void onHide() {
                if (tipListener != null) {
                    ToolbarTipListener listener = tipListener;
                }
            }
        });
        return toolbar;
    }

    public final void resetToolbars() {
        // Every CategoryToolbar child has its selection cleared before the actions toolbar's
        // removal is scheduled.
        for (int i = 0; i < this.getChildCount(); i++) {
            View toolbar = this.getChildAt(i);
            if (toolbar instanceof CategoryToolbar) {
                ((CategoryToolbar) toolbar).clearSelection();
            }
        }
        CategoryToolbar actionsToolbar = getActionsToolbar();
        if (actionsToolbar != null) {
            removeToolbar(actionsToolbar);
        }
    }

    public final void restoreCategory() {
        boolean isActionsToolbar = false;
        CategoryToolbar actionsToolbar = getActionsToolbar();
        // When an actions toolbar is present, its selection is cleared and the view slides back to
        // 0 over 150 ms. offset is reset only when that slide ends. The actions toolbar itself
        // stays in place.
        if (actionsToolbar != null) {
            isActionsToolbar = true;
            actionsToolbar.clearSelection();

            AnimationUtils.slideTo(this, 150, AnimationUtils.AnimationDirection.TOP, 0, new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    offset = 0;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        CategoryToolbar toolbar = getCategoryToolbar();
        if (toolbar != null) {
            if (isActionsToolbar) {
                toolbar.resetState();
            } else {
                // With no actions toolbar, the selection is cleared and the badge is shown again
                // only for action or modify items.
                View view = toolbar.getSelectedView();
                if (view instanceof ToolbarActionItem || view instanceof ModifyMenuItem) {
                    toolbar.clearSelection();
                    setCategoryBadgeVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns null when there are no children. Otherwise the cast requires the last child to be a
     * CategoryToolbar.
     */
    public CategoryToolbar getCategoryToolbar() {
        int childCount = this.getChildCount();
        return (childCount == 0) ? null : (CategoryToolbar) this.getChildAt(childCount - 1);
    }

    @Override
    public CategoryToolbar getActionsToolbar() {
        return ((CategoryToolbar) this.findViewWithTag(actionsToolbarTag));
    }

    public void setCategoryBadgeView(View view) {
        // A new badge is shown only when no actions toolbar is present. Passing null hides the old
        // badge before the reference is dropped.
        if (view != null && getActionsToolbar() == null) {
            view.setVisibility(View.VISIBLE);
        } else if (view == null && categoryBadgeView != null) {
            setCategoryBadgeVisibility(View.GONE);
        }
        categoryBadgeView = view;
    }

    // Moves this view by the difference between the current and the new offset,
    // which is derived from the height of the bottom toolbar.
    private void animateOffset(boolean below, boolean animated) {
        View toolbar = this.getChildAt(this.getChildCount() - 1);
        int toolbarHeight = toolbar.getHeight();

        // Example: a bottom toolbar 80 px high gives 40, or 120 with below set. Going from an
        // offset of 40 to 120 slides down by 80, and going from 120 back to 40 slides up by 80.
        int _offset = toolbarHeight / 2;
        if (below) {
            _offset = _offset * 3;
        }
        long duration = (animated) ? 150 : 0;
        if (offset != _offset) {
            if (offset == 0) {
                AnimationUtils.slideBy(this, duration, AnimationUtils.AnimationDirection.BOTTOM, _offset);
            } else if (offset < _offset) {
                AnimationUtils.slideBy(this, duration, AnimationUtils.AnimationDirection.BOTTOM, _offset - offset);
            } else {
                AnimationUtils.slideBy(this, duration, AnimationUtils.AnimationDirection.TOP, offset - _offset);
            }
            offset = _offset;
        }
    }

    public final void applySelectedColor(Integer color) {
        CategoryToolbar toolbar = this.getCategoryToolbar();
        if (toolbar != null) {
            // Each MenuIconItem icon must be a LayerDrawable with a GradientDrawable layer under
            // selected_color_rect. The color argument is unboxed here, so null throws when such an
            // item exists.
            for (View view : toolbar.getToolbarItems()) {
                if (view instanceof MenuIconItem) {
                    LayerDrawable drawable = (LayerDrawable) ((MenuIconItem) view).getMenuIcon();
                    GradientDrawable selectedRect = (GradientDrawable) drawable.findDrawableByLayerId(R.id.selected_color_rect);
                    selectedRect.setColor(color);
                    ((MenuIconItem) view).setMenuIcon(drawable);
                }
            }
        }
    }

    @Override
    public final void showItems(final ArrayList<View> _items, boolean _animated) {
        final boolean animated = _animated;
        final ArrayList<View> items = _items;
        runMenuAction(animated, new ToolbarCallback() {

            @Override
            public void onComplete() {
                int anim = ((animated) ? 150 : 0);

                // A null or empty list only hides the old actions toolbar. No new toolbar is
                // shown.
                if (items != null && items.size() > 0) {
                    CategoryToolbar toolbar = getActionsToolbar();
                    if (toolbar == null) {
                        toolbar = createToolbar(actionsToolbarTag);
                    }
                    toolbar.setVisibility(VISIBLE);
                    toolbar.setToolbarItems(items);

                    setVisibility(VISIBLE);
                    showToolbar(actionsToolbarTag, anim);
                }
            }
        });
    }

    @Override
    public final void showCustomView(View gpsLayout) {
        runMenuAction(true, new GpsToolbarAction(this, gpsLayout));
    }

    @Override
    public final void showModifyHint() {
        CategoryToolbar categoryToolbar = getCategoryToolbar();
        if (categoryToolbar != null) {
            CategoryToolbar actionsToolbar = getActionsToolbar();
            if (actionsToolbar != null) {
                // Disabling the actions toolbar's hint leaves only the category toolbar's modify
                // hint on screen. Without a category toolbar nothing happens.
                actionsToolbar.setHintDisabled(true);
            }
            categoryToolbar.showHint(R.string.modifyHint, R.string.modifyToolTip, true);
            setCategoryBadgeVisibility(View.GONE);
            setVisibility(VISIBLE);
        }
    }

    @Override
    public final void highlightSelected(ArrayList<View> children, boolean animated) {
        // Every child checked before a match must be a ColorItem, or the cast throws. Only the
        // first child whose colour equals the listener's selected colour is selected.
        showItems(children, animated);
        if (eventsListener != null) {
            Integer selectedColor = eventsListener.getSelectedColor();
            if (selectedColor != null) {
                for (View view : children) {
                    if (((ColorItem) view).color.equals(selectedColor)) {
                        view.setSelected(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Needs a category toolbar, since getCategoryToolbar returns null when there are no children.
     * The listener is told the toolbars were cleared, and the tooltip is hidden. The callback runs
     * only after the actions toolbar is hidden. offset is set to 0 without sliding the view.
     */
    private void runMenuAction(boolean animated, ToolbarCallback callback) {
        Printer.d("ToolbarClick: menuItemClicked");
        this.clearToolbars(true);
        long animationDuration = (animated) ? 150 : 0;
        CategoryToolbar toolbar = this.getCategoryToolbar();
        toolbar.hideTooltip(null, 100L);
        hideToolbar(actionsToolbarTag, callback, animationDuration);
        offset = 0;
    }

    @Override
    public final void onToolAction(ADToolConstants.ADToolTypes _tool, boolean keepToolbar, boolean hideToolbar) {
        Printer.d("doAction");
        if (this.eventsListener != null) {
            this.eventsListener.onToolSelected(_tool);
        }
        // Either hides the actions animated and slides back, or dims every unselected category
        // item and slides down. With keepToolbar set, the slide is three half-heights.
        if (hideToolbar) {
            hideActions(true);
        } else {
            CategoryToolbar toolbar = this.getCategoryToolbar();
            for (View item : toolbar.itemViews) {
                if (!item.isSelected()) {
                    AnimationUtils.dim(item);
                }
            }
            View lastChild = this.getChildAt(getChildCount() - 1);
            if (lastChild != null) {
                this.animateOffset(keepToolbar, true);
            }
        }
    }

    @Override
    public final void onReset() {
        this.clearToolbars(true);
    }

    /**
     * Dismisses a ToolbarCustomView shown in the actions toolbar, then resets the tooltip and
     * state of both toolbars. Nothing is removed. The listener is notified only when doRemove is
     * true. Selected value -1 clears the actions toolbar's value.
     */
    public final void clearToolbars(boolean doRemove) {
        CategoryToolbar actionsToolbar = getActionsToolbar();
        if (actionsToolbar != null && actionsToolbar.customView != null && actionsToolbar.customView instanceof ToolbarCustomView) {
            ((ToolbarCustomView) actionsToolbar.customView).dismiss();
        }
        if (doRemove && this.eventsListener != null) {
            this.eventsListener.onToolbarsCleared();
        }
        CategoryToolbar toolbar = this.getCategoryToolbar();
        toolbar.hideTooltip(null, 100L);
        toolbar.resetState();

        actionsToolbar = this.getActionsToolbar();
        if (actionsToolbar != null) {
            actionsToolbar.hideTooltip(null, 100L);
            actionsToolbar.resetState();
            actionsToolbar.setSelectedValue(Integer.valueOf(-1));
        }
    }

    @Override
    public final void onValueChanged(Integer value, boolean fromPicker) {
        // The listener hears only about changes made from the picker. The colour is applied in
        // both cases.
        if (this.eventsListener != null && fromPicker) {
            this.eventsListener.onColorSelected(value);
        }
        this.applySelectedColor(value);
        CategoryToolbar toolbar = this.getCategoryToolbar();
        toolbar.closePicker();
        this.clearToolbars(true);
    }

    @Override
    public final void onDismiss() {
        if (this.eventsListener != null) {
            this.eventsListener.onDismiss();
        }
        CategoryToolbar toolbar = this.getCategoryToolbar();
        toolbar.closePicker();
    }

    @Override
    public final void hideActions(boolean manualHide) {
        // A manual hide animates over 150 ms, otherwise the hide is instant. The view slides back
        // to 0 even when no actions toolbar exists.
        long animationDuration = (manualHide) ? 150 : 0;

        CategoryToolbar toolbar = this.getActionsToolbar();
        if (toolbar != null) {
            toolbar.clearSelection();
            hideToolbar(actionsToolbarTag, null, animationDuration);
        }
        AnimationUtils.slideTo(this, animationDuration, AnimationUtils.AnimationDirection.TOP, 0, null);
        offset = 0;
    }

    /**
     * Run once a pending hide of the actions toolbar has finished. runMenuAction uses it to build
     * the next toolbar.
     */
    public interface ToolbarCallback {
        public void onComplete();
    }
}
