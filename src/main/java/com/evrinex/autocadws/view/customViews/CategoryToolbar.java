package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.components.ToolBar.ToolbarHint;
import com.evrinex.autocadws.components.ToolbarCustomView;
import com.evrinex.autocadws.view.animations.AnimationUtils;
import com.evrinex.autocadws.view.toolbar.ToolbarListener;

import java.util.ArrayList;

import i0.b0.t;

/**
 * One row of the tool bar (ToolbarView stacks them): its items in a scrolling row, a hint above
 * them, and in place of the items a panel (customView) when one is shown. A tap selects an item
 * and tells the listener what it stands for: a category's actions, colours or panel, the Modify
 * hint, a tool, a colour. A second tap on the open category closes its actions (and dismisses its
 * panel). A tool that needs
 * the network (inserting an image) says so instead of starting when there is none.
 */
public class CategoryToolbar extends LinearLayout {

    public interface TipListener {
        void onShow();

        void onHide();
    }

    public final HorizontalScrollView scrollView;
    public ArrayList<View> itemViews = new ArrayList<View>();
    public View customView;
    /**
     * The panel of the selected category (the GPS panel), else the panel shown in place of the
     * items: what the tool bar hands on to it (the device's location) goes there.
     */
    public Object listener;
    private ToolbarListener itemsListener;
    private final LinearLayout row;
    private final ImageButton categoryButton;
    private final FrameLayout customContainer;
    private final FrameLayout subMenuContainer;
    private final ToolbarHint hint;
    private TipListener tipListener;
    private View selectedView;
    private String selectedViewTag;
    private boolean hintDisabled;

    public CategoryToolbar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        hint = new ToolbarHint(context, null);
        hint.setVisibility(GONE);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        customContainer = new FrameLayout(context);
        customContainer.setVisibility(GONE);
        addView(customContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        categoryButton = new ImageButton(context);
        categoryButton.setImageResource(R.drawable.back_button);
        categoryButton.setVisibility(GONE);
        bar.addView(categoryButton);
        scrollView = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        scrollView.addView(row);
        bar.addView(scrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        subMenuContainer = new FrameLayout(context);
        subMenuContainer.setVisibility(GONE);
        addView(subMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnToolbarItemsClickedListener(ToolbarListener listener) {
        this.itemsListener = listener;
    }

    public void setToolbarToolTipEventsListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    /** A button at the row's start that leaves the row (the editing tool bar's way back). */
    public void setOnCategoryClickListener(OnClickListener listener) {
        categoryButton.setOnClickListener(listener);
        categoryButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /** Leaves the selected item alone in the row while its tool runs. */
    public void collapseSelected() {
        for (View item : itemViews) {
            item.setVisibility(item == selectedView || selectedView == null ? VISIBLE : GONE);
        }
    }

    public ArrayList<View> getToolbarItems() {
        return itemViews;
    }

    public View getSelectedView() {
        return selectedView;
    }

    /** The tag of the item that setToolbarItems selects (and opens) once the items are in. */
    public void setSelectedViewTag(String tag) {
        selectedViewTag = tag;
    }

    /** Puts the items in the row; an item already selected (the colour in use) stays selected. */
    public void setToolbarItems(ArrayList<View> items) {
        row.removeAllViews();
        showPanel(null);
        selectedView = null;
        itemViews = items;
        View toSelect = null;
        for (final View item : items) {
            if (item.getParent() != null) {
                ((android.view.ViewGroup) item.getParent()).removeView(item);
            }
            if (item.isSelected()) {
                selectedView = item;
            }
            item.setAlpha(1f);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(v);
                }
            });
            row.addView(item);
            if (!TextUtils.isEmpty(selectedViewTag) && selectedViewTag.equals(item.getTag())) {
                toSelect = item;
            }
        }
        if (toSelect != null) {
            onItemClicked(toSelect);
        }
    }

    /** Shows the panel in place of the items. */
    public void setCustomView(View view) {
        showPanel(view);
    }

    private void showPanel(View view) {
        customContainer.removeAllViews();
        customView = view;
        listener = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            customContainer.addView(view);
        }
        customContainer.setVisibility(view != null ? VISIBLE : GONE);
        scrollView.setVisibility(view != null ? GONE : VISIBLE);
    }

