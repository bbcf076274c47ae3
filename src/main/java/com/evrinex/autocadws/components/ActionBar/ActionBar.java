/*
 * A top bar for the drawing viewer with close, title, share, export and palette-switch controls.
 * Clicks go to an ActionBarPresenter, and the presenter drives the bar back through the
 * ActionBarView methods such as setTitle, setPullTabOpen and showExportNotSupported. hide slides
 * the bar up by its height and then removes it, and show slides it back. The drawer flag and the
 * bar's visibility are saved in SavedState and handed back to the presenter on restore.
 * setListener must be called before the close, share or palette buttons are clicked, because their
 * handlers call presenter.listener directly.
 */
package com.evrinex.autocadws.components.ActionBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.core.settings.SettingsProvider;
import com.evrinex.autocadws.utils.AlertDialogs;
import com.evrinex.autocadws.view.listeners.PaletteToggleListener;
import com.evrinex.autocadws.view.widgets.ProgressIndicator;

public class ActionBar extends LinearLayout implements ActionBarView {

    /**
     * The slide distance for hide, read from the undo_redo_height dimension rather than from the
     * bar's measured height.
     */
    private final int barHeight;

    private ImageButton closeButton;
    private TextView titleView;
    private ImageButton shareButton;
    public ImageButton exportButton;
    private ImageView paletteSwitch;

    public ActionBarPresenter presenter;
    public PaletteToggleListener paletteListener;
    /** The progress shown in the bar (the drawing viewer's export), until hideProgress. */
    public ProgressIndicator progressIndicator;
    /** Where a progress shows: the bar itself. */
    public final ViewGroup container = this;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.action_bar_view, this);
        barHeight = getResources().getDimensionPixelSize(R.dimen.undo_redo_height);

        closeButton = (ImageButton) findViewById(R.id.close_drawing);
        titleView = (TextView) findViewById(R.id.drawing_name);
        shareButton = (ImageButton) findViewById(R.id.share_drawing);
        exportButton = (ImageButton) findViewById(R.id.export_drawing);
        paletteSwitch = (ImageView) findViewById(R.id.palette_switch);

        // The presenter gets this bar as its view, the settings singleton and whether the device
        // is a tablet; the bar keeps no drawer or hidden state of its own.
        presenter = new ActionBarPresenter(this, SettingsProvider.getInstance(), getResources().getBoolean(R.bool.isTablet));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.listener.onCloseClicked();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.listener.onShareClicked();
            }
        });

        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.export();
            }
        });

        paletteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before updateDrawerState and the listener run, so both see
                // the new value.
                presenter.drawerOpened = !presenter.drawerOpened;
                presenter.updateDrawerState();
                presenter.listener.onPaletteSwitchClicked();
            }
        });
    }

    @Override
    public final void hide() {
        // The bar keeps its layout space during the 200 ms slide and becomes GONE only when the
        // animation ends.
        this.animate().setDuration(200).translationY(-barHeight).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }

        }).start();
    }

    /** Slides the bar back down; it is made visible as the animation starts. */
    public final void show() {
        // translationY 0 undoes the -barHeight offset left by hide.
        this.animate().setDuration(200).translationY(0).setListener(new VisibleOnStartListener(this)).start();
    }

    public final void hideProgress() {
        if (progressIndicator != null) {
            progressIndicator.hide();
            // Clearing the reference makes a second hideProgress call do nothing.
            progressIndicator = null;
        }
    }

    public void setListener(ActionBarPresenter.ActionBarPresenterListener listener) {
        presenter.listener = listener;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state this class produced in onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        presenter.setDrawerOpened(savedState.drawerOpen);

        // Only GONE counts as hidden; VISIBLE and INVISIBLE both restore as shown.
        if (savedState.visibility == ActionBar.GONE) {
            presenter.hidden = true;
        } else {
            presenter.hidden = false;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.drawerOpen = presenter.drawerOpened;
        ss.visibility = this.getVisibility();
        return ss;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Does not call super, so the layout's own enabled flag is not changed and the close
        // button stays clickable.
        shareButton.setEnabled(enabled);
        exportButton.setEnabled(enabled);
        paletteSwitch.setEnabled(enabled);
    }

    public void setDrawerOpened(boolean opened) {
        presenter.setDrawerOpened(opened);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
        // Resets the color to c2, because setTitleFormatted may have left a different color.
        titleView.setTextColor(getResources().getColor(R.color.c2));
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        // Here "enabled" controls visibility: false removes the button from the layout with GONE.
        shareButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public void setExportVisible(boolean visible) {
        exportButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setExportEnabled(boolean enabled) {
        // Both the icon and the click handler are swapped. A disabled export stays clickable and
        // shows the not-supported alert through presenter.view.
        if (enabled) {
            exportButton.setImageResource(R.drawable.editor_navbar_export);
            exportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.export();
                }
            });
        } else {
            exportButton.setImageResource(R.drawable.editor_navbar_export_disabled);
            exportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.view.showExportNotSupported();
                }
            });
        }
    }

    @Override
    public final void setPullTabOpen() {
        paletteSwitch.setBackgroundResource(R.drawable.pulltab_open);
    }

    @Override
    public final void setPullTabClosed() {
        paletteSwitch.setBackgroundResource(R.drawable.pulltab_close);
    }

    @Override
    public final void setTitleFormatted(int stringId, String str1, String str2, int colorId) {
        // stringId must be a format resource taking two arguments, filled with str1 and str2.
        titleView.setText(getResources().getString(stringId, str1, str2));
        titleView.setTextColor(getResources().getColor(colorId));
    }

    public final void togglePalette() {
        if (paletteListener != null) {
            paletteListener.togglePalette();
        }
    }

    @Override
    public final void showExportNotSupported() {
        // Needs the view's context to be a FragmentActivity, or the cast fails.
        AlertDialogs.showAlert((FragmentActivity) getContext(), getContext().getString(R.string.alertMessageExportNotSupportedForFileType));
    }

    /**
     * Writes the drawer flag as 1 or 0, then the visibility int; the Parcel constructor must read
     * them in the same order.
     */
    protected static class SavedState extends BaseSavedState {
        boolean drawerOpen = false;
        int visibility = ActionBar.VISIBLE;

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
            this.visibility = (in.readInt());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(drawerOpen ? 1 : 0);
            out.writeInt(visibility);
        }
    }
}
