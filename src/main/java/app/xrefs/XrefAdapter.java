/*
 * Binds cross-reference entries to rows of the palette list. For each position, g picks one action
 * from three inputs: the entry's status, the resolver's pending items and whether hostState is
 * set. It records that action in bindings under the entry's display name, then shows or hides the
 * row's file icon, status icon, dimmer, spinner and Lottie animation to match. The host entry
 * instead shows hostName in bold with every decoration hidden. h inflates the row layout and
 * builds the view holder, throwing if a required child view is absent.
 */
package app.xrefs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.blockpalette.BlockDiffCallback;
import app.clicks.ClickDispatcher;
import app.cad.command.EndpointType;
import app.cad.command.XrefEntry;
import databinding.XrefPaletteItemBinding;
import app.dispatch.BranchingLambda;
import app.ui3.FileUtils;
import app.pricing.ComponentAnimatorListener;

import com.airbnb.lottie.LottieAnimationView;
import com.evrinex.autocadws.R;

import g5.m1_2;

import java.io.File;
import java.util.LinkedHashMap;

public final class XrefAdapter extends g5.h0_2 {
    /**
     * When null, an unresolved entry that is not pending gets ResolvePathAction; when set, it gets
     * DetachPathAction.
     */
    public XrefState hostState;
    public final XrefResolver xrefResolver;
    public final BranchingLambda onXrefClicked;
    /**
     * Keyed by display name. Binding a row whose name is already present replaces its position and
     * action but keeps the key's original insertion order.
     */
    public final LinkedHashMap<String, ActionEntry> bindings;
    public String hostName;

    public XrefAdapter(XrefResolver xrefResolver, BranchingLambda onXrefClicked) {
        super(new BlockDiffCallback(13));
        this.xrefResolver = xrefResolver;
        this.onXrefClicked = onXrefClicked;
        this.bindings = new LinkedHashMap<>();
        // Starts empty, so the host row shows blank text until a name is assigned.
        this.hostName = "";
    }

