/*
 * A vertical placeholder shown for an empty folder, with one icon and a two-line text that differ
 * between the root folder and other folders.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.autocadws.R;

public class EmptyView extends LinearLayout {

    public FolderEntity folder;

    public EmptyView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.empty_view, this);
    }

    /**
     * The folder must not be null, because isRoot is called on it at once.
     */
    public void setEntity(final FolderEntity folder) {
        this.folder = folder;
        final int emptyViewSubTitleSize = getResources().getDimensionPixelSize(R.dimen.empty_view_sub_title_size);
        final int emptyViewTitleSize = getResources().getDimensionPixelSize(R.dimen.empty_view_title_size);
        final TextView emptyViewText = (TextView) this.findViewById(R.id.emptyViewText);
        final ImageView emptyViewIcon = (ImageView) this.findViewById(R.id.emptyViewIcon);
        if (this.folder.isRoot()) {
            emptyViewIcon.setImageResource(R.drawable.empty_root_folder_vector);
        } else {
            emptyViewIcon.setImageResource(R.drawable.empty_folder_vector);
        }

        SpannableString title = new SpannableString(this.folder.isRoot() ? this.getResources().getString(R.string.emptyRootFolderTitle) : this.getResources().getString(R.string.emptyFolderTitle));
        // The title and subtitle each get an absolute pixel size from dimension resources across
        // their full length, and flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        title.setSpan(new AbsoluteSizeSpan(emptyViewTitleSize), 0, title.length(), 18);
        SpannableString subTitle = new SpannableString(this.folder.isRoot() ? this.getResources().getString(R.string.emptyRootFolderSubTitle) : this.getResources().getString(R.string.emptyFolderSubTitle));
        subTitle.setSpan(new AbsoluteSizeSpan(emptyViewSubTitleSize), 0, subTitle.length(), 18);
        // The title and subtitle are joined with a newline so they keep their separate sizes
        // within a single TextView.
        emptyViewText.setText(TextUtils.concat(title, "\n", subTitle));
    }
}