    private void select(View item) {
        clearSelection();
        selectedView = item;
        item.setSelected(true);
        if (item instanceof ToolbarItemView && ((ToolbarItemView) item).customView != null) {
            listener = ((ToolbarItemView) item).customView;
        }
        if (item instanceof ToolbarActionItem && ((ToolbarActionItem) item).subMenu != null) {
            View subMenu = ((ToolbarActionItem) item).subMenu;
            if (subMenu.getParent() != null) {
                ((android.view.ViewGroup) subMenu.getParent()).removeView(subMenu);
            }
            subMenuContainer.addView(subMenu);
            subMenuContainer.setVisibility(VISIBLE);
        }
    }

    private void onItemClicked(View item) {
        if (itemsListener == null || !item.isEnabled()) {
            return;
        }
        if (item == selectedView && item instanceof ToolbarItemView) {
            if (((ToolbarItemView) item).customView instanceof ToolbarCustomView) {
                ((ToolbarCustomView) ((ToolbarItemView) item).customView).dismiss();
            }
            clearSelection();
            hideTooltip(null, 100L);
            itemsListener.hideActions(true);
            return;
        }
        if (item instanceof ToolbarActionItem && !((ToolbarActionItem) item).supportedInOfflineMode && !t.E0(getContext())) {
            Toast.makeText(getContext(), R.string.alertMessageFeatureNeedOnline, Toast.LENGTH_LONG).show();
            return;
        }
        select(item);
        if (item instanceof ColorItem) {
            itemsListener.onValueChanged(((ColorItem) item).color, true);
        } else if (item instanceof ToolbarActionItem) {
            ToolbarActionItem action = (ToolbarActionItem) item;
            if (action.toolTipRes != -1 && action.hintRes != -1) {
                showHint(action.hintRes, action.toolTipRes, true);
            }
            if (action.collapsible) {
                collapseSelected();
            }
            itemsListener.onToolAction(action.toolType, action.subMenu != null, false);
        } else if (item instanceof ModifyMenuItem) {
            itemsListener.showModifyHint();
        } else if (item instanceof MenuIconItem) {
            itemsListener.highlightSelected(((MenuIconItem) item).actionItems, true);
        } else if (item instanceof ToolbarItemView) {
            ToolbarItemView category = (ToolbarItemView) item;
            if (category.customView != null) {
                itemsListener.showCustomView(category.customView);
            } else {
                itemsListener.showItems(category.actionItems, true);
            }
        }
    }

    public void clearSelection() {
        selectedView = null;
        listener = customView;
        for (View item : itemViews) {
            item.setSelected(false);
            item.setVisibility(VISIBLE);
        }
        subMenuContainer.removeAllViews();
        subMenuContainer.setVisibility(GONE);
    }

    /** Undoes the dimming of a running tool and lets the hint show again. */
    public void resetState() {
        hintDisabled = false;
        for (View item : itemViews) {
            item.animate().cancel();
            item.setAlpha(1f);
        }
    }

    /** Selects the colour whose value is given; any other value (-1) selects none. */
    public void setSelectedValue(Integer value) {
        if (selectedView instanceof ColorItem) {
            selectedView = null;
        }
        for (View item : itemViews) {
            if (item instanceof ColorItem) {
                boolean chosen = ((ColorItem) item).color.equals(value);
                item.setSelected(chosen);
                if (chosen) {
                    selectedView = item;
                }
            }
        }
    }

    /** Closes the colours: the colour category is no longer selected and its row goes. */
    public void closePicker() {
        if (selectedView instanceof MenuIconItem) {
            clearSelection();
            if (itemsListener != null) {
                itemsListener.hideActions(false);
            }
        }
    }

    public void setHintDisabled(boolean disabled) {
        hintDisabled = disabled;
        if (disabled) {
            hideTooltip(null, 0);
        }
    }

    public void showHint(int hintRes, int titleRes, boolean animated) {
        if (hintDisabled) {
            return;
        }
        hint.setTitle(getContext().getString(titleRes));
        hint.setHint(getContext().getString(hintRes));
        hint.collapse();
        if (animated) {
            AnimationUtils.fadeIn(hint, 150, null);
        } else {
            hint.setVisibility(VISIBLE);
        }
        if (tipListener != null) {
            tipListener.onShow();
        }
    }

    /** Hides the hint (fading it out over the duration given), then runs whenHidden. */
    public void hideTooltip(final Runnable whenHidden, long durationMillis) {
        if (hint.getVisibility() != VISIBLE) {
            if (whenHidden != null) {
                whenHidden.run();
            }
            return;
        }
        if (tipListener != null) {
            tipListener.onHide();
        }
        if (durationMillis == 0) {
            hint.setVisibility(GONE);
            if (whenHidden != null) {
                whenHidden.run();
            }
        } else {
            AnimationUtils.fadeOut(hint, durationMillis, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (whenHidden != null) {
                        whenHidden.run();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