    /** Redraws every row, so the host row shows the current drawing name. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void g(m1_2 holder, int position) {
        XrefViewHolder xrefViewHolder = (XrefViewHolder) holder;
        final XrefEntry entry = (XrefEntry) this.n(position);
        EndpointType status = entry.status;
        String displayName = entry.displayName;
        XrefAction action;
        // Checks run in priority order. A RESOLVED entry gets RemoveXrefAction even if it also has
        // a pending item, and pending wins over hostState. The host entry also receives an action
        // here, though its row ignores it.
        if (status == EndpointType.RESOLVED) {
            action = new RemoveXrefAction(entry);
        } else if (this.xrefResolver.pendingItems.get(displayName) != null) {
            action = new OpenXrefAction(entry);
        } else if (this.hostState == null) {
            action = new ResolvePathAction(entry);
        } else {
            action = new DetachPathAction(entry);
        }
        this.bindings.put(displayName, new ActionEntry(position, action));

        String hostName = this.hostName;
        ImageView fileTypeIcon = xrefViewHolder.iconView;
        ImageView statusIcon = xrefViewHolder.badgeView;
        TextView xrefName = xrefViewHolder.titleView;
        LottieAnimationView statusAnimation = xrefViewHolder.animationView;
        File file = entry.file;
        BranchingLambda onXrefClicked = this.onXrefClicked;
        View dimmer = xrefViewHolder.divider;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. Dimmer and spinner are reset first
        // because holders are reused, so a row last bound as pending would otherwise keep showing
        // them.
        dimmer.setVisibility(8);
        View spinner = xrefViewHolder.progressBar;
        spinner.setVisibility(8);
        // Set before the status switch, so host and xref rows alike are clickable.
        xrefViewHolder.root.setOnClickListener(new ClickDispatcher(entry, 22, onXrefClicked));
        switch (entry.status) {
            case HOST:
                xrefName.setText(hostName);
                xrefName.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(xrefName.getContext(), R.font.artifakt_element_bold));
                fileTypeIcon.setVisibility(8);
                statusIcon.setVisibility(8);
                dimmer.setVisibility(8);
                statusAnimation.setVisibility(8);
                spinner.setVisibility(8);
                return;
            default:
                xrefName.setText(file.getName());
                xrefName.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(xrefName.getContext(), R.font.artifakt_element_medium));
                fileTypeIcon.setVisibility(0);
                fileTypeIcon.setImageResource(FileUtils.iconResId(mo.j.K(file)));
                // Detached path: only the static status icon is shown beside the file icon.
                if (action instanceof DetachPathAction) {
                    statusIcon.setVisibility(0);
                    dimmer.setVisibility(8);
                    spinner.setVisibility(8);
                    statusAnimation.setVisibility(8);
                    return;
                }
                // Pending entry: the row is dimmed and the spinner shows, with no status icon or
                // animation.
                if (action instanceof OpenXrefAction) {
                    dimmer.setVisibility(0);
                    spinner.setVisibility(0);
                    statusIcon.setVisibility(8);
                    statusAnimation.setVisibility(8);
                    return;
                }
                if (action instanceof RemoveXrefAction) {
                    statusIcon.setVisibility(8);
                    dimmer.setVisibility(8);
                    spinner.setVisibility(8);
                    // Resolved entry: the Lottie animation is shown and a listener tied to this
                    // holder is added. A runnable is posted to the view's queue, so it runs after
                    // this bind returns.
                    ComponentAnimatorListener animatorListener = new ComponentAnimatorListener(1, xrefViewHolder);
                    statusAnimation.addAnimatorListener(animatorListener);
                    statusAnimation.setVisibility(0);
                    statusAnimation.post(new androidx.lifecycle.PostedRunnable(15, xrefViewHolder));
                }
                // Unresolved entry awaiting a path: icon and animation are hidden, while dimmer
                // and spinner stay hidden from the reset above.
                if (action instanceof ResolvePathAction) {
                    statusIcon.setVisibility(8);
                    statusAnimation.setVisibility(8);
                }
                return;
        }
    }

    @Override
    public final m1_2 h(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xref_palette_item, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId advances before each lookup, so if a lookup returns null it names that first
        // absent view. For example, a layout without xrefName throws with the xrefName resource
        // name.
        int missingId = R.id.dimmer;
        View dimmer = pe.d_2.w(view, R.id.dimmer);
        if (dimmer != null) {
            missingId = R.id.fileTypeIcon;
            ImageView fileTypeIcon = (ImageView) pe.d_2.w(view, R.id.fileTypeIcon);
            if (fileTypeIcon != null) {
                missingId = R.id.xrefName;
                TextView xrefName = (TextView) pe.d_2.w(view, R.id.xrefName);
                if (xrefName != null) {
                    missingId = R.id.xrefSpinner;
                    ProgressBar xrefSpinner = (ProgressBar) pe.d_2.w(view, R.id.xrefSpinner);
                    if (xrefSpinner != null) {
                        missingId = R.id.xrefStatusAnimation;
                        LottieAnimationView xrefStatusAnimation = (LottieAnimationView) pe.d_2.w(view, R.id.xrefStatusAnimation);
                        if (xrefStatusAnimation != null) {
                            missingId = R.id.xrefStatusIcon;
                            ImageView xrefStatusIcon = (ImageView) pe.d_2.w(view, R.id.xrefStatusIcon);
                            if (xrefStatusIcon != null) {
                                // The root ConstraintLayout is passed for two of the binding's
                                // parameters.
                                XrefPaletteItemBinding itemBinding = new XrefPaletteItemBinding(layout, layout, dimmer, fileTypeIcon, xrefName, xrefSpinner, xrefStatusAnimation, xrefStatusIcon);
                                return new XrefViewHolder(itemBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
