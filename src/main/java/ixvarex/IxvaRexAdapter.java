/*
 * A RecyclerView adapter over a list of features, with one page per list entry. For each new
 * holder it inflates feature_intro_layout. It checks that the layout holds its animation,
 * linked-text, message and title views before wrapping it.
 */
package ixvarex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evrinex.autocadws.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IxvaRexAdapter extends RecyclerView.Adapter {
    public final List featureList;

    public IxvaRexAdapter(List list) {
        // A null list is rejected here, so getItemCount can call size without a check.
        Intrinsics.checkNotNullParameter(list, "featureList");
        this.featureList = list;
    }

    @Override
    public final int getItemCount() {
        return this.featureList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IxvaRexViewHolder ixvaRexViewHolder = (IxvaRexViewHolder) viewHolder;
        // Binding always fails: a null item is rejected, any other cannot be cast
        if (this.featureList.get(i) == null) {
            Intrinsics.checkNotNullParameter(null, "feature");
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feature_intro_layout, viewGroup, false);
        // i2 tracks the ID being checked so the exception below names the first missing view. When
        // every result is non-null, the root is returned as a LinearLayout.
        int i2 = R.id.animationView;
        if (((LottieAnimationView) pe.d_2.w(inflate, R.id.animationView)) != null) {
            i2 = R.id.linkedText;
            if (((TextView) pe.d_2.w(inflate, R.id.linkedText)) != null) {
                i2 = R.id.message;
                if (((TextView) pe.d_2.w(inflate, R.id.message)) != null) {
                    i2 = R.id.titleIntro;
                    if (((TextView) pe.d_2.w(inflate, R.id.titleIntro)) != null) {
                        return new IxvaRexViewHolder((LinearLayout) inflate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
