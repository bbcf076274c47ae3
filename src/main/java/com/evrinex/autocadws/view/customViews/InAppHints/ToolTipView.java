package com.evrinex.autocadws.view.customViews.InAppHints;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;

import com.evrinex.autocadws.R;

/**
 * One tooltip of ToolTipRelativeLayout: its content with the OK button (hint_ok_btn), the anchor
 * it points at and its model. It keeps its dismiss type across a restore; a restored tooltip has
 * no anchor, so it leaves without animation.
 */
public class ToolTipView extends FrameLayout {

    public ToolTip model = new ToolTip();
    public View anchorView;
    public int anchorX;
    public int anchorY;
    public int toolTipWidth;

    /** A tooltip under the given id, so that its saved state finds it again. */
    public ToolTipView(Context context, int id) {
        super(context);
        setId(id);
        inflate(context, R.layout.tooltip_view, this);
    }

    public int getDismissType() {
        return model.dismissType;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        bundle.putInt("dismiss_type", model.dismissType);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super_state"));
        model.dismissType = bundle.getInt("dismiss_type");
    }

    /** Takes the tooltip off its parent once the dismiss animation ends. */
    public class DismissAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (getParent() != null) {
                ((ViewManager) getParent()).removeView(ToolTipView.this);
            }
        }
    }
}
