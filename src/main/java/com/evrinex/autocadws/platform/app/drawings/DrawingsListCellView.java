/*
 * Inflates the drawing-item layout into a list cell and exposes setters for its name, offline
 * status, share text, image and notification badge. Each text setter rewrites its label and then
 * calls handleCellInfoChanged, which collapses the offline and share labels when they are empty.
 * The icon and drawing-image setters show one of two image views and hide the other. The
 * file-manager shortcut image carries a click listener, with the bound entry kept as its tag.
 */
package com.evrinex.autocadws.platform.app.drawings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.platform.services.AndroidPlatformServices;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * View representing a cell of the DrawingsList.
 */
public class DrawingsListCellView extends LinearLayout {
	private TextView _txtFileName;
	private TextView _txtOfflineInfo;
	private TextView _txtShareInfo;
	private ImageView _thumbnailView;
	private ImageView _iconView;
	/**
	 * One formatter shared by all cells. With pattern MMM d, h:mm a, an English locale renders a
	 * time as "Mar 5, 3:07 PM".
	 */
	private static SimpleDateFormat s_DateFormat = new SimpleDateFormat("MMM d, h:mm a");

	private LinearLayout _badgeView;
	private TextView _txtBadge;

	// that's how we denote that this cell contains a shortcut that enters the file manager
	private ImageView _fmShortcutImage;

	public DrawingsListCellView(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.drawingslist_drawingitem, this);
		// initControls must run after inflate, because the findViewById lookups only find the
		// children once the layout has been attached to this view.
		initControls();
	}

	private void initControls() {
		_thumbnailView = (ImageView) findViewById(R.id.drawingslist_drawingitem_imgThumbnail);
		_iconView = (ImageView) findViewById(R.id.drawingslist_drawingitem_imgIcon);
		_txtFileName = (TextView) findViewById(R.id.drawingslist_drawingitem_lblName);
		_txtOfflineInfo = (TextView) findViewById(R.id.drawingslist_drawingitem_lblDownload);
		_txtShareInfo = (TextView) findViewById(R.id.drawingslist_drawingitem_lblShare);
		_fmShortcutImage = (ImageView) findViewById(R.id.drawingslist_drawingitem_imgFilemanagerShortcut);
		_badgeView = (LinearLayout)findViewById(R.id.drawingslist_drawingitem_badge_layout);
		_txtBadge = (TextView) findViewById(R.id.drawingslist_drawingitem_lblBadge);
	}

	public void setFileName(String fileName) {
		_txtFileName.setText(fileName);
		handleCellInfoChanged();
	}

	public void setDownloadCompletionDate(Date completionDate) {
		_txtOfflineInfo.setText(String.format(AndroidPlatformServices.localize("downloaded") + ", %s",
				s_DateFormat.format(completionDate)));
		handleCellInfoChanged();
	}

	public void setDownloadProgress(int progressPercent) {
		// Zero or a negative value clears the label, so the reset to 0 after an aborted download
		// hides it. A value of 42 shows the localized downloading word followed by "...42%", where
		// the doubled %% yields one literal percent sign.
		if (progressPercent > 0) {
			_txtOfflineInfo.setText(String.format(AndroidPlatformServices.localize("downloading") + "...%d%%", progressPercent));
		} else {
			_txtOfflineInfo.setText("");
		}
		handleCellInfoChanged();
	}
	
	public void clearOfflineInfo() {
		_txtOfflineInfo.setText("");
		handleCellInfoChanged();
	}

	public void setSharedBy(String sharer) {
		_txtShareInfo.setText(String.format(AndroidPlatformServices.localize("sharedBy") + " %s", sharer));
		handleCellInfoChanged();
	}

	public void setSharedTo(List<String> sharers) {
		// sharers must hold at least one name. The first name follows the label and a colon, and
		// each later name follows a comma, so names a and b give the label, then ": a, b".
		StringBuffer sharedTo = new StringBuffer(String.format(AndroidPlatformServices.localize("sharedWith") + ": %s", sharers.get(0)));
		for (int i = 1; i < sharers.size(); ++i) {
			sharedTo = sharedTo.append(String.format(", %s", sharers.get(i)));
		}
		_txtShareInfo.setText(sharedTo.toString());
		handleCellInfoChanged();
	}

	public void setShareString(String shareInfo) {
		_txtShareInfo.setText(shareInfo);
		handleCellInfoChanged();
	}

	public void setIcon(int resourceId) {
		_iconView.setImageResource(resourceId);
		_iconView.setVisibility(View.VISIBLE);
		// INVISIBLE, rather than GONE, keeps the hidden image view's layout space, so switching
		// between icon and thumbnail does not move the other children.
		_thumbnailView.setVisibility(View.INVISIBLE);
	}

	public void setDrawingImage(int resourceId) {
		_thumbnailView.setImageResource(resourceId);
		_iconView.setVisibility(View.INVISIBLE);
		_thumbnailView.setVisibility(View.VISIBLE);
	}

	public void setIcon(Drawable drawable) {
		_iconView.setImageDrawable(drawable);
		_iconView.setVisibility(View.VISIBLE);
		_thumbnailView.setVisibility(View.INVISIBLE);
	}

	public void setDrawingImage(Drawable drawable) {
		_thumbnailView.setImageDrawable(drawable);
		_iconView.setVisibility(View.INVISIBLE);
		_thumbnailView.setVisibility(View.VISIBLE);
	}

	private void handleCellInfoChanged() {
		// GONE removes an empty label from the layout, so a missing offline or share line leaves
		// no blank gap in the cell.
		if (_txtOfflineInfo.getText().length() > 0) {
			_txtOfflineInfo.setVisibility(View.VISIBLE);
		} else {
			_txtOfflineInfo.setVisibility(View.GONE);
		}

		if (_txtShareInfo.getText().length() > 0) {
			_txtShareInfo.setVisibility(View.VISIBLE);
		} else {
			_txtShareInfo.setVisibility(View.GONE);
		}
	}

	public void setOnFileManagerShortcutClick(View.OnClickListener listener, Object data) {
		_fmShortcutImage.setOnClickListener(listener);
		// The tag lets a listener shared by many cells read, from the clicked view, which entry
		// the shortcut belongs to.
		_fmShortcutImage.setTag(data);
	}

	public void setNotificationsCount(int count) {
		// A count of zero or less hides the badge. The old badge text stays in place but is not
		// visible.
		if (count > 0) {
			_badgeView.setVisibility(View.VISIBLE);
			_txtBadge.setText(String.valueOf(count));
		}else
			_badgeView.setVisibility(View.GONE);
	}
}
