/*
 * Single-line title view with a middle ellipsis that names the folder being shown. For the root
 * and the recent pseudo-folder it shows the app name in the medium font followed by a plan label
 * chosen from AnalyticsSession.getPlan(). The samples folder gets a fixed string, and every other
 * folder shows its own name.
 */
package com.evrinex.autocadws.components.FileManager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.autocadws.R;

import app.analytics.FontSpan;
import app.core.shared.AnalyticsSession;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.widget.AppCompatTextView;

public class FolderTitleView extends AppCompatTextView {
    public final Typeface mediumTypeface;
    public final Typeface lightTypeface;

    public FolderTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Both fonts are loaded once here and reused on each setTitle call.
        mediumTypeface = ResourcesCompat.getFont(context, R.font.artifakt_element_medium);
        lightTypeface = ResourcesCompat.getFont(context, R.font.artifakt_element_light);
        setSingleLine();
        // A middle ellipsis keeps both the start and the end of a long folder name visible.
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    public void setTitle(FolderEntity folder) {
        CharSequence title;
        // Root and recent share the branded title rather than a folder name.
        if (folder.isRoot() || folder.isRecent()) {
            SpannableString mainTitle = new SpannableString(getResources().getString(R.string.app_name));
            mainTitle.setSpan(new FontSpan(0, mediumTypeface), 0, mainTitle.length(),
                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString planLabel = null;
            int plan = AnalyticsSession.getPlan();
            // Plan 10 gives the pro label and 15 the pro-plus label, both medium and in the accent
            // colour; 0 gives the basic label in the light font with no colour. Any other value
            // leaves planLabel null.
            switch (plan) {
                case 10:
                    planLabel = new SpannableString(getResources().getString(R.string.pro));
                    planLabel.setSpan(new FontSpan(0, mediumTypeface), 0, planLabel.length(),
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    planLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                        R.color.c389FD5)), 0,
                                      planLabel.length(),
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 15:
                    planLabel = new SpannableString(getResources().getString(R.string.proPlus));
                    planLabel.setSpan(new FontSpan(0, mediumTypeface), 0, planLabel.length(),
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    planLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                                                        R.color.c389FD5)), 0,
                                      planLabel.length(),
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 0:
                    planLabel = new SpannableString(getResources().getString(R.string.basic));
                    planLabel.setSpan(new FontSpan(0, lightTypeface), 0, planLabel.length(),
                                      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }

            // With a null label only the app name is shown; otherwise concat keeps each part's
            // spans, giving app name, a space, then the label.
            title = planLabel == null ? mainTitle : TextUtils.concat(mainTitle, " ", planLabel);

        } else if (folder.isSamplesFolder()) {
            title = getResources().getString(R.string.sampleFolderTitle);
        } else {
            title = folder.name;
        }
        setText(title);
    }
}
