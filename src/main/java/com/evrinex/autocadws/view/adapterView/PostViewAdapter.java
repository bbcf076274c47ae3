/*
 * Binds one design-feed post into a list row and wires the row's actions to a
 * DesignFeedPostEventListener given at construction. bindView casts the entity and holder, then
 * fills the author, time, body, number and reply count. It shows or hides the action buttons by
 * status. It parses the post's tags and attachments from JSON strings on every bind. The
 * attachments feed a fresh pager adapter whose pages open a full-screen preview popup when tapped.
 * The listener is the only state shared across rows, and each bind replaces the click handlers on
 * the four action views.
 */
package com.evrinex.autocadws.view.adapterView;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.model.entities.ImageAttachmentEntity;
import com.evrinex.autocadws.model.entities.TagEntity;
import com.evrinex.autocadws.view.holders.DesignFeedPostViewHolder;
import com.evrinex.sdk.AppDatabaseConfig;
import com.evrinex.sdk.controller.RestClient.JsonMapper;
import com.evrinex.sdk.model.entities.BaseEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The caller uses getLayout, getViewHolderClass and getEntityClass to pick the row layout, holder
 * type and entity type. bindView then casts to those types, so any other holder or entity throws
 * ClassCastException.
 */
public final class PostViewAdapter implements ItemBinder  {

    /**
     * The post passed to each callback is the same instance bound to the row, so the receiver sees
     * any field the row changed, such as status.
     */
    public interface DesignFeedPostEventListener
    {
        /**
         * isEditMode is true when the reply button is tapped and false when the comments count is
         * tapped.
         */
        void onReply(final DesignFeedPostEntity post, boolean isEditMode);
        /**
         * Runs only while the device reports being online, and after the post's status has been
         * set to the new value.
         */
        void onChangeStatus(final DesignFeedPostEntity post);
    }

    /**
     * Pager adapter with one ImageView page per attachment. Its context must be an Activity,
     * because the page tap handler casts it to get a layout inflater.
     */
    class AttachmentsAdapter extends PagerAdapter
    {
        /**
         * Holds its own copy of the list, so later changes to the caller's list don't change the
         * page count.
         */
        private List<ImageAttachmentEntity> data = new ArrayList<>();
        private Context context;

        public AttachmentsAdapter(final Context context, final List<ImageAttachmentEntity> data)
        {
            this.context = context;
            this.data.addAll(data);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Kept final so the tap handler can load the same URL into the preview.
            final String finalPath = data.get(position).imageUrl;
            // Inflated with no parent, so the layout's root must be the ImageView for this cast to
            // work; the view is added to the container further down.
            ImageView img = (ImageView) View.inflate(this.context, R.layout.design_feed_attachment_image, null);
            Picasso.with(context).load(finalPath).fit().into(img, null);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    LayoutInflater layoutInflater = ((Activity)AttachmentsAdapter.this.context).getLayoutInflater();
                    View popUpView = layoutInflater.inflate(R.layout.design_feed_image_preview, null);

                    // The window covers the whole screen, and the trailing true makes it
                    // focusable.
                    final PopupWindow popup = new PopupWindow(popUpView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            true);

                    ImageView popupImage = (ImageView) popUpView.findViewById(R.id.postImage);
                    ImageButton closeButton = (ImageButton)popUpView.findViewById(R.id.closeButton);

                    Picasso.with(AttachmentsAdapter.this.context).load(finalPath).fit().into(popupImage, null);

                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            popup.dismiss();
                        }
                    });

                    popup.setAnimationStyle(android.R.style.Animation_Dialog);
                    // The tapped page is used only to reach its window; CENTER with zero offsets
                    // places the full-screen popup.
                    popup.showAtLocation(v, Gravity.CENTER, 0, 0);
                }
            });

            // PagerAdapter requires instantiateItem to add the page itself. The returned view is
            // the key that isViewFromObject and destroyItem receive later.
            container.addView(img);
            return  img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as its key.
            return view == object;
        }

        @Override
        public int getCount()
        {
            return data.size();
        }
    }

    /**
     * All click handlers call this field, so a null listener throws on the first tap.
     */
    DesignFeedPostEventListener listener;

    public PostViewAdapter(DesignFeedPostEventListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.design_feed_single_item_list_view;
    }

    @Override
    public Class getViewHolderClass() {
        return DesignFeedPostViewHolder.class;
    }

    @Override
    public Class getEntityClass() {
        return DesignFeedPostEntity.class;
    }

    @Override
    public void bindView(final View itemView, final Context context, final Cursor cursor, final BaseEntity output, final ItemHolder holder)
    {
        final DesignFeedPostEntity post = (DesignFeedPostEntity)output;
        final DesignFeedPostViewHolder viewHolder = (DesignFeedPostViewHolder) holder;
        // Trims the name and splits it on runs of spaces. For example, "Ada  Lovelace King" gives
        // "AL" and "Ada" gives "A". An empty name gives [""], and the Math.min guard turns that
        // into an empty string. A null actor throws.
        String[] namesList = post.actor.trim().split(" +");
        String initials = namesList.length > 1 ?
                namesList[0].substring(0, 1) + namesList[1].substring(0, 1) :
                namesList[0].substring(0, Math.min(1, namesList[0].length()));
        viewHolder.authorInitials.setText(initials);
        viewHolder.authorName.setText(post.actor);
        // post.published is read as epoch milliseconds; the SECOND_IN_MILLIS resolution lets
        // recent posts read in seconds.
        viewHolder.publishedTime.setText(DateUtils.getRelativeTimeSpanString(post.published, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS));
        viewHolder.body.setText(post.body);
        viewHolder.postNumber.setText(context.getString(R.string.design_feed_number_template,String.valueOf(post.postNumber)));
        if(post.repliesCount > 0)
        {
            viewHolder.commentsText.setText(context.getString(R.string.comments,post.repliesCount));
            viewHolder.commentsText.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.commentsText.setVisibility(View.GONE);
        }
        // A null status throws. Any value other than "open" or "closed" leaves the three buttons
        // as the recycled view last had them.
        switch (post.status)
        {
            case "open":
                viewHolder.closeButton.setVisibility(View.VISIBLE);
                viewHolder.replyButton.setVisibility(View.VISIBLE);
                viewHolder.reopenButton.setVisibility(View.GONE);
                break;
            case "closed":
                viewHolder.closeButton.setVisibility(View.GONE);
                viewHolder.replyButton.setVisibility(View.GONE);
                viewHolder.reopenButton.setVisibility(View.VISIBLE);
                break;
        }
        // The status is changed on the bound entity before the listener is told. When offline, the
        // entity is left as it was and a toast is shown instead.
        viewHolder.reopenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(AppDatabaseConfig.isOnline(context)) {
                    post.status = "open";
                    listener.onChangeStatus(post);
                }
                else
                    Toast.makeText(context, context.getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
            }
        });
        viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(AppDatabaseConfig.isOnline(context)) {
                    post.status = "closed";
                    listener.onChangeStatus(post);
                }
                else
                    Toast.makeText(context, context.getString(R.string.offlineAction), Toast.LENGTH_LONG).show();
            }
        });
        viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onReply(post,true);
            }
        });
        viewHolder.commentsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                listener.onReply(post,false);
            }
        });
        // If parsing throws, the trace is printed and tags stays empty, so the container still
        // shows, with empty text.
        if(!TextUtils.isEmpty(post.tagsList))
        {
            List<TagEntity> tags = new ArrayList<>();
            try {
                tags = JsonMapper.getInstance().readList(post.tagsList, TagEntity.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The text of each tag comes from TagEntity.toString.
            String text = TextUtils.join(", ", tags);
            viewHolder.tagsText.setText(text);
            viewHolder.tagsContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.tagsContainer.setVisibility(View.GONE);
        }
        // A parse failure leaves attachments empty, which takes the hiding branch below.
        if(!TextUtils.isEmpty(post.attachments))
        {
            List<ImageAttachmentEntity> attachments = new ArrayList<>();
            try {
                attachments = JsonMapper.getInstance().readList(post.attachments, ImageAttachmentEntity.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(!attachments.isEmpty())
            {
                AttachmentsAdapter adapter = new AttachmentsAdapter(context,attachments);
                viewHolder.attachmentsPager.setAdapter(adapter);
                viewHolder.attachmentsPager.setVisibility(View.VISIBLE);
                // The page indicator is attached and shown only when there are two or more pages.
                if(attachments.size() > 1)
                {
                    viewHolder.pageIndicator.setViewPager(viewHolder.attachmentsPager);
                    viewHolder.pageIndicator.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewHolder.pageIndicator.setVisibility(View.GONE);
                }
            }
            else
            {
                viewHolder.attachmentsPager.setVisibility(View.GONE);
                viewHolder.pageIndicator.setVisibility(View.GONE);
            }
        }
        else
        {
            viewHolder.attachmentsPager.setVisibility(View.GONE);
            viewHolder.pageIndicator.setVisibility(View.GONE);
        }
    }
}
